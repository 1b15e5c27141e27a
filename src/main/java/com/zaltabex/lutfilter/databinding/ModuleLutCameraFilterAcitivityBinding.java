/*
 * Binds the module_lut_camera_filter_acitivity view tree, whose root is a RelativeLayout, into one
 * object with a final field for each of its seventeen required parts. Most of these parts are
 * plain widgets, including a CustomGPUImageView. Two of them are included sub-layouts, which are
 * exposed as their own binding objects rather than raw views. Both inflate overloads create the
 * tree and pass its root to bind. bind resolves each id in a fixed order, building the nested
 * bindings as soon as their views are found, and then calls the private constructor. Any missing
 * id or nested-binding failure makes bind throw instead of returning a partial binding.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;
import com.zaltabex.lutfilter.camera.ui.CustomGPUImageView;

public final class ModuleLutCameraFilterAcitivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cameraShutter;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomGPUImageView gpuimage;

  /**
   * Holds the binding built from the include_filter_cl view, not the view itself; that view is
   * reachable through this nested binding.
   */
  @NonNull
  public final IncludeSettingFilterLayoutBinding includeFilterCl;

  /**
   * Nested binding for the view with id include_filter_intensity_cl, built the same way as
   * includeFilterCl.
   */
  @NonNull
  public final IncludeSettingFilterIntensityLayoutBinding includeFilterIntensityCl;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPicBg;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Holds the FrameLayout whose id is layout; the field name differs from the id and from the
   * constructor parameter that feeds it.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final ProgressBar pbFilterLoading;

  @NonNull
  public final ProgressBar pbPreviewLoading;

  @NonNull
  public final ConstraintLayout picConstraint;

  @NonNull
  public final TextView tvWaterLocal;

  @NonNull
  public final TextView tvWaterTime;

  @NonNull
  public final TextView tvZoom;

  /**
   * Typed as a plain View, so any widget class carrying the viewt id satisfies the lookup.
   */
  @NonNull
  public final View viewt;

  /**
   * Private, so every instance comes from bind after all seventeen lookups have passed.
   */
  private ModuleLutCameraFilterAcitivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cameraShutter, @NonNull ConstraintLayout container,
      @NonNull CustomGPUImageView gpuimage,
      @NonNull IncludeSettingFilterLayoutBinding includeFilterCl,
      @NonNull IncludeSettingFilterIntensityLayoutBinding includeFilterIntensityCl,
      @NonNull ImageView ivFilter, @NonNull ImageView ivLine, @NonNull ImageView ivPicBg,
      @NonNull ImageView ivPreview, @NonNull FrameLayout layout,
      @NonNull ProgressBar pbFilterLoading, @NonNull ProgressBar pbPreviewLoading,
      @NonNull ConstraintLayout picConstraint, @NonNull TextView tvWaterLocal,
      @NonNull TextView tvWaterTime, @NonNull TextView tvZoom, @NonNull View viewt) {
    this.rootView = rootView;
    this.cameraShutter = cameraShutter;
    this.container = container;
    this.gpuimage = gpuimage;
    this.includeFilterCl = includeFilterCl;
    this.includeFilterIntensityCl = includeFilterIntensityCl;
    this.ivFilter = ivFilter;
    this.ivLine = ivLine;
    this.ivPicBg = ivPicBg;
    this.ivPreview = ivPreview;
    // The constructor parameter layout is stored under the field name layout_2.
    this.layout_2 = layout;
    this.pbFilterLoading = pbFilterLoading;
    this.pbPreviewLoading = pbPreviewLoading;
    this.picConstraint = picConstraint;
    this.tvWaterLocal = tvWaterLocal;
    this.tvWaterTime = tvWaterTime;
    this.tvZoom = tvZoom;
    this.viewt = viewt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLutCameraFilterAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLutCameraFilterAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the activity root itself; the optional
    // parent only sets layout params.
    View root = inflater.inflate(R.layout.module_lut_camera_filter_acitivity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLutCameraFilterAcitivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cameraShutter;
      ImageView cameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gpuimage;
      // The lookup is generic, so the found view is typed as CustomGPUImageView without an
      // explicit cast.
      CustomGPUImageView gpuimage = ViewBindings.findChildViewById(rootView, id);
      if (gpuimage == null) {
        break missingId;
      }

      id = R.id.include_filter_cl;
      // Looked up as a plain View because it is only the root of an included layout that is bound
      // below.
      View includeFilterCl = ViewBindings.findChildViewById(rootView, id);
      if (includeFilterCl == null) {
        break missingId;
      }
      // The nested bind runs right away, before ivFilter and later ids are checked, so any
      // exception it throws propagates from here ahead of later missing-id checks.
      IncludeSettingFilterLayoutBinding binding_includeFilterCl = IncludeSettingFilterLayoutBinding.bind(includeFilterCl);

      id = R.id.include_filter_intensity_cl;
      View includeFilterIntensityCl = ViewBindings.findChildViewById(rootView, id);
      if (includeFilterIntensityCl == null) {
        break missingId;
      }
      // Same pattern as include_filter_cl: once the view is found, the nested binding is built
      // immediately, so a failure inside it surfaces before the remaining ids are tried.
      IncludeSettingFilterIntensityLayoutBinding binding_includeFilterIntensityCl = IncludeSettingFilterIntensityLayoutBinding.bind(includeFilterIntensityCl);

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // The resource id is iv_line, while the local variable and field use ivLine.
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivPicBg;
      ImageView ivPicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.pbFilterLoading;
      ProgressBar pbFilterLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbFilterLoading == null) {
        break missingId;
      }

      id = R.id.pbPreviewLoading;
      ProgressBar pbPreviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPreviewLoading == null) {
        break missingId;
      }

      id = R.id.picConstraint;
      ConstraintLayout picConstraint = ViewBindings.findChildViewById(rootView, id);
      if (picConstraint == null) {
        break missingId;
      }

      id = R.id.tvWaterLocal;
      TextView tvWaterLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterLocal == null) {
        break missingId;
      }

      id = R.id.tvWaterTime;
      TextView tvWaterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTime == null) {
        break missingId;
      }

      id = R.id.tvZoom;
      TextView tvZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }

      id = R.id.viewt;
      View viewt = ViewBindings.findChildViewById(rootView, id);
      if (viewt == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, otherwise ClassCastException is raised after every
      // lookup has succeeded.
      return new ModuleLutCameraFilterAcitivityBinding((RelativeLayout) rootView, cameraShutter,
          container, gpuimage, binding_includeFilterCl, binding_includeFilterIntensityCl, ivFilter,
          ivLine, ivPicBg, ivPreview, layout, pbFilterLoading, pbPreviewLoading, picConstraint,
          tvWaterLocal, tvWaterTime, tvZoom, viewt);
    }
    // Reached only through a break, so id names the first absent view in lookup order; if only
    // viewt is missing, all sixteen earlier lookups and both nested binds have already run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
