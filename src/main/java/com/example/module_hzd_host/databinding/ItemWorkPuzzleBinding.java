/*
 * View binding for item_work_puzzle, exposing its ConstraintLayout root, an ImageView and a
 * TextView. Both inflate overloads end in bind. bind resolves ivPhoto and then tvRemark, and
 * reports the first missing one by resource name in a NullPointerException.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class ItemWorkPuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvRemark;

  private ItemWorkPuzzleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item view with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view only when attachToParent is
    // true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.item_work_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkPuzzleBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The order of lookups decides which id is reported when several are missing: ivPhoto is
    // checked first.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ItemWorkPuzzleBinding((ConstraintLayout) rootView, ivPhoto, tvRemark);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
