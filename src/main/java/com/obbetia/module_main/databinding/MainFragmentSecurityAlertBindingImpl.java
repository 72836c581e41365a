/*
 * Concrete security-alert binding. The constructor maps the inflated tree once into a twenty-slot
 * array, with the ScrollView root in slot 0 and nineteen views placed by sViewsWithIds. It then
 * passes them to the parent constructor in that constructor's parameter order. There are no
 * binding expressions or observed fields, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear mDirtyFlags, and setViewModel only stores the reference.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentSecurityAlertBindingImpl extends MainFragmentSecurityAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 19 and slot 0 holds the root. Each slot number must stay unique and
        // below the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_under_voltage, 1);
        sViewsWithIds.put(R.id.tv_under_voltage_threshold, 2);
        sViewsWithIds.put(R.id.bt_over_voltage, 3);
        sViewsWithIds.put(R.id.tv_over_voltage_threshold, 4);
        sViewsWithIds.put(R.id.bt_over_current, 5);
        sViewsWithIds.put(R.id.tv_over_current_threshold, 6);
        sViewsWithIds.put(R.id.bt_leakage, 7);
        sViewsWithIds.put(R.id.tv_leakage_threshold, 8);
        sViewsWithIds.put(R.id.bt_temperature_alarm, 9);
        sViewsWithIds.put(R.id.tv_temperature_high_a, 10);
        sViewsWithIds.put(R.id.tv_temperature_high_b, 11);
        sViewsWithIds.put(R.id.tv_temperature_high_c, 12);
        sViewsWithIds.put(R.id.tv_temperature_high_n, 13);
        sViewsWithIds.put(R.id.bt_arc_level, 14);
        sViewsWithIds.put(R.id.tv_edit_level, 15);
        sViewsWithIds.put(R.id.bt_power_limit, 16);
        sViewsWithIds.put(R.id.tv_degree, 17);
        sViewsWithIds.put(R.id.bt_phase_protection_switch, 18);
        sViewsWithIds.put(R.id.btnLogin, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public MainFragmentSecurityAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the nineteen id slots plus the root slot, so a slot of 20 or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MainFragmentSecurityAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes its slot from sViewsWithIds: btArcLevel comes first and takes
        // bindings[14] because R.id.bt_arc_level maps to 14, and tvUnderVoltageThreshold comes
        // last and takes bindings[2]. Moving an id to another slot means changing the matching
        // index here too.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[14]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[7]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[3]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[18]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[16]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[9]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[1]
            , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[19]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[17]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[15]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[8]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[6]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[10]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[11]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[12]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[13]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout marker tag, then setRootTag attaches this binding to root so it
        // can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to the single 0x2 bit and schedules a rebind.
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
            // Any set bit, including the initial all-ones value, counts as pending.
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
            setViewModel((com.obbetia.module_main.viewmodel.SecurityAlertViewModel) variable);
        }
        else {
            // Returns false for any id other than BR.viewModel. A value of the wrong type fails
            // the cast, while null is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.SecurityAlertViewModel ViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is reported and false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all that runs; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
