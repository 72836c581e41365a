/*
 * Concrete binding for main_fragment_backup_load. It maps the inflated tree into a six-slot array,
 * passes the five named rows to the superclass and keeps the root LinearLayout privately. Its
 * dirty flags only record that a rebind is pending; executeBindings clears them and updates no
 * view, because no expression reads the view model.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentBackupLoadBindingImpl extends MainFragmentBackupLoadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_backup_load, 1);
        sViewsWithIds.put(R.id.tv_min_backup_output, 2);
        sViewsWithIds.put(R.id.tv_max_backup_output, 3);
        sViewsWithIds.put(R.id.tv_rated_output, 4);
        sViewsWithIds.put(R.id.bt_support_normal_load, 5);
    }
    @NonNull
    private final android.widget.LinearLayout boundLayout;

    public MainFragmentBackupLoadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainFragmentBackupLoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots. For example, tvMaxBackupOutput
        // takes bindings[3] and tvMinBackupOutput takes bindings[2], matching the static block.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[1]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[3]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[2]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[4]
            );
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        this.boundLayout.setTag(null);
        // Records this binding on the root view so library lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x2, then asks the library to schedule
            // executeBindings.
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
        // Any id other than BR.viewModel is reported as not set. A value of another type for that
        // id throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.AdvanceSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.AdvanceSetViewModel ViewModel) {
        // Plain assignment: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
