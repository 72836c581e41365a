/*
 * Fills the fields of the time-based set binding from the inflated tree. Each view id gets a slot,
 * mapBindings collects the views into an 11-slot array, and the constructor casts them for the
 * parent. Here the root LinearLayout in slot 0 is itself the clLayout field, so there is no
 * separate root field. A single dirty-flag word tracks rebinds: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentTimebasedSetBindingImpl extends MainFragmentTimebasedSetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings resolves no included layouts here.
        sIncludes = null;
        // Ten ids take slots 1 to 10, and slot 0 is the root. That gives 11, the count passed to
        // mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.it_frequency, 1);
        sViewsWithIds.put(R.id.it_charge_start_time, 2);
        sViewsWithIds.put(R.id.it_charge_end_time, 3);
        sViewsWithIds.put(R.id.it_max_charging_power, 4);
        sViewsWithIds.put(R.id.it_end_charge_soc, 5);
        sViewsWithIds.put(R.id.it_discharge_start_time, 6);
        sViewsWithIds.put(R.id.it_discharge_end_time, 7);
        sViewsWithIds.put(R.id.it_max_discharge_power, 8);
        sViewsWithIds.put(R.id.it_end_discharge_soc, 9);
        sViewsWithIds.put(R.id.bt_reset, 10);
    }

    public MainFragmentTimebasedSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainFragmentTimebasedSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. btReset comes first as bindings[10]
        // because bt_reset was put at 10. clLayout receives bindings[0], the root.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[3]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[2]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[7]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[6]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[9]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[1]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[8]
            );
        // Since clLayout is the root, this clears the root's marker tag after mapping.
        this.clLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything. Bit 0x1 is reserved for the viewModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; others return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.PlantModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.PlantModeViewModel ViewModel) {
        // Stores the model without setting flag 0x1 or scheduling a pass, so no view reacts.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all flags. No expression is evaluated, so views keep their layout values.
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
