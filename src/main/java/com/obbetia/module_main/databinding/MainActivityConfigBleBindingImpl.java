/*
 * Concrete BLE configuration binding. mapBindings fills a six-slot array from the inflated tree,
 * and the constructor casts each slot to its field type. It wraps the included indicator layout in
 * its own binding and keeps slot 0 as the root ConstraintLayout. setVariable routes BR.viewModel
 * to setViewModel, which only stores it, and executeBindings just clears the dirty bit, so no view
 * attribute follows the model.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainActivityConfigBleBindingImpl extends MainActivityConfigBleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the root of the included indicator layout rather than a plain view;
        // R.id.tv_network_s maps to 5, the last of six slots.
        sViewsWithIds.put(R.id.layout_add, 1);
        sViewsWithIds.put(R.id.include_add_step, 2);
        sViewsWithIds.put(R.id.iv_logger, 3);
        sViewsWithIds.put(R.id.btn_configuration, 4);
        sViewsWithIds.put(R.id.tv_network_s, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityConfigBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainActivityConfigBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[4]
            , (com.obbetia.module_main.ui.component.StepComponent) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , bindings[1] != null ? com.obbetia.module_main.databinding.MainAddIndicatorBinding.bind((android.view.View) bindings[1]) : null
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so the all-ones initial mDirtyFlags is replaced by 0x2
        // and a rebind is requested.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.ConfigBleViewModel) variable);
        }
        else {
            // Other ids are rejected by returning false rather than by throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.ConfigBleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings report false until invalidateAll sets
            // them again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
