/*
 * Wraps the module_lut_filter_category layout, whose root is a ConstraintLayout, and exposes its
 * two required children, a TextView and a plain View. Both inflate overloads inflate the layout
 * and pass its root to bind. bind either builds the binding through the private constructor or
 * throws, naming the missing id.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;

public final class ModuleLutFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so the underLine id may sit on any widget class.
   */
  @NonNull
  public final View underLine;

  private ModuleLutFilterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull View underLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLutFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLutFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's own root; attaching is done by hand
    // on the next lines, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.module_lut_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLutFilterCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new ModuleLutFilterCategoryBinding((ConstraintLayout) rootView, tvName, underLine);
    }
    // If both children are missing, only tvName is reported, because the lookup breaks before
    // underLine is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
