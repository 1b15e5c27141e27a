/*
 * Binds include_setting_filter_intensity_layout to fields. inflate always builds the layout
 * detached, attaches it itself when asked and then calls bind. bind finds the text, the image and
 * the seek bar below the root and reuses the root as constraint; if any lookup fails, it throws a
 * NullPointerException naming the id.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltabex.lutfilter.R;

public final class IncludeSettingFilterIntensityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView filterProgressTv;

  @NonNull
  public final ImageView hideImg;

  @NonNull
  public final SeekBar sbFilter;

  /**
   * bind passes the same root twice, so rootView and constraint are always one object.
   */
  private IncludeSettingFilterIntensityLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraint, @NonNull TextView filterProgressTv, @NonNull ImageView hideImg, @NonNull SeekBar sbFilter) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.filterProgressTv = filterProgressTv;
    this.hideImg = hideImg;
    this.sbFilter = sbFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSettingFilterIntensityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSettingFilterIntensityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_setting_filter_intensity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSettingFilterIntensityLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which the throw reads after a break.
    int id;
    missingId: {
      id = R.id.filter_progress_tv;
      TextView filterProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (filterProgressTv == null) {
        break missingId;
      }

      id = R.id.hide_img;
      ImageView hideImg = ViewBindings.findChildViewById(rootView, id);
      if (hideImg == null) {
        break missingId;
      }

      id = R.id.sbFilter;
      // The result is assigned to a SeekBar, so a view of another type under this id fails the
      // cast.
      SeekBar sbFilter = ViewBindings.findChildViewById(rootView, id);
      if (sbFilter == null) {
        break missingId;
      }

      // The root needs no lookup: it is cast straight to ConstraintLayout, and a root of another
      // type fails here with ClassCastException.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      return new IncludeSettingFilterIntensityLayoutBinding((ConstraintLayout) rootView, constraint, filterProgressTv, hideImg, sbFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
