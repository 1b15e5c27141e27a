/*
 * Binds the views of camera_top_screen to typed fields. inflate builds the layout and hands its
 * root to bind, which looks up each child by id and constructs the binding only when every one is
 * found. When a lookup fails, the id tried last names the missing view in a NullPointerException.
 * A layout edit that drops or renames one of these views therefore fails at bind time rather than
 * at first use.
 */
package com.zaltabex.lutfilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltabex.lutfilter.R;

public final class CameraTopScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraAuxiliaryLine;

  @NonNull
  public final ImageView cameraCountTime;

  @NonNull
  public final ImageView cameraFlash;

  @NonNull
  public final ImageView cameraRatio;

  @NonNull
  public final ImageView cameraSwitch;

  @NonNull
  public final ImageView cameraWater;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final View point4;

  @NonNull
  public final View point5;

  @NonNull
  public final RecyclerView rvBar;

  /**
   * Private, so instances come only from bind after every view has been found; the annotated
   * fields are never null.
   */
  private CameraTopScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cameraAuxiliaryLine, @NonNull ImageView cameraCountTime, @NonNull ImageView cameraFlash, @NonNull ImageView cameraRatio, @NonNull ImageView cameraSwitch, @NonNull ImageView cameraWater, @NonNull ConstraintLayout constraint, @NonNull View point1, @NonNull View point2, @NonNull View point3, @NonNull View point4, @NonNull View point5, @NonNull RecyclerView rvBar) {
    this.rootView = rootView;
    this.cameraAuxiliaryLine = cameraAuxiliaryLine;
    this.cameraCountTime = cameraCountTime;
    this.cameraFlash = cameraFlash;
    this.cameraRatio = cameraRatio;
    this.cameraSwitch = cameraSwitch;
    this.cameraWater = cameraWater;
    this.constraint = constraint;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.point5 = point5;
    this.rvBar = rvBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraTopScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraTopScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does it by hand, so bind always gets the
    // inflated root itself; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_top_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraTopScreenBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it still holds the id that failed.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return; only then does
    // control reach the throw.
    missingId: {
      id = R.id.cameraAuxiliaryLine;
      // ViewBindings searches below the root for the id and returns null when none matches.
      ImageView cameraAuxiliaryLine = ViewBindings.findChildViewById(rootView, id);
      if (cameraAuxiliaryLine == null) {
        break missingId;
      }

      id = R.id.cameraCountTime;
      ImageView cameraCountTime = ViewBindings.findChildViewById(rootView, id);
      if (cameraCountTime == null) {
        break missingId;
      }

      id = R.id.cameraFlash;
      ImageView cameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlash == null) {
        break missingId;
      }

      id = R.id.cameraRatio;
      ImageView cameraRatio = ViewBindings.findChildViewById(rootView, id);
      if (cameraRatio == null) {
        break missingId;
      }

      id = R.id.cameraSwitch;
      ImageView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.cameraWater;
      ImageView cameraWater = ViewBindings.findChildViewById(rootView, id);
      if (cameraWater == null) {
        break missingId;
      }

      // Here constraint is a nested layout found by id, unlike the include bindings, where it is
      // the root.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      // The point views are typed only as View, so a view of any type with these ids satisfies the
      // lookup.
      id = R.id.point1;
      View point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      View point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.point5;
      View point5 = ViewBindings.findChildViewById(rootView, id);
      if (point5 == null) {
        break missingId;
      }

      id = R.id.rvBar;
      RecyclerView rvBar = ViewBindings.findChildViewById(rootView, id);
      if (rvBar == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new CameraTopScreenBinding((ConstraintLayout) rootView, cameraAuxiliaryLine, cameraCountTime, cameraFlash, cameraRatio, cameraSwitch, cameraWater, constraint, point1, point2, point3, point4, point5, rvBar);
    }
    // getResourceName turns the numeric id into its resource name for the message; the label
    // missingId and this local share a name but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
