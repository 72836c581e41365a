/*
 * Concrete power-limit binding that nests the binding of an included layout and keeps it in step
 * with its own. The constructor maps a two-slot array, with the LinearLayout root in slot 0 and
 * the included binding in slot 1. It then marks the included binding as contained and invalidates
 * both bindings. Later, invalidation, pending checks, the lifecycle owner and binding execution
 * are each passed on to the included binding, and a whole-object change reported for it sets a
 * dirty bit here.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentPowerLimitBindingImpl extends MainFragmentPowerLimitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 2 matches the binding array size. Entry 0 means the root in slot 0 holds one
        // include of main_include_power_limit, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"main_include_power_limit"},
            new int[] {1},
            new int[] {R.layout.main_include_power_limit});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainFragmentPowerLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainFragmentPowerLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field is tracked: the included binding, handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.obbetia.module_main.databinding.MainIncludePowerLimitBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, and 0x1 is the included-binding bit that
                // onChangeInclude sets.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so both bindings report pending work until executeBindings
        // runs.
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
        // Pending work in the child alone also counts, even when this binding's flags are clear.
        if (include.hasPendingBindings()) {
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
            // Any id other than BR.viewModel returns false; null is accepted for viewModel.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.AdvanceSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.obbetia.module_main.databinding.MainIncludePowerLimitBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.obbetia.module_main.databinding.MainIncludePowerLimitBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to ask for a rebind.
        // A single-property change returns false.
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
