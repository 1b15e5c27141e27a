/*
 * Binds the water_view_03_gcys layout, a FrameLayout root holding address, remark and time views
 * plus a LinearLayout container. inflate creates the layout without attaching it and passes the
 * root to bind. bind finds the four children by id, returns them together, or throws a
 * NullPointerException naming the first id it could not resolve.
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

public final class WaterView03GcysBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final LinearLayout waterContent;

  private WaterView03GcysBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAddr,
      @NonNull TextView tvRemark, @NonNull TextClock tvTime,
      @NonNull LinearLayout waterContent) {
    this.rootView = rootView;
    this.tvAddr = tvAddr;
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
  public static WaterView03GcysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterView03GcysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind check the children first; attaching then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.water_view_03_gcys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterView03GcysBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is tvAddr, tvRemark, tvTime, waterContent; the first gap ends the search, so only that
    // id is reported.
    missingId: {
      id = R.id.tvAddr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // The TextClock type means a mismatched widget under this id raises ClassCastException here.
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.waterContent;
      LinearLayout waterContent = ViewBindings.findChildViewById(rootView, id);
      if (waterContent == null) {
        break missingId;
      }

      // Requires the layout's top view to be a FrameLayout.
      return new WaterView03GcysBinding((FrameLayout) rootView, tvAddr, tvRemark, tvTime,
          waterContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
