/*
 * Declares the typed view handles for the standard calculator layout and the static factories that
 * create them. Every factory ends in the data binding runtime with the calculator_standard_layout
 * resource. The inflate forms inflate the layout and bind it in one step, while the bind forms
 * wrap a view tree that is already inflated. The shorter overloads fill in DataBindingUtil's
 * default component. CalculatorStandardLayoutBindingImpl resolves the views and passes them to the
 * protected constructor, which stores each one once in a public final field.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CalculatorStandardLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Fields are in alphabetical order, the same order as the constructor parameters. A subclass
     * must pass its views in exactly this order, because almost all of them are Buttons and a
     * swapped argument would still compile.
     */
    @NonNull
    public final android.widget.Button addBtn;

    @NonNull
    public final android.widget.Button cBtn;

    @NonNull
    public final android.widget.Button delBtn;

    @NonNull
    public final android.widget.Button divideBtn;

    @NonNull
    public final android.widget.Button eightBtn;

    @NonNull
    public final android.widget.Button equalBtn;

    @NonNull
    public final android.widget.Button fiveBtn;

    @NonNull
    public final android.widget.Button fourBtn;

    @NonNull
    public final android.widget.Button multiplyBtn;

    @NonNull
    public final android.widget.Button nineBtn;

    @NonNull
    public final android.widget.Button oneBtn;

    @NonNull
    public final android.widget.Button pointBtn;

    @NonNull
    public final android.widget.Button resBtn;

    @NonNull
    public final android.widget.Button sevenBtn;

    /**
     * showInputTv and showResultTv are the only TextView handles; every other handle is a Button.
     */
    @NonNull
    public final android.widget.TextView showInputTv;

    @NonNull
    public final android.widget.TextView showResultTv;

    @NonNull
    public final android.widget.Button sixBtn;

    @NonNull
    public final android.widget.Button subBtn;

    @NonNull
    public final android.widget.Button threeBtn;

    @NonNull
    public final android.widget.Button transformBtn;

    @NonNull
    public final android.widget.Button twoBtn;

    @NonNull
    public final android.widget.Button zeroBtn;

    /**
     * _localFieldCount goes to ViewDataBinding to size its tracking of observable fields;
     * CalculatorStandardLayoutBindingImpl passes 0.
     */
    protected CalculatorStandardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addBtn
        , android.widget.Button cBtn
        , android.widget.Button delBtn
        , android.widget.Button divideBtn
        , android.widget.Button eightBtn
        , android.widget.Button equalBtn
        , android.widget.Button fiveBtn
        , android.widget.Button fourBtn
        , android.widget.Button multiplyBtn
        , android.widget.Button nineBtn
        , android.widget.Button oneBtn
        , android.widget.Button pointBtn
        , android.widget.Button resBtn
        , android.widget.Button sevenBtn
        , android.widget.TextView showInputTv
        , android.widget.TextView showResultTv
        , android.widget.Button sixBtn
        , android.widget.Button subBtn
        , android.widget.Button threeBtn
        , android.widget.Button transformBtn
        , android.widget.Button twoBtn
        , android.widget.Button zeroBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = addBtn;
        this.cBtn = cBtn;
        this.delBtn = delBtn;
        this.divideBtn = divideBtn;
        this.eightBtn = eightBtn;
        this.equalBtn = equalBtn;
        this.fiveBtn = fiveBtn;
        this.fourBtn = fourBtn;
        this.multiplyBtn = multiplyBtn;
        this.nineBtn = nineBtn;
        this.oneBtn = oneBtn;
        this.pointBtn = pointBtn;
        this.resBtn = resBtn;
        this.sevenBtn = sevenBtn;
        this.showInputTv = showInputTv;
        this.showResultTv = showResultTv;
        this.sixBtn = sixBtn;
        this.subBtn = subBtn;
        this.threeBtn = threeBtn;
        this.transformBtn = transformBtn;
        this.twoBtn = twoBtn;
        this.zeroBtn = zeroBtn;
    }

    /**
     * Uses the default component. root provides layout parameters for the inflated view and, when
     * attachToRoot is true, also receives that view as a child.
     */
    @NonNull
    public static CalculatorStandardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes the component explicitly. The three-argument overload
     * delegates here, so the layout id is named only here and in the parentless overload below.
     */
    @NonNull
    @Deprecated
    public static CalculatorStandardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CalculatorStandardLayoutBinding>inflateInternal(inflater, com.example.module_hzd_host.R.layout.calculator_standard_layout, root, attachToRoot, component);
    }
    @NonNull
    public static CalculatorStandardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
        // hierarchy itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CalculatorStandardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CalculatorStandardLayoutBinding>inflateInternal(inflater, com.example.module_hzd_host.R.layout.calculator_standard_layout, null, false, component);
    }
    /**
     * Wraps a view that is already inflated, using the default component. The result is cast to
     * this type, so the view is expected to come from calculator_standard_layout.
     */
    @NonNull
    public static CalculatorStandardLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CalculatorStandardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for the given layout id and returns it
        // untyped; the cast narrows it to this class.
        return (CalculatorStandardLayoutBinding)bind(component, view, com.example.module_hzd_host.R.layout.calculator_standard_layout);
    }
}
