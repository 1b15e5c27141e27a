/*
 * Wraps the popup_waters layout by inflating it or taking an already inflated root, then finding
 * the close image and the RecyclerView by id. bind stops at the first view it cannot find and
 * throws a NullPointerException naming that id's resource, so a layout missing either view fails
 * when bound rather than later.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class PopupWatersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseWater;

  @NonNull
  public final RecyclerView rvWaters;

  private PopupWatersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCloseWater,
      @NonNull RecyclerView rvWaters) {
    this.rootView = rootView;
    this.ivCloseWater = ivCloseWater;
    this.rvWaters = rvWaters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWatersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWatersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind checks the views first; when attachToParent is true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_waters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWatersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the missing view,
    // so if rvWaters is absent the message names R.id.rvWaters.
    missingId: {
      id = R.id.ivCloseWater;
      ImageView ivCloseWater = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWater == null) {
        break missingId;
      }

      id = R.id.rvWaters;
      RecyclerView rvWaters = ViewBindings.findChildViewById(rootView, id);
      if (rvWaters == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PopupWatersBinding((ConstraintLayout) rootView, ivCloseWater, rvWaters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
