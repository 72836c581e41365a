/*
 * Concrete binding for the device item. Its constructor collects five views through mapBindings
 * using the slot indexes in sViewsWithIds, hands them to the parent, tags the root with this
 * binding and requests a first rebind. The layout has no variables or observed fields, so
 * setVariable stores nothing and executeBindings only clears the dirty flags.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonItemSmallText;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public class MainItemDeviceBindingImpl extends MainItemDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four ids take slots 1 to 4; the root ConstraintLayout, found by its tag, is slot 0, so
        // mapBindings gets 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_device, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_device_status, 3);
        sViewsWithIds.put(R.id.tv_model, 4);
    }

    /**
     * Starts at -1, every bit dirty; invalidateAll later sets only 0x1.
     */
    private long mDirtyFlags = -1L;
    public MainItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's parameter order: ivDevice from slot 1, the root from slot 0,
        // tvDeviceStatus from 3, tvModel from 4, tvName from 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView) bindings[3]
            , (CommonItemSmallText) bindings[4]
            , (CustomFontTextView) bindings[2]
            );
        // Clears the root's lookup tag; setRootTag then stores this binding on the root so the
        // view can lead back to it.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Changed under this object's lock, matching the locked read in hasPendingBindings
                // and the reset in executeBindings.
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
        // Returns true for any variableId and stores nothing, since the layout declares no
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
        // Resetting to 0 ends the pending state; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
