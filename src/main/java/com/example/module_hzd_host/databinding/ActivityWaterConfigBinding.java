/*
 * Gives typed access to the views of the activity_water_config layout: two nested
 * ConstraintLayouts, an EditText, two ImageViews and three TextViews. Either inflate overload
 * creates the tree and passes it to bind, and bind can also wrap a tree built elsewhere. bind
 * checks every declared child before building the instance, so every public field of a returned
 * object is non-null.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class ActivityWaterConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clXianChang;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tvMarkTitle;

  @NonNull
  public final TextView tvXianChangState;

  private ActivityWaterConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clXianChang,
      @NonNull EditText etRemark, @NonNull ImageView ivBack, @NonNull ImageView ivSwitch,
      @NonNull TextView tv02, @NonNull TextView tvMarkTitle, @NonNull TextView tvXianChangState) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clXianChang = clXianChang;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.ivSwitch = ivSwitch;
    this.tv02 = tv02;
    this.tvMarkTitle = tvMarkTitle;
    this.tvXianChangState = tvXianChangState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, now typed as ConstraintLayout. This is the view a
    // caller attaches or displays when it needs the whole layout.
    return rootView;
  }

  @NonNull
  public static ActivityWaterConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root gets no layout parameters from any
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is always the layout's top
    // view. Any attachment happens through the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_water_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks out on null. The code after the block
    // therefore knows which view was missing without tracking it separately.
    missingId: {
      id = R.id.clTop;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself. A view with a matching ID is assigned through an unchecked generic cast, so a view
      // of an unrelated class would fail with ClassCastException on this line.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clXianChang;
      ConstraintLayout clXianChang = ViewBindings.findChildViewById(rootView, id);
      if (clXianChang == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tvMarkTitle;
      TextView tvMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTitle == null) {
        break missingId;
      }

      id = R.id.tvXianChangState;
      TextView tvXianChangState = ViewBindings.findChildViewById(rootView, id);
      if (tvXianChangState == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed, and the root must be a
      // ConstraintLayout for the cast to pass.
      return new ActivityWaterConfigBinding((ConstraintLayout) rootView, clTop, clXianChang,
          etRemark, ivBack, ivSwitch, tv02, tvMarkTitle, tvXianChangState);
    }
    // Builds the error from the resource name of the ID left in id, so a missing etRemark would be
    // reported by its package:id/etRemark name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
