/*
 * Binds include_setting_filter_layout. inflate builds the layout detached, adds it to the parent
 * itself when asked and hands the root to bind. bind looks up two nested layouts, a text view and
 * an image below the root, stores the root twice, as rootView and as constraint, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltabex.lutfilter.R;

public final class IncludeSettingFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout filterProgressCl;

  @NonNull
  public final TextView filterProgressHintTv;

  @NonNull
  public final ConstraintLayout filterSettingCl;

  @NonNull
  public final ImageView filterSettingImg;

  /**
   * Reached only from bind after all four lookups succeed, so no field holds null.
   */
  private IncludeSettingFilterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout filterProgressCl, @NonNull TextView filterProgressHintTv, @NonNull ConstraintLayout filterSettingCl, @NonNull ImageView filterSettingImg) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.filterProgressCl = filterProgressCl;
    this.filterProgressHintTv = filterProgressHintTv;
    this.filterSettingCl = filterSettingCl;
    this.filterSettingImg = filterSettingImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the addView below does it instead and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_setting_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves this block without returning and lands on the throw, where id
    // still names the missing view.
    missingId: {
      id = R.id.filter_progress_cl;
      ConstraintLayout filterProgressCl = ViewBindings.findChildViewById(rootView, id);
      if (filterProgressCl == null) {
        break missingId;
      }

      id = R.id.filter_progress_hint_tv;
      TextView filterProgressHintTv = ViewBindings.findChildViewById(rootView, id);
      if (filterProgressHintTv == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing the message names the
      // first of them.
      id = R.id.filter_setting_cl;
      ConstraintLayout filterSettingCl = ViewBindings.findChildViewById(rootView, id);
      if (filterSettingCl == null) {
        break missingId;
      }

      id = R.id.filter_setting_img;
      ImageView filterSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (filterSettingImg == null) {
        break missingId;
      }

      // The root itself becomes the constraint field, cast without a check.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      return new IncludeSettingFilterLayoutBinding((ConstraintLayout) rootView, constraint, filterProgressCl, filterProgressHintTv, filterSettingCl, filterSettingImg);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
