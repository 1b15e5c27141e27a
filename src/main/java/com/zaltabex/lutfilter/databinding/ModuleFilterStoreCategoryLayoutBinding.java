/*
 * Wraps the module_filter_store_category_layout view tree, whose root is a ConstraintLayout, in
 * one object with a final field for each of its eight required children. Both inflate overloads
 * create the tree and hand its root to bind. bind resolves every child by id and passes them all
 * to the private constructor. Instances therefore exist only when the whole set of ids is present,
 * and every field is non-null. A layout lacking any of those ids makes bind throw, naming the
 * first absent id in lookup order.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;

public final class ModuleFilterStoreCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found below the root; it is a different view from the one held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout detailConstraint;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView hidePreview;

  @NonNull
  public final ImageView ivFilterPreview;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvUse;

  /**
   * Private, so every instance comes from bind and so has passed its null checks.
   */
  private ModuleFilterStoreCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailConstraint, @NonNull TextView filterName,
      @NonNull ImageView hidePreview, @NonNull ImageView ivFilterPreview,
      @NonNull ImageView ivSwitch, @NonNull RecyclerView rvFilter,
      @NonNull TextView tvCategory, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.detailConstraint = detailConstraint;
    this.filterName = filterName;
    this.hidePreview = hidePreview;
    this.ivFilterPreview = ivFilterPreview;
    this.ivSwitch = ivSwitch;
    this.rvFilter = rvFilter;
    this.tvCategory = tvCategory;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFilterStoreCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a root that is neither
    // attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFilterStoreCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; the optional parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.module_filter_store_category_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned view equal to the new root; a null parent with true
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFilterStoreCategoryLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order sets which id gets reported: with detailConstraint present and filterName
      // missing, the loop exits at filterName, before hidePreview or any later id is checked.
      id = R.id.detailConstraint;
      // ViewBindings.findChildViewById searches below the root rather than matching the root
      // itself, so children nested inside detailConstraint are found the same way as direct ones.
      ConstraintLayout detailConstraint = ViewBindings.findChildViewById(rootView, id);
      if (detailConstraint == null) {
        break missingId;
      }

      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.hidePreview;
      ImageView hidePreview = ViewBindings.findChildViewById(rootView, id);
      if (hidePreview == null) {
        break missingId;
      }

      id = R.id.ivFilterPreview;
      ImageView ivFilterPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterPreview == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type raises ClassCastException.
      return new ModuleFilterStoreCategoryLayoutBinding((ConstraintLayout) rootView,
          detailConstraint, filterName, hidePreview, ivFilterPreview, ivSwitch, rvFilter,
          tvCategory, tvUse);
    }
    // id still holds the failed lookup at this point, and getResourceName turns it into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
