/*
 * Declares the view references and the bindable SleepFocusViewModel variable for the
 * my_activity_hp_sleep_monitor layout, plus static factories that inflate or bind it. A subclass
 * supplies the located views to the constructor and implements setData. getData returns mData,
 * which stays null until a subclass assigns it. As with the other factories, overloads without a
 * component substitute DataBindingUtil.getDefaultComponent() before calling
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;
import com.example.module_hzd_host.activity.sleep.view.SpreadView;
import com.example.module_hzd_host.activity.sleep.vm.SleepFocusViewModel;

public abstract class MyActivityHpSleepMonitorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView breatheTv;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final LinearLayout sleepFocusBt;

  @NonNull
  public final TextView sleepFocusTimeText;

  @NonNull
  public final SpreadView spreadView;

  @NonNull
  public final ImageView startBt;

  @NonNull
  public final ImageView stopBt;

  @Bindable
  protected SleepFocusViewModel mData;

  /**
   * Only views are passed in; the model is not, so mData starts null and the layout has no data
   * until setData is called.
   */
  protected MyActivityHpSleepMonitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, TextView breatheTv, TextView customsTbTitle,
      LinearLayout linearLayout2, Toolbar returnTb, LinearLayout sleepFocusBt,
      TextView sleepFocusTimeText, SpreadView spreadView, ImageView startBt, ImageView stopBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.breatheTv = breatheTv;
    this.customsTbTitle = customsTbTitle;
    this.linearLayout2 = linearLayout2;
    this.returnTb = returnTb;
    this.sleepFocusBt = sleepFocusBt;
    this.sleepFocusTimeText = sleepFocusTimeText;
    this.spreadView = spreadView;
    this.startBt = startBt;
    this.stopBt = stopBt;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and when views refresh from it.
   */
  public abstract void setData(@Nullable SleepFocusViewModel data);

  /**
   * Returns null until mData has been assigned.
   */
  @Nullable
  public SleepFocusViewModel getData() {
    return mData;
  }

  @NonNull
  public static MyActivityHpSleepMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyActivityHpSleepMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; the returned binding is the one mapped
    // to this layout id.
    return ViewDataBinding.<MyActivityHpSleepMonitorBinding>inflateInternal(inflater, R.layout.my_activity_hp_sleep_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static MyActivityHpSleepMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyActivityHpSleepMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the caller attaches the root, typically as an activity's
    // content view.
    return ViewDataBinding.<MyActivityHpSleepMonitorBinding>inflateInternal(inflater, R.layout.my_activity_hp_sleep_monitor, null, false, component);
  }

  public static MyActivityHpSleepMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyActivityHpSleepMonitorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base binding that ViewDataBinding.bind returns for this layout id; the view should
    // be the root of my_activity_hp_sleep_monitor.
    return (MyActivityHpSleepMonitorBinding)bind(component, view, R.layout.my_activity_hp_sleep_monitor);
  }
}
