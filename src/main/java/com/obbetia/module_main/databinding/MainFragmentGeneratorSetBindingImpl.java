/*
 * Concrete binding for the generator settings layout, which evaluates no binding expressions.
 * mapBindings finds the six rows by id plus the root LinearLayout, and the constructor hands the
 * six rows to the parent. The dirty flags are only set and cleared, and no view is written during
 * executeBindings.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentGeneratorSetBindingImpl extends MainFragmentGeneratorSetBinding  {

    /**
     * This screen has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are found by id; slot 0 is the root, located by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_generator, 1);
        sViewsWithIds.put(R.id.tv_maximum_input_generator, 2);
        sViewsWithIds.put(R.id.tv_maximum_gen_charge_power, 3);
        sViewsWithIds.put(R.id.tv_generator_start_soc, 4);
        sViewsWithIds.put(R.id.tv_generator_end_soc, 5);
        sViewsWithIds.put(R.id.tv_dry_force, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainFragmentGeneratorSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six id-mapped rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainFragmentGeneratorSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so slot 1 (the switch) comes first and
        // slot 2 comes last.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[1]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[6]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[3]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[2]
            );
        // The root is kept privately so its tag can be cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; invalidating still requests a rebind pass, which only clears
                // the flags.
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
        // Returns false for any id other than viewModel.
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
        // No observable fields are tracked; the parent was given a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings report false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
