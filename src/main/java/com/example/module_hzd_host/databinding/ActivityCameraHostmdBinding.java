/*
 * View binding for the activity_camera_hostmd layout. It inflates the layout or wraps an existing
 * view tree, looks up each required child by id and keeps typed references in final fields, so
 * callers reach views without their own findViewById calls. Both inflate overloads end in bind.
 * bind either returns a complete binding or throws NullPointerException naming the first id it
 * could not find. The root of the layout must be a ConstraintLayout.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;
import com.zaltabex.lutfilter.camera.ui.CustomGPUImageView;

public final class ActivityCameraHostmdBinding implements ViewBinding {
  /**
   * The top of the view tree, returned by getRoot; being private, callers outside the class reach
   * it only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flWaterContainer;

  @NonNull
  public final CustomGPUImageView gpuimage;

  @NonNull
  public final ImageView ivPickWater;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivShutter;

  /**
   * Filled from the view whose id is R.id.layout, not from an id matching this field name.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final ProgressBar pbPreviewLoading;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSwitchCam;

  @NonNull
  public final TextView tvZoom;

  @NonNull
  public final View vAnchor;

  /**
   * Private, so instances come from bind, which has already checked every argument for null.
   */
  private ActivityCameraHostmdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flWaterContainer,
      @NonNull CustomGPUImageView gpuimage, @NonNull ImageView ivPickWater,
      @NonNull ImageView ivPreview, @NonNull ImageView ivShutter, @NonNull FrameLayout layout2,
      @NonNull ProgressBar pbPreviewLoading, @NonNull TextView tvCountdown,
      @NonNull TextView tvFlash, @NonNull TextView tvLocate, @NonNull TextView tvRatio,
      @NonNull TextView tvSwitchCam, @NonNull TextView tvZoom, @NonNull View vAnchor) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.container = container;
    this.flWaterContainer = flWaterContainer;
    this.gpuimage = gpuimage;
    this.ivPickWater = ivPickWater;
    this.ivPreview = ivPreview;
    this.ivShutter = ivShutter;
    this.layout_2 = layout2;
    this.pbPreviewLoading = pbPreviewLoading;
    this.tvCountdown = tvCountdown;
    this.tvFlash = tvFlash;
    this.tvLocate = tvLocate;
    this.tvRatio = tvRatio;
    this.tvSwitchCam = tvSwitchCam;
    this.tvZoom = tvZoom;
    this.vAnchor = vAnchor;
  }

  /**
   * Returns the same view bind was given, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraHostmdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraHostmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here. parent is passed so the root's layout params are
    // generated from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_camera_hostmd, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraHostmdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before testing the result, so after a break id still names
    // the missing view. A full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // Example: if clBottom is found but clTop is not, the break leaves id equal to R.id.clTop,
      // and the exception message carries that resource's name.
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flWaterContainer;
      FrameLayout flWaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWaterContainer == null) {
        break missingId;
      }

      id = R.id.gpuimage;
      CustomGPUImageView gpuimage = ViewBindings.findChildViewById(rootView, id);
      if (gpuimage == null) {
        break missingId;
      }

      id = R.id.ivPickWater;
      ImageView ivPickWater = ViewBindings.findChildViewById(rootView, id);
      if (ivPickWater == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivShutter;
      ImageView ivShutter = ViewBindings.findChildViewById(rootView, id);
      if (ivShutter == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.pbPreviewLoading;
      ProgressBar pbPreviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPreviewLoading == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvLocate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tvSwitchCam;
      TextView tvSwitchCam = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCam == null) {
        break missingId;
      }

      id = R.id.tvZoom;
      TextView tvZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }

      id = R.id.vAnchor;
      View vAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vAnchor == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type makes it
      // throw ClassCastException.
      return new ActivityCameraHostmdBinding((ConstraintLayout) rootView, clBottom, clTop,
          container, flWaterContainer, gpuimage, ivPickWater, ivPreview, ivShutter, layout2,
          pbPreviewLoading, tvCountdown, tvFlash, tvLocate, tvRatio, tvSwitchCam, tvZoom, vAnchor);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
