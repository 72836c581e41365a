/*
 * Concrete binding for the battery settings screen, whose main job beyond wiring views is
 * coordinating the two included battery bindings. mapBindings fills ten slots and uses the include
 * table to create those child bindings inside the two LinearLayout containers. setContainedBinding
 * then registers each child as an observed field, and a change reported by either child sets that
 * child's own dirty bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to both children, so parent and children invalidate, report and flush together.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentBatterySetBindingImpl extends MainFragmentBatterySetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, one per entry in the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Slot 1 (flBattery1) holds an include tagged main_include_battery whose binding goes into
        // slot 3, and slot 2 does the same into slot 4; both use the same layout, so each must
        // keep its own slot.
        sIncludes.setIncludes(1, 
            new String[] {"main_include_battery"},
            new int[] {3},
            new int[] {R.layout.main_include_battery});
        sIncludes.setIncludes(2, 
            new String[] {"main_include_battery"},
            new int[] {4},
            new int[] {R.layout.main_include_battery});
        // Slots 5 to 9 are views found only by id; slots 0 to 4 come from tags or the include
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_maximum_grid_forced_charge_power, 5);
        sViewsWithIds.put(R.id.bt_charge_grid, 6);
        sViewsWithIds.put(R.id.tv_maximum_grid_charge_power, 7);
        sViewsWithIds.put(R.id.bt_feed_battery_power_grid, 8);
        sViewsWithIds.put(R.id.tv_battery_connect_type, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public MainFragmentBatterySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainFragmentBatterySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives the base class two observable slots; onFieldChange treats local field 0 as
        // includeBattery2 and field 1 as includeBattery.
        super(bindingComponent, root, 2
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[6]
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.obbetia.module_main.databinding.MainIncludeBatteryBinding) bindings[3]
            , (com.obbetia.module_main.databinding.MainIncludeBatteryBinding) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[9]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[7]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[5]
            );
        this.flBattery1.setTag(null);
        this.flBattery2.setTag(null);
        // Registers each child binding as an observed field of this one, so a change in the child
        // reaches onFieldChange.
        setContainedBinding(this.includeBattery);
        setContainedBinding(this.includeBattery2);
        // The root ScrollView has no public field and is kept privately so its tag can be cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is this binding's all bit; the children are reset too, so a full invalidate
                // also refreshes the included views.
                mDirtyFlags = 0x8L;
        }
        includeBattery.invalidateAll();
        includeBattery2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because this binding's
        // executeBindings is what flushes the children.
        if (includeBattery.hasPendingBindings()) {
            return true;
        }
        if (includeBattery2.hasPendingBindings()) {
            return true;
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
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any lifecycle-aware values they observe follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeBattery.setLifecycleOwner(lifecycleOwner);
        includeBattery2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id is not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBattery2((com.obbetia.module_main.databinding.MainIncludeBatteryBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBattery((com.obbetia.module_main.databinding.MainIncludeBatteryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBattery2(com.obbetia.module_main.databinding.MainIncludeBatteryBinding IncludeBattery2, int fieldId) {
        // Only a whole-binding change (BR._all) from the child marks the parent dirty; a change to
        // a single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBattery(com.obbetia.module_main.databinding.MainIncludeBatteryBinding IncludeBattery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are only cleared, since no expression of this layout tests them; the real work
        // is delegating to the children.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings inside this pass, first
        // includeBattery, then includeBattery2.
        executeBindingsOn(includeBattery);
        executeBindingsOn(includeBattery2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBattery2
        flag 1 (0x2L): includeBattery
        flag 3 (0x8L): null
    flag mapping end*/
}
