/*
 * Binds the water_view_02_kqdk layout: a FrameLayout root with four text views and a LinearLayout
 * container. inflate builds the layout detached and hands its root to bind. bind resolves the five
 * children by id, stops at the first one that is absent and reports that one by resource name in a
 * NullPointerException. Otherwise it returns an object whose fields expose those views.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class WaterView02KqdkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final LinearLayout waterContent;

  private WaterView02KqdkBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAddr,
      @NonNull TextView tvDate, @NonNull TextView tvRemark, @NonNull TextClock tvTime,
      @NonNull LinearLayout waterContent) {
    this.rootView = rootView;
    this.tvAddr = tvAddr;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.waterContent = waterContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterView02KqdkBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterView02KqdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the lookups run first; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.water_view_02_kqdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterView02KqdkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run tvAddr, tvDate, tvRemark, tvTime, waterContent; a layout lacking tvDate and
    // waterContent throws naming tvDate only.
    missingId: {
      id = R.id.tvAddr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // A non-TextClock view under this id fails with ClassCastException at this assignment.
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.waterContent;
      LinearLayout waterContent = ViewBindings.findChildViewById(rootView, id);
      if (waterContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new WaterView02KqdkBinding((FrameLayout) rootView, tvAddr, tvDate, tvRemark, tvTime,
          waterContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
