/*
 * Holds the six child views of the water_view_01_xcps layout, whose root is a FrameLayout. inflate
 * builds the layout detached and passes its root to bind. bind looks up the views by id in a fixed
 * order and either returns them together or throws a NullPointerException naming the first id it
 * did not find. Once the object is built, its fields keep pointing at those same view objects.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class WaterView01XcpsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvXianChang;

  private WaterView01XcpsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llTime, @NonNull TextView tvAddr,
      @NonNull TextView tvRemark, @NonNull TextClock tvTime, @NonNull TextView tvXianChang) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llTime = llTime;
    this.tvAddr = tvAddr;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvXianChang = tvXianChang;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterView01XcpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterView01XcpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind runs on the bare root; attaching afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.water_view_01_xcps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterView01XcpsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order clContent, llTime, tvAddr, tvRemark, tvTime, tvXianChang. If both
    // tvAddr and tvTime were absent, only tvAddr would be reported, because the block exits at the
    // first gap.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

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
      // tvTime is typed as a TextClock, so a different widget under that id fails the assignment
      // with ClassCastException rather than returning null.
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvXianChang;
      TextView tvXianChang = ViewBindings.findChildViewById(rootView, id);
      if (tvXianChang == null) {
        break missingId;
      }

      return new WaterView01XcpsBinding((FrameLayout) rootView, clContent, llTime, tvAddr, tvRemark,
          tvTime, tvXianChang);
    }
    // Reached only through a break; id then names the missing view, and getResourceName turns it
    // into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
