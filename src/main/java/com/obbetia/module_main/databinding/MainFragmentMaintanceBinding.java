/*
 * Declares the view holder for R.layout.main_fragment_maintance: two CustomFontButton fields and
 * seven CommonItemText fields, plus a bindable AdvanceSetViewModel slot whose setter the
 * subclasses supply. The constructor only stores the views it is given. The static inflate and
 * bind methods create or attach a binding for that layout and return it typed as this class. The
 * non-deprecated overloads forward to the deprecated ones with DataBindingUtil's default
 * component.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel;

public abstract class MainFragmentMaintanceBinding extends ViewDataBinding {
    @NonNull
    public final com.obbetia.lib_base.widget.fontview.CustomFontButton btnDateUpdate;
    @NonNull
    public final com.obbetia.lib_base.widget.fontview.CustomFontButton btnFactoryReset;
    @NonNull
    public final com.obbetia.lib_base.widget.CommonItemText tvConverterVersion;
    @NonNull
    public final com.obbetia.lib_base.widget.CommonItemText tvCsbVersion;
    @NonNull
    public final com.obbetia.lib_base.widget.CommonItemText tvDateTime;
    @NonNull
    public final com.obbetia.lib_base.widget.CommonItemText tvMasterVersion;
    @NonNull
    public final com.obbetia.lib_base.widget.CommonItemText tvModelName;
    @NonNull
    public final com.obbetia.lib_base.widget.CommonItemText tvSerialNumber;
    @NonNull
    public final com.obbetia.lib_base.widget.CommonItemText tvSlaveVersion;
    /**
     * The field is null until a subclass setter stores a model, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected AdvanceSetViewModel mViewModel;

    /**
     * Each argument is stored in the field of the same name. Callers must pass the views in
     * exactly this order, because seven of them share the CommonItemText type and a swapped pair
     * would still compile.
     */
    protected MainFragmentMaintanceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.obbetia.lib_base.widget.fontview.CustomFontButton btnDateUpdate, com.obbetia.lib_base.widget.fontview.CustomFontButton btnFactoryReset, com.obbetia.lib_base.widget.CommonItemText tvConverterVersion, com.obbetia.lib_base.widget.CommonItemText tvCsbVersion, com.obbetia.lib_base.widget.CommonItemText tvDateTime, com.obbetia.lib_base.widget.CommonItemText tvMasterVersion, com.obbetia.lib_base.widget.CommonItemText tvModelName, com.obbetia.lib_base.widget.CommonItemText tvSerialNumber, com.obbetia.lib_base.widget.CommonItemText tvSlaveVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDateUpdate = btnDateUpdate;
        this.btnFactoryReset = btnFactoryReset;
        this.tvConverterVersion = tvConverterVersion;
        this.tvCsbVersion = tvCsbVersion;
        this.tvDateTime = tvDateTime;
        this.tvMasterVersion = tvMasterVersion;
        this.tvModelName = tvModelName;
        this.tvSerialNumber = tvSerialNumber;
        this.tvSlaveVersion = tvSlaveVersion;
    }

    public abstract void setViewModel(@Nullable AdvanceSetViewModel viewModel);

    @Nullable
    public AdvanceSetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. When root is non-null but attachToRoot is false, root only
     * supplies layout params for the inflated view.
     */
    @NonNull
    public static MainFragmentMaintanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainFragmentMaintanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainFragmentMaintanceBinding>inflateInternal(inflater, R.layout.main_fragment_maintance, root, attachToRoot, component);
    }
    @NonNull
    public static MainFragmentMaintanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainFragmentMaintanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the root of the returned
        // binding to a view tree itself.
        return ViewDataBinding.<MainFragmentMaintanceBinding>inflateInternal(inflater, R.layout.main_fragment_maintance, null, false, component);
    }
    public static MainFragmentMaintanceBinding bind(@NonNull View view) {
        // Binds a view already inflated from R.layout.main_fragment_maintance, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainFragmentMaintanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built for the view, and the result is cast
        // back to this type.
        return (MainFragmentMaintanceBinding)bind(component, view, R.layout.main_fragment_maintance);
    }
}
