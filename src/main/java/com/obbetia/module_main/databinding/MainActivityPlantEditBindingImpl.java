/*
 * Concrete binding for the plant edit screen. A static table assigns each of eight view ids a slot
 * from 1 to 8, and mapBindings fills a nine-element array whose slot 0 holds the ConstraintLayout
 * root. The private constructor then casts those slots into the parent's fields. Dirty state is a
 * single long guarded by synchronized(this): invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. A binding pass
 * writes no view property, and the view model is only stored.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainActivityPlantEditBindingImpl extends MainActivityPlantEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[] indices the private constructor reads; for
        // example et_plant_name gets slot 1, and bindings[1] becomes the etPlantName argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_plant_name, 1);
        sViewsWithIds.put(R.id.et_administrative_area, 2);
        sViewsWithIds.put(R.id.et_plant_address, 3);
        sViewsWithIds.put(R.id.et_time_zone, 4);
        sViewsWithIds.put(R.id.tv_company, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityPlantEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length: the root at index 0 plus the eight id slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActivityPlantEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked, consistent with
        // onFieldChange returning false; arguments follow the parent constructor's order, not slot
        // order.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[8]
            , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[7]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[2]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[3]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[1]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemText) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag(root) lets
        // DataBindingUtil.getBinding find this binding from the root view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2) from the mapping at the end of the class; any nonzero
                // value makes hasPendingBindings return true until executeBindings resets it.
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
        // Any id other than BR.viewModel yields false and changes nothing; passing an object of
        // the wrong type for viewModel fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.PlantEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.PlantEditModel ViewModel) {
        // Only stores the reference: it sets no dirty flag and requests no rebind, so assigning a
        // model does not by itself start a binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings take, so none
            // of them sees a partly written long; no view is updated afterwards.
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
