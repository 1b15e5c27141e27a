/*
 * Dialog that shows a single local image file, loaded with Glide into the ImageView from its own
 * layout.
 */
package com.zaltabex.lutfilter.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaltabex.lutfilter.R;

import java.io.File;

public class PreviewDialog extends Dialog {
    private String mPath;
    private ImageView ivPreview;

    /**
     * mPath is a local file path, which is wrapped in a File for Glide.
     */
    public PreviewDialog(Context context, String path) {
        super(context, R.style.PreviewDialogStyle);
        this.mPath = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_preview);
        ivPreview = findViewById(R.id.ivPreview);
        // The view exists only after setContentView, so loading waits until onCreate; Glide fills
        // the ImageView once the image is ready.
        Glide.with(getContext()).load(new File(mPath)).into(ivPreview);
    }
}
