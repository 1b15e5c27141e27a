/*
 * View binding for the result screen's activity_measure layout. inflate builds the view tree and
 * bind wraps an existing one; both reach the private constructor, which resolves the nine children
 * by id once. Callers then get typed access, such as the TabLayout indicator and the RecyclerView
 * container, with no further lookups, and getRoot returns the LinearLayout that holds them all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.norrora.module_measure.R;

/** Binding for activity_measure (the result screen); every view is required. */
public final class ActivityMeasureBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivBack;
  @NonNull public final TextView tvTitle;
  @NonNull public final LinearLayout resultArea;
  @NonNull public final TabLayout indicator;
  @NonNull public final RecyclerView container;
  @NonNull public final TextView tvResult;
  @NonNull public final TextView tvCopy;
  @NonNull public final TextView tvSave;
  @NonNull public final TextView tvShare;

  private ActivityMeasureBinding(@NonNull LinearLayout rootView) {
    // These lookups are the only ones; a view swapped into the tree later is not seen through the
    // fields.
    this.rootView = rootView;
    ivBack = find(rootView, R.id.ivBack);
    tvTitle = find(rootView, R.id.tvTitle);
    resultArea = find(rootView, R.id.resultArea);
    indicator = find(rootView, R.id.indicator);
    container = find(rootView, R.id.container);
    tvResult = find(rootView, R.id.tvResult);
    tvCopy = find(rootView, R.id.tvCopy);
    tvSave = find(rootView, R.id.tvSave);
    tvShare = find(rootView, R.id.tvShare);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it build the root's layout parameters; addView
    // attaches only when asked.
    View root = inflater.inflate(R.layout.activity_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws ClassCastException if the root is not a LinearLayout. */
  @NonNull
  public static ActivityMeasureBinding bind(@NonNull View rootView) {
    // Any root other than a LinearLayout fails this cast before any child is resolved.
    return new ActivityMeasureBinding((LinearLayout) rootView);
  }
}
