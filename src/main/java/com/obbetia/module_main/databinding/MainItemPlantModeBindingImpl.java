/*
 * Builds the plant-mode row binding from its root view. Three children with ids get slots 1 to 3,
 * and mapBindings collects them with the root at 0. The constructor then casts each slot into the
 * parent's fields. setVariable routes BR.data to setData, which keeps the record in mData. Dirty
 * flags, guarded by the instance lock, start set and are cleared by executeBindings, which sets no
 * view.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainItemPlantModeBindingImpl extends MainItemPlantModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay unique and below 4, the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_plant_mode, 1);
        sViewsWithIds.put(R.id.tv_plant_mode_declare, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
    }

    public MainItemPlantModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainItemPlantModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivCheck comes first in the parent's parameters but lives in slot 3; the root in slot 0
        // becomes llContent.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[1]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[2]
            );
        // Clears the root's layout tag; setRootTag then stores this binding on the root view.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x2, so hasPendingBindings reports
                // true until the rebind requested by this call runs.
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
        // A value of any type other than PlantBean.Record throws ClassCastException here; other
        // ids return false.
        if (BR.data == variableId) {
            setData((com.obbetia.lib_base.data.bean.PlantBean.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obbetia.lib_base.data.bean.PlantBean.Record Data) {
        this.mData = Data;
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
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
