/*
 * Concrete binding for the plant-set layout. Its constructor walks the inflated tree once with
 * mapBindings, using sViewsWithIds to put each row view in a fixed slot of a ten-element array. It
 * then hands the slots to the parent constructor in parameter order. There are no binding
 * expressions, so the invalidateAll, hasPendingBindings and executeBindings cycle only sets, tests
 * and clears mDirtyFlags.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentPlantSetBindingImpl extends MainFragmentPlantSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is
        // kept for the root layout, so the ids fill slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_station_edit, 1);
        sViewsWithIds.put(R.id.item_maintenance, 2);
        sViewsWithIds.put(R.id.item_plant_mode, 3);
        sViewsWithIds.put(R.id.item_power_limit, 4);
        sViewsWithIds.put(R.id.item_grid_parameters, 5);
        sViewsWithIds.put(R.id.item_battery, 6);
        sViewsWithIds.put(R.id.item_backup_load, 7);
        sViewsWithIds.put(R.id.item_generator, 8);
        sViewsWithIds.put(R.id.item_hybrid_other, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainFragmentPlantSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the nine id slots plus the root slot, so a slot number of 10 or more in
        // sViewsWithIds would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainFragmentPlantSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, as nothing is observed. Slots are reordered to match the parameter
        // order: itemBackupLoad, the first parameter, receives bindings[7] because
        // R.id.item_backup_load maps to 7.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[7]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[6]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[8]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[9]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[2]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[3]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings read on the root; setRootTag then stores this
        // binding on root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single 0x2 bit and schedules a rebind.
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
            // Any set bit, including the initial all-ones value, counts as pending work.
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
            setViewModel((com.obbetia.module_main.viewmodel.PlantSetViewModel) variable);
        }
        else {
            // Unknown variable ids return false. For viewModel, a value of another type fails the
            // cast with ClassCastException, while null is accepted.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.PlantSetViewModel ViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that runs, which keeps hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
