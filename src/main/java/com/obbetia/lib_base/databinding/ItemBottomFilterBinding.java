/*
 * Declares the data-binding type for the bottom filter item layout, exposing its single
 * CustomTextView and offering static factories. Each factory without a component argument fills in
 * DataBindingUtil's default component and delegates to its deprecated overload. That overload
 * passes the item_bottom_filter layout id to ViewDataBinding's inflate or bind logic.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBottomFilterBinding extends ViewDataBinding {
    @NonNull
    public final com.obbetia.lib_base.widget.fontview.CustomTextView tvName;

    /**
     * _localFieldCount is the number of observable fields the concrete subclass tracks, and it is
     * handed straight to ViewDataBinding.
     */
    protected ItemBottomFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obbetia.lib_base.widget.fontview.CustomTextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static ItemBottomFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomFilterBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // With a null parent and no attaching, the view is inflated standalone and gets no layout
        // params from a parent.
        return ViewDataBinding.<ItemBottomFilterBinding>inflateInternal(inflater, com.obbetia.lib_base.R.layout.item_bottom_filter, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemBottomFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root, so root must then be a
        // real container.
        return ViewDataBinding.<ItemBottomFilterBinding>inflateInternal(inflater, com.obbetia.lib_base.R.layout.item_bottom_filter, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemBottomFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomFilterBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast assumes the view was inflated from item_bottom_filter.
        return (ItemBottomFilterBinding)bind(_bindingComponent, view, com.obbetia.lib_base.R.layout.item_bottom_filter);
    }
}
