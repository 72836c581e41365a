/*
 * Declares the data-binding type for the menu select item layout, exposing its name CustomTextView
 * and its divider View and offering static factories. Each factory without a component argument
 * fills in DataBindingUtil's default component and calls its deprecated overload. That overload
 * passes the item_menu_select layout id to ViewDataBinding's inflate or bind logic.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuSelectBinding extends ViewDataBinding {
    @NonNull
    public final com.obbetia.lib_base.widget.fontview.CustomTextView tvName;
    @NonNull
    public final android.view.View viewLine;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and gives the number of observable
     * fields the concrete subclass tracks.
     */
    protected ItemMenuSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obbetia.lib_base.widget.fontview.CustomTextView tvName
        , android.view.View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemMenuSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMenuSelectBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // With no parent, the view is inflated standalone and is not given a parent's layout
        // params.
        return ViewDataBinding.<ItemMenuSelectBinding>inflateInternal(inflater, com.obbetia.lib_base.R.layout.item_menu_select, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemMenuSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMenuSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root, so root must be non-null
        // in that case.
        return ViewDataBinding.<ItemMenuSelectBinding>inflateInternal(inflater, com.obbetia.lib_base.R.layout.item_menu_select, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemMenuSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMenuSelectBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast assumes the view belongs to the item_menu_select layout.
        return (ItemMenuSelectBinding)bind(_bindingComponent, view, com.obbetia.lib_base.R.layout.item_menu_select);
    }
}
