// Stands in for com.github.chrisbanes.photoview.PhotoView, which is served only by JitPack, not
// Maven Central. The project uses it as a plain image view (XML, setImageBitmap, size), so this
// is an AppCompatImageView without the pinch-zoom gestures.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
