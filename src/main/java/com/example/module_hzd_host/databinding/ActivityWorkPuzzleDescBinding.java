/*
 * Binds the activity_work_puzzle_desc layout into typed fields covering a header ConstraintLayout,
 * a back ImageView, several TextViews and four plain Views. The inflate overloads create the tree
 * and delegate to bind, and bind can also be applied to an already built tree. bind looks up every
 * declared ID in field order and constructs the object only if all fifteen are found. Otherwise it
 * throws with the resource name of the first missing ID.
 */
package com.example.module_hzd_host.databinding;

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

import com.example.module_hzd_host.R;

public final class ActivityWorkPuzzleDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Declared as TextView, so the layout may use TextView or a subclass such as EditText for this
   * ID. Either passes the cast in bind.
   */
  @NonNull
  public final TextView etAuthor;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final TextView etDate;

  @NonNull
  public final TextView etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  private ActivityWorkPuzzleDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull TextView etAuthor, @NonNull TextView etContent,
      @NonNull TextView etDate, @NonNull TextView etTitle, @NonNull ImageView ivBack,
      @NonNull TextView textView6, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View v4) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.etAuthor = etAuthor;
    this.etContent = etContent;
    this.etDate = etDate;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.textView6 = textView6;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityWorkPuzzleDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPuzzleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout root itself.
    // Attachment, if requested, happens next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_work_puzzle_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPuzzleDescBinding bind(@NonNull View rootView) {
    int id;
    // After every failed check, id still names the view that was looked for, because each lookup
    // assigns it first. The shared code after the block relies on this to report the failure.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.etAuthor;
      // Matching happens only among rootView's descendants. The generic return is cast to the
      // variable's type, so a view with this ID that is not a TextView would throw
      // ClassCastException here.
      TextView etAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.etContent;
      TextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextView etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextView etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.v1;
      // This search finds the first descendant with the ID. If the layout used the same ID twice,
      // only one of those views would be bound.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      // All lookups have succeeded at this point. The remaining requirement is that rootView is a
      // ConstraintLayout, which the cast enforces.
      return new ActivityWorkPuzzleDescBinding((ConstraintLayout) rootView, clTop, etAuthor,
          etContent, etDate, etTitle, ivBack, textView6, tv1, tv2, tv3, tv4, v1, v2, v3, v4);
    }
    // Reports the ID by resource name instead of by integer. For instance, a missing v4 produces a
    // message ending with id/v4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
