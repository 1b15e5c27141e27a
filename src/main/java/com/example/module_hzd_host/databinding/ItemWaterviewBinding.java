/*
 * View binding for item_waterview that exposes its ConstraintLayout root and two required
 * children, a FrameLayout and an ImageView. inflate builds the layout and delegates to bind. bind
 * locates flSelIndic and then ivCover, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class ItemWaterviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSelIndic;

  @NonNull
  public final ImageView ivCover;

  private ItemWaterviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSelIndic, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.flSelIndic = flSelIndic;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent layout params apply without attaching; the view is added
    // to parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_waterview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A break here carries the unresolved id past the return to the error path.
    missingId: {
      id = R.id.flSelIndic;
      FrameLayout flSelIndic = ViewBindings.findChildViewById(rootView, id);
      if (flSelIndic == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for this
      // cast to pass.
      return new ItemWaterviewBinding((ConstraintLayout) rootView, flSelIndic, ivCover);
    }
    // If only ivCover is missing, the message names R.id.ivCover, because flSelIndic was found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
