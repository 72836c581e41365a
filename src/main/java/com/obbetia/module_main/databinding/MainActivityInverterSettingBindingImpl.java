/*
 * Binds the inverter settings layout by turning the root view into thirteen slots and passing them
 * to the abstract parent's constructor. Slot 2 is not a plain view but a child binding for the
 * included power-limit layout, which sits inside the LinearLayout at slot 1. One long of dirty
 * bits records pending work. invalidateAll and whole-binding changes reported by the include set
 * bits, and executeBindings clears them and only runs the include's own pending bindings. The view
 * model is stored but no view here reads it, so setting it never schedules a rebind.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainActivityInverterSettingBindingImpl extends MainActivityInverterSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root ScrollView, 1 the LinearLayout holding the include, 2 the
        // include, and 3 to 12 the views located by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include declared inside slot 1 is bound into slot 2 with the power-limit layout, so
        // mapBindings builds a child binding for that slot instead of storing a view.
        sIncludes.setIncludes(1, 
            new String[] {"main_include_power_limit"},
            new int[] {2},
            new int[] {R.layout.main_include_power_limit});
        // Each entry maps a view id to its slot, so views without binding expressions can still be
        // found.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_standard_code, 3);
        sViewsWithIds.put(R.id.tv_nominal_voltage, 4);
        sViewsWithIds.put(R.id.tv_nominal_frequency, 5);
        sViewsWithIds.put(R.id.tv_date_time, 6);
        sViewsWithIds.put(R.id.btn_date_update, 7);
        sViewsWithIds.put(R.id.tv_energy_mode, 8);
        sViewsWithIds.put(R.id.sbt_Backup, 9);
        sViewsWithIds.put(R.id.tv_maximum_discharge_power, 10);
        sViewsWithIds.put(R.id.tv_battery_connect_type, 11);
        sViewsWithIds.put(R.id.bt_commit_sn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public MainActivityInverterSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainActivityInverterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the include, which is why
        // onFieldChange only handles case 0. The casts follow the parent constructor's parameter
        // order, not slot order: the first argument comes from slot 12.
        super(bindingComponent, root, 1
            , (com.obbetia.lib_base.widget.fontview.CustomCenterFontButton) bindings[12]
            , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[7]
            , (com.obbetia.module_main.databinding.MainIncludePowerLimitBinding) bindings[2]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[11]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[6]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[8]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[10]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[3]
            );
        // Registers the include as observed field 0, so its changes reach onFieldChange with local
        // id 0.
        setContainedBinding(this.include);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tags left on the views for mapping keeps them from being treated as still
        // unbound.
        this.mboundView1.setTag(null);
        this.svRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag from the mapping below; it makes hasPendingBindings
                // true without naming any variable.
                mDirtyFlags = 0x4L;
        }
        // The include must be invalidated as well, because executeBindingsOn only runs bindings
        // the include itself considers pending.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so waiting on this binding also
        // waits for the power-limit views.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.AdvanceSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.AdvanceSetViewModel ViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, since no
        // expression in this layout reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so anything it observes follows the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.obbetia.module_main.databinding.MainIncludePowerLimitBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.obbetia.module_main.databinding.MainIncludePowerLimitBinding Include, int fieldId) {
        // Only a whole-binding change sets flag 0; a change to a single field of the include
        // returns false and marks nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work, so a change arriving during the
            // pass sets fresh bits rather than being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
