/*
 * Maps the module_picture_editor_main_activity layout onto a holder with a ConstraintLayout root
 * and fourteen final child fields. inflate creates the view tree and forwards its root to bind.
 * bind resolves each child in declaration order and aborts at the first absent one, reporting its
 * resource name in a NullPointerException. After a successful bind the fields never change, so a
 * holder always points at the tree it was built from. A new inflate gives new views, and a second
 * bind on the same root gives a second holder over the same views.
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
import com.zaltabex.lutfilter.view.PressedImageView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ModulePictureEditorMainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final PressedImageView ivAlbum;

  @NonNull
  public final PressedImageView ivCamera;

  @NonNull
  public final PressedImageView ivEditor;

  @NonNull
  public final PressedImageView ivFiltter;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShapeableImageView ivMyworks;

  @NonNull
  public final PressedImageView ivRotation;

  @NonNull
  public final PressedImageView ivScale;

  @NonNull
  public final PressedImageView ivSetting;

  @NonNull
  public final PressedImageView ivVip;

  @NonNull
  public final PressedImageView pressedImageView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; it is reached only from bind once all fourteen lookups have returned non-null, so no
   * field is ever null.
   */
  private ModulePictureEditorMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull PressedImageView ivAlbum,
      @NonNull PressedImageView ivCamera, @NonNull PressedImageView ivEditor,
      @NonNull PressedImageView ivFiltter, @NonNull ImageView ivImage,
      @NonNull ShapeableImageView ivMyworks, @NonNull PressedImageView ivRotation,
      @NonNull PressedImageView ivScale, @NonNull PressedImageView ivSetting,
      @NonNull PressedImageView ivVip, @NonNull PressedImageView pressedImageView,
      @NonNull TextView tvFilter, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.ivAlbum = ivAlbum;
    this.ivCamera = ivCamera;
    this.ivEditor = ivEditor;
    this.ivFiltter = ivFiltter;
    this.ivImage = ivImage;
    this.ivMyworks = ivMyworks;
    this.ivRotation = ivRotation;
    this.ivScale = ivScale;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.pressedImageView = pressedImageView;
    this.tvFilter = tvFilter;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePictureEditorMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied, so the caller must supply
    // layout params when adding it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePictureEditorMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it create matching layout params. Keeping attachToRoot
    // false makes it return the root, which bind needs; attaching is done by hand next.
    View root = inflater.inflate(R.layout.module_picture_editor_main_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePictureEditorMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is set before each one. Example: if the first six are
    // found but ivMyworks is absent, id stays R.id.ivMyworks, the remaining seven lookups are
    // skipped, and the message names ivMyworks.
    missingId: {
      id = R.id.clBottomBar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      PressedImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      PressedImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivEditor;
      PressedImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivEditor == null) {
        break missingId;
      }

      id = R.id.ivFiltter;
      PressedImageView ivFiltter = ViewBindings.findChildViewById(rootView, id);
      if (ivFiltter == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMyworks;
      // This child must be a ShapeableImageView rather than a plain ImageView; a view of another
      // class under this id throws ClassCastException on assignment.
      ShapeableImageView ivMyworks = ViewBindings.findChildViewById(rootView, id);
      if (ivMyworks == null) {
        break missingId;
      }

      id = R.id.ivRotation;
      PressedImageView ivRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivRotation == null) {
        break missingId;
      }

      id = R.id.ivScale;
      PressedImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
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

      id = R.id.pressedImageView;
      PressedImageView pressedImageView = ViewBindings.findChildViewById(rootView, id);
      if (pressedImageView == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a root of another class throws
      // ClassCastException even when all children were found.
      return new ModulePictureEditorMainActivityBinding((ConstraintLayout) rootView, clBottomBar,
          ivAlbum, ivCamera, ivEditor, ivFiltter, ivImage, ivMyworks, ivRotation, ivScale, ivSetting,
          ivVip, pressedImageView, tvFilter, tvTip);
    }
    // getResourceName converts the failing int id into package:type/entry form. An id not in the
    // resources throws Resources.NotFoundException instead of reaching the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
