/*
 * Declares the typed fields of the calculator_scientific_layout data-binding layout: the
 * calculator's buttons plus an input TextView and a result TextView. The class is abstract and its
 * constructor is protected, so the static inflate and bind methods never construct it themselves.
 * They hand the layout ID to ViewDataBinding's helpers, which ask the data binding mapper for the
 * instance that matches the layout. Overloads without a component argument fill in
 * DataBindingUtil's default component. The overloads that accept a component are marked
 * deprecated.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public abstract class CalculatorScientificLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button PIBtn;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final Button antiBtn;

  @NonNull
  public final Button cBtn;

  @NonNull
  public final Button cosBtn;

  @NonNull
  public final Button delBtn;

  @NonNull
  public final Button divideBtn;

  @NonNull
  public final Button eBtn;

  @NonNull
  public final Button eightBtn;

  @NonNull
  public final Button equalBtn;

  @NonNull
  public final Button factorialBtn;

  @NonNull
  public final Button fiveBtn;

  @NonNull
  public final Button fourBtn;

  @NonNull
  public final Button leftBracketBtn;

  @NonNull
  public final Button lnBtn;

  @NonNull
  public final Button logBtn;

  @NonNull
  public final Button multiplyBtn;

  @NonNull
  public final Button nineBtn;

  @NonNull
  public final Button oneBtn;

  @NonNull
  public final Button perCentBtn;

  @NonNull
  public final Button pointBtn;

  @NonNull
  public final Button powerBtn;

  @NonNull
  public final Button reciprocalBtn;

  @NonNull
  public final Button resBtn;

  @NonNull
  public final Button rightBracketBtn;

  @NonNull
  public final Button sevenBtn;

  @NonNull
  public final TextView showInputTv;

  @NonNull
  public final TextView showResultTv;

  @NonNull
  public final Button sinBtn;

  @NonNull
  public final Button sixBtn;

  @NonNull
  public final Button squareRootBtn;

  @NonNull
  public final Button subBtn;

  @NonNull
  public final Button tanBtn;

  @NonNull
  public final Button threeBtn;

  @NonNull
  public final Button transformBtn;

  @NonNull
  public final Button twoBtn;

  @NonNull
  public final Button zeroBtn;

  /**
   * The extra arguments go to ViewDataBinding: the binding component, the root view and the number
   * of observable local fields it must track. The remaining arguments are the already resolved
   * views, stored once in final fields.
   */
  protected CalculatorScientificLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button PIBtn, Button addBtn, Button antiBtn, Button cBtn,
      Button cosBtn, Button delBtn, Button divideBtn, Button eBtn, Button eightBtn,
      Button equalBtn, Button factorialBtn, Button fiveBtn, Button fourBtn, Button leftBracketBtn,
      Button lnBtn, Button logBtn, Button multiplyBtn, Button nineBtn, Button oneBtn,
      Button perCentBtn, Button pointBtn, Button powerBtn, Button reciprocalBtn, Button resBtn,
      Button rightBracketBtn, Button sevenBtn, TextView showInputTv, TextView showResultTv,
      Button sinBtn, Button sixBtn, Button squareRootBtn, Button subBtn, Button tanBtn,
      Button threeBtn, Button transformBtn, Button twoBtn, Button zeroBtn) {
    // super must run first, because ViewDataBinding records the root and sets up tracking for
    // _localFieldCount observable fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.PIBtn = PIBtn;
    this.addBtn = addBtn;
    this.antiBtn = antiBtn;
    this.cBtn = cBtn;
    this.cosBtn = cosBtn;
    this.delBtn = delBtn;
    this.divideBtn = divideBtn;
    this.eBtn = eBtn;
    this.eightBtn = eightBtn;
    this.equalBtn = equalBtn;
    this.factorialBtn = factorialBtn;
    this.fiveBtn = fiveBtn;
    this.fourBtn = fourBtn;
    this.leftBracketBtn = leftBracketBtn;
    this.lnBtn = lnBtn;
    this.logBtn = logBtn;
    this.multiplyBtn = multiplyBtn;
    this.nineBtn = nineBtn;
    this.oneBtn = oneBtn;
    this.perCentBtn = perCentBtn;
    this.pointBtn = pointBtn;
    this.powerBtn = powerBtn;
    this.reciprocalBtn = reciprocalBtn;
    this.resBtn = resBtn;
    this.rightBracketBtn = rightBracketBtn;
    this.sevenBtn = sevenBtn;
    this.showInputTv = showInputTv;
    this.showResultTv = showResultTv;
    this.sinBtn = sinBtn;
    this.sixBtn = sixBtn;
    this.squareRootBtn = squareRootBtn;
    this.subBtn = subBtn;
    this.tanBtn = tanBtn;
    this.threeBtn = threeBtn;
    this.transformBtn = transformBtn;
    this.twoBtn = twoBtn;
    this.zeroBtn = zeroBtn;
  }

  @NonNull
  public static CalculatorScientificLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that callers need not supply one. Behaviour
    // otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalculatorScientificLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates calculator_scientific_layout into root, honouring attachToRoot, and
    // obtains the binding from the data binding mapper. The generic argument types the result
    // without an explicit cast.
    return ViewDataBinding.<CalculatorScientificLayoutBinding>inflateInternal(inflater, R.layout.calculator_scientific_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CalculatorScientificLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the component overload below, again with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalculatorScientificLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the inflated layout stays detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<CalculatorScientificLayoutBinding>inflateInternal(inflater, R.layout.calculator_scientific_layout, null, false, component);
  }

  public static CalculatorScientificLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component. The resulting binding type depends on the layout the
    // mapper finds for view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalculatorScientificLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's protected bind asks the mapper for the binding that matches this layout ID
    // and view. The cast narrows the returned ViewDataBinding to this class.
    return (CalculatorScientificLayoutBinding)bind(component, view, R.layout.calculator_scientific_layout);
  }
}
