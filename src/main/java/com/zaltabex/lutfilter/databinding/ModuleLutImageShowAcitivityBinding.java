/*
 * Wraps the module_lut_image_show_acitivity layout. inflate creates the tree, and bind checks that
 * ivPhotoView and viewt exist under a RelativeLayout root, then keeps them in final fields for
 * direct access.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ModuleLutImageShowAcitivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView ivPhotoView;

  @NonNull
  public final View viewt;

  private ModuleLutImageShowAcitivityBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView ivPhotoView, @NonNull View viewt) {
    this.rootView = rootView;
    this.ivPhotoView = ivPhotoView;
    this.viewt = viewt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLutImageShowAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLutImageShowAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches by hand, so bind gets the new root
    // rather than the parent. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.module_lut_image_show_acitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLutImageShowAcitivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported: if both views are absent, only ivPhotoView is
    // named, because the block is left before viewt is tried.
    missingId: {
      id = R.id.ivPhotoView;
      PhotoView ivPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoView == null) {
        break missingId;
      }

      id = R.id.viewt;
      View viewt = ViewBindings.findChildViewById(rootView, id);
      if (viewt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ModuleLutImageShowAcitivityBinding((RelativeLayout) rootView, ivPhotoView, viewt);
    }
    // Builds the exception message from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
