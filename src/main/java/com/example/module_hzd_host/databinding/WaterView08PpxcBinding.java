/*
 * Holds typed references to the four required children of the water_view_08_ppxc layout, three
 * TextViews and the waterContent LinearLayout, under a FrameLayout root. Building runs through
 * inflate into bind, which resolves the ids in field order and throws on the first absent one.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.module_hzd_host.R;

public final class WaterView08PpxcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final LinearLayout waterContent;

  private WaterView08PpxcBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAddr, @NonNull TextView tvDate, @NonNull TextView tvRemark, @NonNull LinearLayout waterContent) {
    this.rootView = rootView;
    this.tvAddr = tvAddr;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
    this.waterContent = waterContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterView08PpxcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterView08PpxcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always receives the layout root, never
    // the parent.
    View root = inflater.inflate(R.layout.water_view_08_ppxc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterView08PpxcBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found; only a full pass reaches the
    // constructor.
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

      id = R.id.waterContent;
      LinearLayout waterContent = ViewBindings.findChildViewById(rootView, id);
      if (waterContent == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a FrameLayout.
      return new WaterView08PpxcBinding((FrameLayout) rootView, tvAddr, tvDate, tvRemark, waterContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child therefore fails here at bind time, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
