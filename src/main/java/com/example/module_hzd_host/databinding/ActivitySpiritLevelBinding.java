/*
 * Wraps the activity_spirit_level layout so callers can reach its ad container, its
 * SpiritLevelView and its toolbar as typed fields instead of making repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, and bind can also be called on a tree that
 * already exists. bind resolves each required child in turn and throws as soon as one is absent,
 * so a returned instance never holds a null view.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;
import com.example.module_hzd_host.activity.spiritlevel.SpiritLevelView;

public final class ActivitySpiritLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final SpiritLevelView spiritLevelView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySpiritLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull SpiritLevelView spiritLevelView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.spiritLevelView = spiritLevelView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpiritLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpiritLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root. Attaching is done separately below, so bind always receives the layout's own root
    // rather than the parent. When attachToParent is true, parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.activity_spirit_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpiritLevelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that could not be
    // found. The lookups run in field order, so when two views are missing only the earlier one is
    // reported.
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.spirit_level_view;
      SpiritLevelView spiritLevelView = ViewBindings.findChildViewById(rootView, id);
      if (spiritLevelView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type fails here
      // with ClassCastException instead of the missing-view message.
      return new ActivitySpiritLevelBinding((ConstraintLayout) rootView, adFrameLayout,
          spiritLevelView, toolbar);
    }
    // Turns the numeric ID into its resource name, in package:id/entry form, so that the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
