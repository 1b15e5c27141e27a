/*
 * Binds the module_picture_editor_activity_main layout to a holder with a ConstraintLayout root
 * and nine final child fields. Callers either inflate the layout, which then forwards the root to
 * bind, or call bind on a root they already have. bind checks the children in a fixed order and
 * returns a holder only when none are absent; otherwise it throws NullPointerException naming the
 * first absent id.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lutfilter.R;
import com.zaltabex.lutfilter.view.PressedImageView;

public final class ModulePictureEditorActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final PressedImageView ivAdd;

  @NonNull
  public final PressedImageView ivBlbum;

  @NonNull
  public final PressedImageView ivCamera;

  @NonNull
  public final PressedImageView ivSetting;

  @NonNull
  public final PressedImageView ivVip;

  @NonNull
  public final RecyclerView rclRecentPic;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes only references that bind has already checked, so every public field is non-null for the
   * holder's whole life.
   */
  private ModulePictureEditorActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull PressedImageView ivAdd,
      @NonNull PressedImageView ivBlbum, @NonNull PressedImageView ivCamera,
      @NonNull PressedImageView ivSetting, @NonNull PressedImageView ivVip,
      @NonNull RecyclerView rclRecentPic, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivAdd = ivAdd;
    this.ivBlbum = ivBlbum;
    this.ivCamera = ivCamera;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.rclRecentPic = rclRecentPic;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePictureEditorActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePictureEditorActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the inflated root itself; the optional
    // attach happens below, after layout params have been built from the parent.
    View root = inflater.inflate(R.layout.module_picture_editor_activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePictureEditorActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching and breaks out on null, leaving id at the failing entry.
    // Example: with constraintLayout, ivAdd and ivBlbum present but ivCamera absent, the later
    // five lookups are skipped and id ends as R.id.ivCamera.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      // The generic lookup casts to PressedImageView on assignment, so a view of another class
      // under this id throws ClassCastException.
      PressedImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBlbum;
      PressedImageView ivBlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivBlbum == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      PressedImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      PressedImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivVip;
      PressedImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rclRecentPic;
      RecyclerView rclRecentPic = ViewBindings.findChildViewById(rootView, id);
      if (rclRecentPic == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another class throws ClassCastException
      // here.
      return new ModulePictureEditorActivityMainBinding((ConstraintLayout) rootView,
          constraintLayout, ivAdd, ivBlbum, ivCamera, ivSetting, ivVip, rclRecentPic, tvEmpty,
          tvTitle);
    }
    // Turns the failing id into its package:type/entry name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
