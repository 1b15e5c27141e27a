/*
 * Wraps the module_filter_store_acitivity_layout view tree, which has a RelativeLayout root, and
 * exposes its five required children as final fields. Control always ends in bind: the two inflate
 * overloads create the tree and pass its root to bind. bind resolves the children in a fixed order
 * and either builds an instance through the private constructor or throws, naming the first id it
 * could not find.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;

public final class ModuleFilterStoreAcitivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so the lookup accepts any widget class carrying the viewt id.
   */
  @NonNull
  public final View viewt;

  private ModuleFilterStoreAcitivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rvCategory, @NonNull TextView tvTitle, @NonNull View viewt) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitleBar = rlTitleBar;
    this.rvCategory = rvCategory;
    this.tvTitle = tvTitle;
    this.viewt = viewt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFilterStoreAcitivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFilterStoreAcitivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so that the binding wraps the
    // inflated root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.module_filter_store_acitivity_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFilterStoreAcitivityLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // rlTitleBar is a separate RelativeLayout found below the root, not the root itself, which
      // is held apart in rootView.
      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewt;
      View viewt = ViewBindings.findChildViewById(rootView, id);
      if (viewt == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown after all five lookups succeed.
      return new ModuleFilterStoreAcitivityLayoutBinding((RelativeLayout) rootView, ivBack,
          rlTitleBar, rvCategory, tvTitle, viewt);
    }
    // Only the first missing id is reported: if rvCategory and tvTitle are both absent, the break
    // happens at rvCategory and tvTitle is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
