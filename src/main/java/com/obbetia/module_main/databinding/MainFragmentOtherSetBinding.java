/*
 * Declares the view holder for R.layout.main_fragment_other_set: three CommonItemSwitchButton
 * fields, one CommonItemText, one CustomFontButton, and a bindable AdvanceSetViewModel slot whose
 * setter the subclasses supply. The static inflate and bind methods create or attach a binding for
 * that layout and return it typed as this class.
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

import com.obbetia.lib_base.widget.CommonItemSwitchButton;
import com.obbetia.lib_base.widget.CommonItemText;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel;

public abstract class MainFragmentOtherSetBinding extends ViewDataBinding {
    @NonNull
    public final CommonItemSwitchButton btAfd;
    
    @NonNull
    public final CommonItemText btAfdStrength;
    
    @NonNull
    public final CommonItemSwitchButton btParallelMode;
    
    @NonNull
    public final CommonItemSwitchButton btSupportNormalLoad;
    
    @NonNull
    public final CustomFontButton btnAfdReset;
    
    /**
     * getViewModel returns this field as is, so it is null until a subclass setter stores a model.
     */
    @Bindable
    protected AdvanceSetViewModel mViewModel;

    /**
     * Three arguments share the CommonItemSwitchButton type, so a misordered call still compiles;
     * each one is stored in the field of its name.
     */
    protected MainFragmentOtherSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonItemSwitchButton btAfd, CommonItemText btAfdStrength,
        CommonItemSwitchButton btParallelMode, CommonItemSwitchButton btSupportNormalLoad,
        CustomFontButton btnAfdReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAfd = btAfd;
        this.btAfdStrength = btAfdStrength;
        this.btParallelMode = btParallelMode;
        this.btSupportNormalLoad = btSupportNormalLoad;
        this.btnAfdReset = btnAfdReset;
    }

    public abstract void setViewModel(@Nullable AdvanceSetViewModel viewModel);

    @Nullable
    public AdvanceSetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainFragmentOtherSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. When root is non-null but attachToRoot is false,
        // root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainFragmentOtherSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainFragmentOtherSetBinding>inflateInternal(inflater, R.layout.main_fragment_other_set, root, attachToRoot, component);
    }
    @NonNull
    public static MainFragmentOtherSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainFragmentOtherSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and takes no layout
        // params from a parent.
        return ViewDataBinding.<MainFragmentOtherSetBinding>inflateInternal(inflater, R.layout.main_fragment_other_set, null, false, component);
    }
    public static MainFragmentOtherSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainFragmentOtherSetBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding built for R.layout.main_fragment_other_set on an already inflated
        // view and casts it to this type.
        return (MainFragmentOtherSetBinding)bind(component, view, R.layout.main_fragment_other_set);
    }
}
