/*
 * View binding for the area-measuring screen. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. Every instance therefore wraps a root whose eight
 * children are looked up by id once, through the shared find helper, and are then held as final
 * fields.
 */
package com.norrora.module_measure.databinding;

import static com.norrora.module_measure.databinding.ActivityCameraBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrora.module_measure.R;
import com.norrora.module_measure.view.AreaMeasureView;

/** Binding for activity_measure_area; every view is required. */
public final class ActivityMeasureAreaBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivBack;
  @NonNull public final LinearLayout topTip;
  @NonNull public final ImageView ivCloseTip;
  @NonNull public final AreaMeasureView ivOriginPic;
  @NonNull public final TextView tvDelete;
  @NonNull public final TextView tvUndo;
  @NonNull public final TextView tvRedo;
  @NonNull public final TextView tvMeasure;

  private ActivityMeasureAreaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup runs once, under rootView only; if a view is later replaced in the tree, these
    // fields do not follow it.
    ivBack = find(rootView, R.id.ivBack);
    topTip = find(rootView, R.id.topTip);
    ivCloseTip = find(rootView, R.id.ivCloseTip);
    ivOriginPic = find(rootView, R.id.ivOriginPic);
    tvDelete = find(rootView, R.id.tvDelete);
    tvUndo = find(rootView, R.id.tvUndo);
    tvRedo = find(rootView, R.id.tvRedo);
    tvMeasure = find(rootView, R.id.tvMeasure);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is off, so the parent only generates the root's layout
    // parameters; the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_measure_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws ClassCastException if the root is not a LinearLayout. */
  @NonNull
  public static ActivityMeasureAreaBinding bind(@NonNull View rootView) {
    // The cast fails for any other root type, before any child is looked up.
    return new ActivityMeasureAreaBinding((LinearLayout) rootView);
  }
}
