/*
 * Wraps the module_filter_store_filter_item_layout view tree, whose root is a ConstraintLayout,
 * and exposes its four required children. Both inflate overloads inflate the layout and pass its
 * root to bind. bind checks each child id in turn and then builds the instance through the private
 * constructor. Because bind either returns a fully populated binding or throws, callers can use
 * every field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;

public final class ModuleFilterStoreFilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicBg;

  /**
   * A ConstraintLayout found below the root and kept apart from rootView, even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout picConstraint;

  @NonNull
  public final TextView tvName;

  private ModuleFilterStoreFilterItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPic, @NonNull ImageView ivPicBg,
      @NonNull ConstraintLayout picConstraint, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPicBg = ivPicBg;
    this.picConstraint = picConstraint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFilterStoreFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFilterStoreFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the item root itself and the
    // optional parent only provides layout params.
    View root = inflater.inflate(R.layout.module_filter_store_filter_item_layout, parent, false);
    if (attachToParent) {
      // Attaching happens only on request; a null parent with true throws NullPointerException
      // before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFilterStoreFilterItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPicBg;
      ImageView ivPicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg == null) {
        break missingId;
      }

      id = R.id.picConstraint;
      ConstraintLayout picConstraint = ViewBindings.findChildViewById(rootView, id);
      if (picConstraint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ModuleFilterStoreFilterItemLayoutBinding((ConstraintLayout) rootView, ivPic,
          ivPicBg, picConstraint, tvName);
    }
    // The exception names the first id, in order ivPic, ivPicBg, picConstraint, tvName, that was
    // not found; for example, if only tvName is missing, the lookup gets through three ids before
    // breaking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
