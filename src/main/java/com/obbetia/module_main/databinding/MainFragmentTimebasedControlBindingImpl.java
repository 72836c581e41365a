/*
 * Holds the views of one layout as typed fields. A static table gives each view id a slot number,
 * and mapBindings fills a 17-slot array from the inflated tree. The private constructor casts
 * those slots and hands them to the parent. After that, one dirty-flag word controls rebinding:
 * invalidateAll sets it, requestRebind schedules a pass, and executeBindings clears it. No view is
 * written during a pass, and setViewModel only stores the model.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentTimebasedControlBindingImpl extends MainFragmentTimebasedControlBinding  {

    /**
     * Null, so mapBindings has no included-layout table to resolve for this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot index. Slot 0 is taken by the root, so ids start at 1, and the
        // highest slot, 16, sets the array size passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_charge_grid, 1);
        sViewsWithIds.put(R.id.cl_layout, 2);
        sViewsWithIds.put(R.id.tv_frequency, 3);
        sViewsWithIds.put(R.id.it_charge_start_time, 4);
        sViewsWithIds.put(R.id.it_charge_end_time, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.cl_layout2, 7);
        sViewsWithIds.put(R.id.tv_frequency2, 8);
        sViewsWithIds.put(R.id.it_charge_start_time2, 9);
        sViewsWithIds.put(R.id.it_charge_end_time2, 10);
        sViewsWithIds.put(R.id.iv_arrow2, 11);
        sViewsWithIds.put(R.id.cl_layout3, 12);
        sViewsWithIds.put(R.id.tv_frequency3, 13);
        sViewsWithIds.put(R.id.it_charge_start_time3, 14);
        sViewsWithIds.put(R.id.it_charge_end_time3, 15);
        sViewsWithIds.put(R.id.iv_arrow3, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public MainFragmentTimebasedControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16, so every index put above fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MainFragmentTimebasedControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Arguments follow the parent constructor's order, not slot order,
        // so each index must match its put() above. For example, it_charge_end_time was put at 5,
        // so bindings[5] is the one cast to CommonItemLineText. A view of another type in the
        // layout fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.CommonItemSwitchButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[10]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[15]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[9]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[3]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[8]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[13]
            );
        // Slot 0 is the ScrollView root, which gets no field in the parent and is kept here
        // instead.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's marker tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later lookups from that view return this same
        // object.
        setRootTag(root);
        // The field initializer has already run by now, so this replaces the all-ones start value
        // with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-everything flag from the mapping below. 0x1 would mark only
                // the viewModel.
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
        // Accepts only the viewModel id and returns false for any other. A value that is not a
        // PlantModeViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.PlantModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.PlantModeViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so storing a model changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every flag to 0, which makes hasPendingBindings false until the next
            // invalidateAll.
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
