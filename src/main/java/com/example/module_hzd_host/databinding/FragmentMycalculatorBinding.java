/*
 * Holds the single FrameLayout reference for fragment_mycalculator, plus static factories that
 * inflate or bind that layout through the data binding library. The non-deprecated overloads fill
 * in DataBindingUtil.getDefaultComponent() and defer to the deprecated ones. Those pass the layout
 * id to ViewDataBinding.inflateInternal, or to bind for an existing view.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public abstract class FragmentMycalculatorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flayout;

  /**
   * Stores the FrameLayout located by a subclass; the field is final, so it stays fixed for the
   * binding's lifetime.
   */
  protected FragmentMycalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flayout = flayout;
  }

  @NonNull
  public static FragmentMycalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMycalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMycalculatorBinding>inflateInternal(inflater, R.layout.fragment_mycalculator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMycalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMycalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentMycalculatorBinding>inflateInternal(inflater, R.layout.fragment_mycalculator, null, false, component);
  }

  public static FragmentMycalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMycalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast is needed because ViewDataBinding.bind returns the base type for the given layout id.
    return (FragmentMycalculatorBinding)bind(component, view, R.layout.fragment_mycalculator);
  }
}
