/*
 * Holds the views of one module_picture_editor_item_filtter layout: a ConstraintLayout root,
 * ivIcon and tvName. inflate creates the tree and bind looks up both children, throwing if either
 * is absent.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;
import com.zaltabex.lutfilter.view.PressedImageView;

public final class ModulePictureEditorItemFiltterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressedImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ModulePictureEditorItemFiltterBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressedImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePictureEditorItemFiltterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePictureEditorItemFiltterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the new root is what reaches bind. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.module_picture_editor_item_filtter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePictureEditorItemFiltterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivIcon is looked up first, so if both views are absent the exception names ivIcon and tvName
    // is never searched.
    missingId: {
      id = R.id.ivIcon;
      PressedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout.
      return new ModulePictureEditorItemFiltterBinding((ConstraintLayout) rootView, ivIcon, tvName);
    }
    // The message carries the resource name of whichever id was being tried when the lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
