/*
 * Concrete binding for the chart mark item. Its constructor gathers three views through
 * mapBindings using the slots in sViewsWithIds, hands them to the parent, tags the root with this
 * binding and requests a rebind. The MarkViewBean variable reaches mData through setVariable or
 * setData. No view reads it here, so executeBindings only resets the dirty flags.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;
import com.obbetia.module_main.ui.component.MarkViewBean;

public class MainItemChartMarkBindingImpl extends MainItemChartMarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two ids take slots 1 and 2; the root LinearLayoutCompat takes slot 0, giving the 3 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_state, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
    }

    /**
     * -1 marks every bit dirty at construction; invalidateAll later sets only 0x2.
     */
    private long mDirtyFlags = -1L;
    public MainItemChartMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainItemChartMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivState comes from slot 1, the root from slot 0 and tvDate from slot 2, in the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayoutCompat) bindings[0]
            , (CustomTextView) bindings[2]
            );
        // Removes the tag mapBindings used to find the root, then setRootTag stores this binding
        // on the root view.
        this.llContent.setTag(null);
        setRootTag(root);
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
        // Only BR.data is handled, with a cast to MarkViewBean; any other id leaves mData
        // unchanged and returns false.
        if (BR.data == variableId) {
            setData((MarkViewBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MarkViewBean Data) {
        // Only stores the bean; mDirtyFlags is not touched and no rebind is requested.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings false; no view is written from mData.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
