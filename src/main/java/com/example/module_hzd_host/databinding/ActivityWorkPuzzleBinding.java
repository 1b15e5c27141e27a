/*
 * Maps the activity_work_puzzle layout onto typed fields: a header ConstraintLayout, a back
 * ImageView, a LinearLayout inside a NestedScrollView, a RecyclerView and several TextViews.
 * Construction follows one path, in which inflate builds the tree and bind looks up each child by
 * ID and stores it. A caller may skip inflate and pass an existing tree to bind. bind refuses to
 * build a partial object: the first absent ID stops the lookups and raises an exception naming it.
 * The fields are final and set only in the private constructor, so one instance keeps pointing at
 * the same views for its whole life.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class ActivityWorkPuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rvPuzzle;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind passes arguments here only
   * after every lookup has returned non-null.
   */
  private ActivityWorkPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView nsContent, @NonNull RecyclerView rvPuzzle,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView tvAdd,
      @NonNull TextView tvAuthor, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvEdit, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.nsContent = nsContent;
    this.rvPuzzle = rvPuzzle;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvAdd = tvAdd;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityWorkPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form for callers with no parent container. The root then has no layout
    // parameters from a parent until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false prevents the inflater from attaching the root, so the returned View is the
    // layout root that bind expects. Passing the parent still lets it build matching layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_work_puzzle, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPuzzleBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for fourteen separate throw sites. Any null lookup jumps straight
    // past the constructor call to the shared error code below, with id still set to the ID that
    // failed.
    missingId: {
      id = R.id.clTop;
      // The lookup searches the descendants of rootView but not rootView itself. It returns null
      // both when no view has the ID and when rootView is not a ViewGroup.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nsContent;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.rvPuzzle;
      // The declared type decides the generic cast: a view with this ID that is not a RecyclerView
      // would cause a ClassCastException here, not the missing-view exception.
      RecyclerView rvPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (rvPuzzle == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout, which getRoot
      // relies on for its return type.
      return new ActivityWorkPuzzleBinding((ConstraintLayout) rootView, clTop, ivBack, llContent,
          nsContent, rvPuzzle, textView6, textView7, tvAdd, tvAuthor, tvContent, tvDate, tvEdit,
          tvSave, tvTitle);
    }
    // getResourceName turns the stored ID into a readable package:id/entry string for the message.
    // For example, a missing tvSave yields a message ending in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
