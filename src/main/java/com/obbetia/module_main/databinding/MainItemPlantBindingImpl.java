/*
 * Builds the plant row binding. Eleven children with ids get slots 1 to 11 in a static table, and
 * mapBindings collects them into a 12-slot array with the root at 0. The private constructor casts
 * each slot into the parent's fields. A record given through setData or setVariable is kept in
 * mData. Dirty flags, guarded by the instance lock, start set; executeBindings clears them and
 * sets no view, so the record is not copied into any view here.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainItemPlantBindingImpl extends MainItemPlantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by all instances. Each slot number must be
        // unique and below 12, the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_default_pic, 1);
        sViewsWithIds.put(R.id.tv_plant_name, 2);
        sViewsWithIds.put(R.id.tv_plant_address, 3);
        sViewsWithIds.put(R.id.tv_plant_pv, 4);
        sViewsWithIds.put(R.id.tv_plant_pv_date, 5);
        sViewsWithIds.put(R.id.tv_plant_es, 6);
        sViewsWithIds.put(R.id.tv_plant_es_date, 7);
        sViewsWithIds.put(R.id.tv_plant_ec, 8);
        sViewsWithIds.put(R.id.tv_plant_ec_date, 9);
        sViewsWithIds.put(R.id.v_bottom_line, 10);
        sViewsWithIds.put(R.id.tv_plant_state, 11);
    }

    public MainItemPlantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainItemPlantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, not slot order: tvPlantEc takes slot 8 and
        // tvPlantEcDate slot 9, while vBottomLine, the last parameter, takes slot 10. Swapping two
        // slots of the same type would still compile but give that field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[3]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[8]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[9]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[6]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[7]
            , (com.obbetia.lib_base.widget.fontview.CustomBoldTextView) bindings[2]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[4]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[5]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[11]
            , (android.view.View) bindings[10]
            );
        this.llContent.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it narrows them to 0x2
        // and requests a rebind.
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
            // Reads under the same lock as the writers, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is handled. A value that is not a Record throws ClassCastException at the
        // cast, and other ids return false so the caller knows nothing was set.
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
        // Stores the reference in mData, where getData reads it.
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
