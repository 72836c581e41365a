/*
 * Binds R.layout.main_fragment_other_set: a LinearLayout root and five views found by id.
 * mapBindings fills the slots, and the constructor passes the views up and marks the binding
 * dirty. Apart from the stored view model, only the dirty-flag word changes afterwards.
 * executeBindings clears it and writes to no view.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentOtherSetBindingImpl extends MainFragmentOtherSetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_parallel_mode, 1);
        sViewsWithIds.put(R.id.bt_support_normal_load, 2);
        sViewsWithIds.put(R.id.bt_afd, 3);
        sViewsWithIds.put(R.id.bt_afd_strength, 4);
        sViewsWithIds.put(R.id.btn_afd_reset, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainFragmentOtherSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainFragmentOtherSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in superclass order, slots 3, 4, 1, 2, 5, with no observable fields
        // tracked.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[3]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[1]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[2]
            , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel. A null value passes the cast and stores null, while
        // a value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.AdvanceSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.AdvanceSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to and no
        // rebind starts from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false from here until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
