/*
 * Binds R.layout.main_fragment_maintance: a ScrollView root and nine views found by id. The
 * constructor fills slots through mapBindings, passes the views to the superclass, tags the root
 * and marks the binding dirty. After that, only the dirty-flag word and the stored
 * AdvanceSetViewModel change. executeBindings zeroes the flags without touching a view, and this
 * class never reads the model.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentMaintanceBindingImpl extends MainFragmentMaintanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and the nine ids fill slots 1 to 9, so mapBindings below allocates
        // 10. Moving an id to another slot also means changing the cast list in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_model_name, 1);
        sViewsWithIds.put(R.id.tv_serial_number, 2);
        sViewsWithIds.put(R.id.tv_master_version, 3);
        sViewsWithIds.put(R.id.tv_slave_version, 4);
        sViewsWithIds.put(R.id.tv_csb_version, 5);
        sViewsWithIds.put(R.id.tv_converter_version, 6);
        sViewsWithIds.put(R.id.tv_date_time, 7);
        sViewsWithIds.put(R.id.btn_date_update, 8);
        sViewsWithIds.put(R.id.btn_factory_reset, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public MainFragmentMaintanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainFragmentMaintanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: the buttons from slots 8 and 9 come first,
        // then the CommonItemText rows from slots 6, 5, 7, 3, 1, 2, 4.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[8]
            , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[9]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[6]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[7]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[3]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[1]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[2]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single non-zero bit marks a rebind as pending; requestRebind schedules
                // executeBindings rather than running it here.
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
            setViewModel((com.obbetia.module_main.viewmodel.AdvanceSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.AdvanceSetViewModel ViewModel) {
        // Stores the reference only. No flag is set and no rebind is requested, so passing a new
        // model leaves the views as they are.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
