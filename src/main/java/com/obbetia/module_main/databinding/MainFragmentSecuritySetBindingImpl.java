/*
 * Fills the four view fields of MainFragmentSecuritySetBinding from an inflated tree and tracks a
 * pending-rebind flag. mapBindings fills a five-slot array: slot 0 is the root NestedScrollView
 * and slots 1 to 4 are the ids listed in sViewsWithIds. invalidateAll marks the binding as pending
 * and executeBindings clears the flag, and no view is written from the view model.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

@SuppressWarnings("unchecked")
public class MainFragmentSecuritySetBindingImpl extends MainFragmentSecuritySetBinding {

    /**
     * Null because this layout has no include to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places each id into its slot; slot 0 is left out because the root is found by its binding
     * tag, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.it_timer_type, 1);
        sViewsWithIds.put(R.id.it_date_selection, 2);
        sViewsWithIds.put(R.id.rc_set_list, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public MainFragmentSecuritySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slot 0 for the root and slots 1 to 4 for the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainFragmentSecuritySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: btnLogin comes from slot 4 and
        // itTimerType from slot 1, the reverse of slot order.
        super(bindingComponent, root, 0
            , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[2]
            , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings sets the
                // flags to 0; before this runs, the field holds all ones.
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
        // Returns false for any other id, which tells the caller that this layout declares no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.SecurityAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.SecurityAlertViewModel ViewModel) {
        // Only stores the reference; no dirty flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags; no view is assigned from mViewModel.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
