/*
 * Wraps the views of the module_filter_detail_item layout, whose root is a LinearLayout, in one
 * object with a field for each of its four required children. Both inflate overloads end in bind,
 * which looks each child up by id and passes the results to the private constructor, so every
 * instance holds only non-null views. If a required id is missing, or the root is not a
 * LinearLayout, bind throws instead of returning a binding.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;

public final class ModuleFilterDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterPreview;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvUse;

  private ModuleFilterDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterPreview, @NonNull ImageView ivSwitch,
      @NonNull TextView tvFilterName, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivFilterPreview = ivFilterPreview;
    this.ivSwitch = ivSwitch;
    this.tvFilterName = tvFilterName;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFilterDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFilterDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself; a
    // non-null parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.module_filter_detail_item, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so passing true with a null parent throws NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFilterDetailItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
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

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ModuleFilterDetailItemBinding((LinearLayout) rootView, ivFilterPreview, ivSwitch,
          tvFilterName, tvUse);
    }
    // Reached only by a break, with id still holding the lookup that failed: if only ivSwitch is
    // absent, id is R.id.ivSwitch and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
