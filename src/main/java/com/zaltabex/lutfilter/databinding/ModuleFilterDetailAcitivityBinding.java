// Generated-style ViewBinding for R.layout.module_filter_detail_acitivity.
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltabex.lutfilter.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of the filter detail screen; a binding exists only after bind has found all
 * eleven children, so every public field is non-null.
 */
public final class ModuleFilterDetailAcitivityBinding implements ViewBinding {
  /**
   * A RelativeLayout root: bind casts whatever view it receives to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgTitleView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilterPreview;

  @NonNull
  public final LinearLayout llDesContainer;

  /**
   * Containers such as this one are found like leaf views, anywhere below the root, not only among
   * its direct children.
   */
  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvFilterDetails;

  @NonNull
  public final TextView tvCategoryDes;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewt;

  /**
   * Private, and called only from bind once every lookup has succeeded.
   */
  private ModuleFilterDetailAcitivityBinding(@NonNull RelativeLayout rootView, @NonNull View bgTitleView, @NonNull ImageView ivBack, @NonNull ImageView ivFilterPreview, @NonNull LinearLayout llDesContainer, @NonNull NestedScrollView nsvContainer, @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvFilterDetails, @NonNull TextView tvCategoryDes, @NonNull TextView tvCategoryName, @NonNull TextView tvTitle, @NonNull View viewt) {
    this.rootView = rootView;
    this.bgTitleView = bgTitleView;
    this.ivBack = ivBack;
    this.ivFilterPreview = ivFilterPreview;
    this.llDesContainer = llDesContainer;
    this.nsvContainer = nsvContainer;
    this.rlTitleBar = rlTitleBar;
    this.rvFilterDetails = rvFilterDetails;
    this.tvCategoryDes = tvCategoryDes;
    this.tvCategoryName = tvCategoryName;
    this.tvTitle = tvTitle;
    this.viewt = viewt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFilterDetailAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFilterDetailAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When asked, addView does so below, so bind always gets the
    // layout's own root, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.module_filter_detail_acitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFilterDetailAcitivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the failing id here for the message.
    int id;
    // Labelled block: every failed lookup breaks out past the return, and only that path reaches
    // the throw.
    missingId: {
      id = R.id.bgTitleView;
      // Gives null rather than throwing when the id is absent, which is what lets each lookup end
      // in a break.
      View bgTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bgTitleView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilterPreview;
      ImageView ivFilterPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterPreview == null) {
        break missingId;
      }

      id = R.id.llDesContainer;
      LinearLayout llDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDesContainer == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rvFilterDetails;
      RecyclerView rvFilterDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterDetails == null) {
        break missingId;
      }

      id = R.id.tvCategoryDes;
      TextView tvCategoryDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDes == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewt is typed as plain View, so any view with that id passes.
      id = R.id.viewt;
      View viewt = ViewBindings.findChildViewById(rootView, id);
      if (viewt == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      return new ModuleFilterDetailAcitivityBinding((RelativeLayout) rootView, bgTitleView, ivBack, ivFilterPreview, llDesContainer, nsvContainer, rlTitleBar, rvFilterDetails, tvCategoryDes, tvCategoryName, tvTitle, viewt);
    }
    // The numeric id becomes its resource name, so the message says which view the layout lacks;
    // since lookups run top to bottom, it names the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
