/*
 * Fills the power-limit binding's fields from the inflated tree. Each view id gets a slot, and
 * mapBindings fills a 9-slot array whose entries the private constructor casts and passes to the
 * parent. The root LinearLayout in slot 0 is kept here. With no variables, one dirty bit records a
 * pending rebind: invalidateAll sets it and executeBindings clears it without writing any view.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.R;

public class MainIncludePowerLimitBindingImpl extends MainIncludePowerLimitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so no included layouts are resolved during mapping.
        sIncludes = null;
        // Eight ids take slots 1 to 8, and slot 0 is the root, giving the count 9 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_power_control, 1);
        sViewsWithIds.put(R.id.tv_meter_type, 2);
        sViewsWithIds.put(R.id.tv_digital_modbus_address, 3);
        sViewsWithIds.put(R.id.tv_meter_location, 4);
        sViewsWithIds.put(R.id.tv_power_direction, 5);
        sViewsWithIds.put(R.id.tv_maximum_feed_grid_power, 6);
        sViewsWithIds.put(R.id.tv_power_derating_control_mode, 7);
        sViewsWithIds.put(R.id.tv_maxim_permit_consumption_from_grid, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainIncludePowerLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainIncludePowerLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument is CommonItemText, so a wrong index would compile and still bind the
        // wrong view. For example, tvDigitalModbusAddress is first and must be bindings[3],
        // because that id was put at 3.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[3]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[8]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[6]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[2]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[1]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[7]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[5]
            );
        // Slot 0 is the root LinearLayout, which gets no field in the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so lookups from that view return this object.
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it means rebind everything.
                mDirtyFlags = 0x1L;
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
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the word to 0, so hasPendingBindings is false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
