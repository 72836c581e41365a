/*
 * Concrete binding for the OTA layout, with ten slots: the root ConstraintLayout at 0 and nine
 * views found by id at 1 to 9. No view has a binding expression and no fields are observed.
 * executeBindings only clears the dirty bits, and the stored view model is available through
 * getViewModel without affecting any view.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainActivityOtaBindingImpl extends MainActivityOtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layouts are included here, so there is no include table.
        sIncludes = null;
        // Each id maps to its slot so views without expressions can still be found; for example
        // btUpdate is slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.toolbar_contentTitle, 2);
        sViewsWithIds.put(R.id.iv_air, 3);
        sViewsWithIds.put(R.id.tv_wifi_communicator, 4);
        sViewsWithIds.put(R.id.bt_update, 5);
        sViewsWithIds.put(R.id.tv_current_ver, 6);
        sViewsWithIds.put(R.id.tv_latest_ver, 7);
        sViewsWithIds.put(R.id.tv_updating, 8);
        sViewsWithIds.put(R.id.tv_updating_tip, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityOtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainActivityOtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange can always return false. The arguments
        // follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[2]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[6]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[7]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[8]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[9]
            , (com.obbetia.lib_base.widget.fontview.CustomBoldTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left for mapping on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag; 0x1 for viewModel is never set because setViewModel
                // does not mark it.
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
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.OtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.OtaViewModel ViewModel) {
        // Stores the reference only; no view here reads it, so no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so no change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flags makes hasPendingBindings return false
            // afterwards.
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
