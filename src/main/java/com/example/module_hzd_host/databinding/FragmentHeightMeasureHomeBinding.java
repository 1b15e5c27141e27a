/*
 * Holds typed references to the views of the fragment_height_measure_home layout, plus static
 * factories that inflate or bind that layout through the data binding library. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the matching
 * deprecated overload. That overload hands the layout id to ViewDataBinding.inflateInternal, or to
 * bind for an existing view. The view fields are set once in the constructor, so callers read them
 * after a factory returns and cannot replace them.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hzd_host.R;

/**
 * Abstract: FragmentHeightMeasureHomeBindingImpl below locates the views and passes them up, and
 * this class adds no binding variables, only views.
 */
public abstract class FragmentHeightMeasureHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Flow flowTag;

  @NonNull
  public final Flow flowTag2;

  @NonNull
  public final ImageView ivNoting;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTitleFool;

  /**
   * Receives views already located by the subclass and stores each in its final field;
   * _localFieldCount is passed through to ViewDataBinding, which uses it to size observable field
   * tracking.
   */
  protected FragmentHeightMeasureHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, Flow flowTag, Flow flowTag2,
      ImageView ivNoting, ImageView ivTab1, ImageView ivTab2, ImageView ivTab3, ImageView ivTopBg,
      RecyclerView rvList, TextView tvHistory, TextView tvTab1, TextView tvTab2, TextView tvTab3,
      TextView tvTab4, TextView tvTitleFool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.flowTag = flowTag;
    this.flowTag2 = flowTag2;
    this.ivNoting = ivNoting;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTopBg = ivTopBg;
    this.rvList = rvList;
    this.tvHistory = tvHistory;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTitleFool = tvTitleFool;
  }

  @NonNull
  public static FragmentHeightMeasureHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so ordinary callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeightMeasureHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with a null root,
    // LayoutInflater has no parent to resolve the top view's layout parameters against.
    return ViewDataBinding.<FragmentHeightMeasureHomeBinding>inflateInternal(inflater, R.layout.fragment_height_measure_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeightMeasureHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeightMeasureHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<FragmentHeightMeasureHomeBinding>inflateInternal(inflater, R.layout.fragment_height_measure_home, null, false, component);
  }

  public static FragmentHeightMeasureHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeightMeasureHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base ViewDataBinding that bind returns for this layout id; the view is expected to
    // be the root of fragment_height_measure_home.
    return (FragmentHeightMeasureHomeBinding)bind(component, view, R.layout.fragment_height_measure_home);
  }
}
