/*
 * Builds the log-operation row binding from its root view. The id table maps six children to slots
 * 1 to 6, and mapBindings gathers them with the root in slot 0. The private constructor then casts
 * each slot into the parent's fields. The layout declares no variables, so setVariable stores
 * nothing, and executeBindings only clears the dirty flags under the instance lock.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.R;

public class MainItemLogOprationBindingImpl extends MainItemLogOprationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot must be unique and below 7, the array size given to mapBindings; adding a
        // child means raising that count as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_restored, 1);
        sViewsWithIds.put(R.id.view_dash, 2);
        sViewsWithIds.put(R.id.tv_text_handler_, 3);
        sViewsWithIds.put(R.id.tv_handling_time, 4);
        sViewsWithIds.put(R.id.tv_handling_remarks, 5);
        sViewsWithIds.put(R.id.tv_handling_status, 6);
    }

    public MainItemLogOprationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainItemLogOprationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. For example, viewDash,
        // the last parameter, takes slot 2, and llContent takes the root in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[5]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[6]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[4]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag because no variable adds a bit; any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variableId while storing nothing, since this layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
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
