/*
 * Fills the battery binding's fields from the inflated tree. A static table gives each view id a
 * slot, and mapBindings fills a 10-slot array. The private constructor casts the slots for the
 * parent and keeps the root LinearLayout. The layout has no variables, so the dirty-flag word has
 * a single bit, which invalidateAll sets and executeBindings clears.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.R;

public class MainIncludeBatteryBindingImpl extends MainIncludeBatteryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so no included layouts are resolved during mapping.
        sIncludes = null;
        // Nine ids take slots 1 to 9, and slot 0 is the root. That gives 10, the count passed
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_battery, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.tv_maximum_charge_power, 3);
        sViewsWithIds.put(R.id.tv_maximum_discharge_power, 4);
        sViewsWithIds.put(R.id.tv_charge_to, 5);
        sViewsWithIds.put(R.id.tv_discharge_to, 6);
        sViewsWithIds.put(R.id.tv_discharge_end_soc, 7);
        sViewsWithIds.put(R.id.tv_start_force_charge, 8);
        sViewsWithIds.put(R.id.tv_stop_force_charge, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainIncludeBatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainIncludeBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order. line comes first as bindings[2]
        // because R.id.line was put at 2. A view of another type in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.obbetia.lib_base.widget.fontview.CustomBoldTextView) bindings[1]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[7]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[6]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[3]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[8]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[9]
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
            // The start value and 0x1 both report as pending until executeBindings resets the word
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no observable fields are registered (count 0 above).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written during a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
