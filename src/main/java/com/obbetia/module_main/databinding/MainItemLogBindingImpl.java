/*
 * Binds the log row layout to a LogBean. A static table gives each child with an id its slot in an
 * array. The public constructor fills that array through mapBindings, and the private constructor
 * casts each slot into the parent's fields. A LogBean passed to setData or setVariable is kept in
 * mData. The dirty flags are guarded by the instance lock and start out set; executeBindings only
 * clears them and sets no view property.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainItemLogBindingImpl extends MainItemLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is taken by the root view, so the four children use slots 1 to 4, and 5 is the
        // array size passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_operator, 2);
        sViewsWithIds.put(R.id.tv_log, 3);
        sViewsWithIds.put(R.id.iv_state, 4);
    }

    public MainItemLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainItemLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 4
        // (iv_state) comes first, and the root in slot 0 becomes llContent.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[1]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[3]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[2]
            );
        // Clears the tag left on the root for mapBindings; setRootTag then stores this binding on
        // the root view, so later lookups of that view return this object.
        this.llContent.setTag(null);
        setRootTag(root);
        // The field initializer has already filled mDirtyFlags with all ones; this call overwrites
        // that with 0x2 and requests a rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted. A value that is not a LogBean throws ClassCastException at
        // this cast, and any other id returns false to show nothing was set.
        if (BR.data == variableId) {
            setData((com.obbetia.lib_base.data.bean.LogBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obbetia.lib_base.data.bean.LogBean Data) {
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
