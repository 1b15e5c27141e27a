/*
 * Gives typed access to the thirteen views of a layout holding a camera preview and a focus view
 * under a FrameLayout root. inflate builds the layout and hands its root to bind, whose
 * constructor resolves every field through find. find throws on the first absent id, so a binding
 * is never created with a missing view.
 */
package com.norrora.module_measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrora.module_measure.R;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

/** Binding for activity_camera; every view is required. */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final CameraView cameraView;
  @NonNull public final FocusView focusView;
  @NonNull public final ImageView ivCenterCircle;
  @NonNull public final LinearLayout llMeasureLine;
  @NonNull public final TextView tvLocate;
  @NonNull public final ImageView ivBack;
  @NonNull public final TextView tvBodyHeight;
  @NonNull public final LinearLayout topTip;
  @NonNull public final ImageView ivCloseTip;
  @NonNull public final TextView tvStepInfo;
  @NonNull public final TextView tvPlaceHeight;
  @NonNull public final TextView tvHangHeight;
  @NonNull public final TextView capture;

  private ActivityCameraBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // Fields are resolved in declaration order, so the first missing view in this order is the one
    // reported.
    cameraView = find(rootView, R.id.cameraView);
    focusView = find(rootView, R.id.focusView);
    ivCenterCircle = find(rootView, R.id.ivCenterCircle);
    llMeasureLine = find(rootView, R.id.llMeasureLine);
    tvLocate = find(rootView, R.id.tvLocate);
    ivBack = find(rootView, R.id.ivBack);
    tvBodyHeight = find(rootView, R.id.tvBodyHeight);
    topTip = find(rootView, R.id.topTip);
    ivCloseTip = find(rootView, R.id.ivCloseTip);
    tvStepInfo = find(rootView, R.id.tvStepInfo);
    tvPlaceHeight = find(rootView, R.id.tvPlaceHeight);
    tvHangHeight = find(rootView, R.id.tvHangHeight);
    capture = find(rootView, R.id.capture);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; attaching is done
    // afterwards by hand.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws ClassCastException if the root is not a FrameLayout. */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    return new ActivityCameraBinding((FrameLayout) rootView);
  }

  /**
   * The type is taken from the assignment target, so a view of another class under that id fails
   * there with a ClassCastException.
   */
  static <T extends View> T find(View rootView, int id) {
    // Searches the root's descendants; a null result means no view with that id lies beneath the
    // root.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The resource name makes the message show which view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
