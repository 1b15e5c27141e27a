/*
 * Declares the typed view handles for the fragment_height_measure_fool layout: one FrameLayout and
 * six ImageViews, five of them numbered ivTab1 to ivTab5. All the static inflate and bind
 * factories go through ViewDataBinding with that layout id. The overloads without a component
 * parameter supply DataBindingUtil's default component. A concrete binding passes the resolved
 * views to the protected constructor, which stores each one once in a public final field.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentHeightMeasureFoolBinding extends androidx.databinding.ViewDataBinding {

    /**
     * bannerContainer is the only FrameLayout handle; every other handle is an ImageView.
     */
    @NonNull
    public final android.widget.FrameLayout bannerContainer;

    @NonNull
    public final android.widget.ImageView ivTab1;

    @NonNull
    public final android.widget.ImageView ivTab2;

    @NonNull
    public final android.widget.ImageView ivTab3;

    @NonNull
    public final android.widget.ImageView ivTab4;

    @NonNull
    public final android.widget.ImageView ivTab5;

    @NonNull
    public final android.widget.ImageView ivTopBg;

    /**
     * Parameters are in alphabetical order, like the fields, so a subclass must pass its views in
     * this order. Six of the seven are ImageViews, and a swapped argument among them would still
     * compile.
     */
    protected FragmentHeightMeasureFoolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bannerContainer
        , android.widget.ImageView ivTab1
        , android.widget.ImageView ivTab2
        , android.widget.ImageView ivTab3
        , android.widget.ImageView ivTab4
        , android.widget.ImageView ivTab5
        , android.widget.ImageView ivTopBg
    ) {
        // ViewDataBinding receives the component, root and local field count before any handle is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.ivTab1 = ivTab1;
        this.ivTab2 = ivTab2;
        this.ivTab3 = ivTab3;
        this.ivTab4 = ivTab4;
        this.ivTab5 = ivTab5;
        this.ivTopBg = ivTopBg;
    }

    /**
     * Uses the default component. root provides layout parameters, and with attachToRoot true it
     * also receives the inflated view.
     */
    @NonNull
    public static FragmentHeightMeasureFoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes the component explicitly; the three-argument overload
     * delegates here.
     */
    @NonNull
    @Deprecated
    public static FragmentHeightMeasureFoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentHeightMeasureFoolBinding>inflateInternal(inflater, com.example.module_hzd_host.R.layout.fragment_height_measure_fool, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller adds getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static FragmentHeightMeasureFoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHeightMeasureFoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentHeightMeasureFoolBinding>inflateInternal(inflater, com.example.module_hzd_host.R.layout.fragment_height_measure_fool, null, false, component);
    }
    /**
     * Wraps an already inflated view using the default component.
     */
    @NonNull
    public static FragmentHeightMeasureFoolBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHeightMeasureFoolBinding bind(@NonNull View view, @Nullable Object component) {
        // The untyped binding found for the layout id is cast here, so the view must come from
        // fragment_height_measure_fool.
        return (FragmentHeightMeasureFoolBinding)bind(component, view, com.example.module_hzd_host.R.layout.fragment_height_measure_fool);
    }
}
