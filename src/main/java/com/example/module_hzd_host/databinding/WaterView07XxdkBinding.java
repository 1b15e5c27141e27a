/*
 * Holds typed references to the four required children of the water_view_07_xxdk layout under a
 * FrameLayout root. The inflate methods build the layout and pass its root to bind, which looks
 * each child up by id and fails on the first one missing. The fields are final, so a binding
 * always reflects the views found at bind time.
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

public final class WaterView07XxdkBinding implements ViewBinding {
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

  private WaterView07XxdkBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAddr, @NonNull TextView tvRemark, @NonNull TextClock tvTime, @NonNull LinearLayout waterContent) {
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
  public static WaterView07XxdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterView07XxdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so inflate returns the new root itself rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.water_view_07_xxdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterView07XxdkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed; e.g. a
    // layout without tvRemark stops there and names tvRemark.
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
      // tvTime must be a TextClock; a different view under that id fails the cast.
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.waterContent;
      LinearLayout waterContent = ViewBindings.findChildViewById(rootView, id);
      if (waterContent == null) {
        break missingId;
      }

      return new WaterView07XxdkBinding((FrameLayout) rootView, tvAddr, tvRemark, tvTime, waterContent);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
