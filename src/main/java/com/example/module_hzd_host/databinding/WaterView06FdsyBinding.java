/*
 * Binds the water_view_06_fdsy layout, which exposes no child views, so the object only carries
 * its FrameLayout root. bind checks the root for null and casts it; no lookups by id take place.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_hzd_host.R;

public final class WaterView06FdsyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WaterView06FdsyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterView06FdsyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterView06FdsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.water_view_06_fdsy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterView06FdsyBinding bind(@NonNull View rootView) {
    // Here the only checked failure is a null root, reported with the parameter name; a root that
    // is not a FrameLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WaterView06FdsyBinding((FrameLayout) rootView);
  }
}
