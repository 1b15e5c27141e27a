/*
 * Binds the tip layout's root ConstraintLayout and its image and text children to typed fields.
 * Both inflate methods end in bind, and an already inflated root can also go straight to bind. A
 * child that cannot be found fails at once, with its resource name in the exception message.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;

public final class TipChangeCameraStateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final TextView tipTv;

  private TipChangeCameraStateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tipImage, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.tipImage = tipImage;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipChangeCameraStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipChangeCameraStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and adding
    // is done below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tip_change_camera_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipChangeCameraStateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this block leaves id naming the
    // first child that was not found.
    missingId: {
      id = R.id.tip_image;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout or this cast throws.
      return new TipChangeCameraStateLayoutBinding((ConstraintLayout) rootView, tipImage, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
