/*
 * Turns the module_lut_image_filter_acitivity layout into a typed holder of its views. inflate
 * builds the view tree from that layout and hands its root to bind. bind looks up each required
 * child by id and stops at the first one it cannot find. Once all seventeen are found, the private
 * constructor stores them in final fields next to the RelativeLayout root, so callers read views
 * straight from the fields and reach the top of the tree through getRoot. Each bind call creates a
 * new holder over whatever tree it is given.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;
import com.github.chrisbanes.photoview.PhotoView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ModuleLutImageFilterAcitivityBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is typed as RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clStore;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout filterView;

  @NonNull
  public final GPUImageView gpuimage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivFirstPic;

  @NonNull
  public final PhotoView ivGpuimage;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final SeekBar sbFilter;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLutFilter;

  @NonNull
  public final View viewt;

  /**
   * Private, so bind is the only way to get an instance; it stores references that bind has
   * already checked for null and does no lookups itself.
   */
  private ModuleLutImageFilterAcitivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clStore, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout filterView, @NonNull GPUImageView gpuimage,
      @NonNull ImageView ivBack, @NonNull ImageView ivExport, @NonNull ImageView ivFirstPic,
      @NonNull PhotoView ivGpuimage, @NonNull ImageView ivOrigin, @NonNull LinearLayout llFilter,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvFilter, @NonNull SeekBar sbFilter, @NonNull TextView tvFirstName,
      @NonNull TextView tvLutFilter, @NonNull View viewt) {
    this.rootView = rootView;
    this.clStore = clStore;
    this.container = container;
    this.filterView = filterView;
    this.gpuimage = gpuimage;
    this.ivBack = ivBack;
    this.ivExport = ivExport;
    this.ivFirstPic = ivFirstPic;
    this.ivGpuimage = ivGpuimage;
    this.ivOrigin = ivOrigin;
    this.llFilter = llFilter;
    this.rlTitleBar = rlTitleBar;
    this.rvCategory = rvCategory;
    this.rvFilter = rvFilter;
    this.sbFilter = sbFilter;
    this.tvFirstName = tvFirstName;
    this.tvLutFilter = tvLutFilter;
    this.viewt = viewt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLutImageFilterAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLutImageFilterAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot
    // stays false because with true the inflater would return the parent instead of the new root,
    // and bind must receive the root itself.
    View root = inflater.inflate(R.layout.module_lut_image_filter_acitivity, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLutImageFilterAcitivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it holds the id of the first view not found,
    // and no later lookups run. Example: if clStore, container and filterView are found but
    // gpuimage is not, id is R.id.gpuimage and the exception names that entry.
    missingId: {
      id = R.id.clStore;
      // The lookup is generic, so the result is cast to the declared type on assignment. A view
      // with this id but of another class fails with ClassCastException, not a null.
      ConstraintLayout clStore = ViewBindings.findChildViewById(rootView, id);
      if (clStore == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filterView;
      ConstraintLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.gpuimage;
      GPUImageView gpuimage = ViewBindings.findChildViewById(rootView, id);
      if (gpuimage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExport;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.ivFirstPic;
      ImageView ivFirstPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPic == null) {
        break missingId;
      }

      id = R.id.ivGpuimage;
      PhotoView ivGpuimage = ViewBindings.findChildViewById(rootView, id);
      if (ivGpuimage == null) {
        break missingId;
      }

      id = R.id.ivOrigin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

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

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.sbFilter;
      SeekBar sbFilter = ViewBindings.findChildViewById(rootView, id);
      if (sbFilter == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLutFilter;
      TextView tvLutFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvLutFilter == null) {
        break missingId;
      }

      id = R.id.viewt;
      View viewt = ViewBindings.findChildViewById(rootView, id);
      if (viewt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ModuleLutImageFilterAcitivityBinding((RelativeLayout) rootView, clStore, container,
          filterView, gpuimage, ivBack, ivExport, ivFirstPic, ivGpuimage, ivOrigin, llFilter,
          rlTitleBar, rvCategory, rvFilter, sbFilter, tvFirstName, tvLutFilter, viewt);
    }
    // getResourceName turns the int into a package:type/entry string for the message, ending in
    // id/gpuimage in the example above. An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
