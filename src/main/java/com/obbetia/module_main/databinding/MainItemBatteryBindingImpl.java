/*
 * Concrete binding for the battery item. Its constructor locates seven views through mapBindings,
 * using the slot indexes in sViewsWithIds, and passes them to the parent. It then tags the root
 * with this binding and requests a first rebind. The single variable arrives through setVariable
 * or setData and is only stored in mData. executeBindings writes no view and only clears the dirty
 * flags.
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

import com.obbetia.lib_base.data.bean.BatteryPackBean;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainItemBatteryBindingImpl extends MainItemBatteryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six ids take slots 1 to 6; slot 0 is the root ConstraintLayout, so mapBindings is asked
        // for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_battery, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_delete, 3);
        sViewsWithIds.put(R.id.tv_sn, 4);
        sViewsWithIds.put(R.id.tv_battery_sn, 5);
        sViewsWithIds.put(R.id.tv_battery_warranty, 6);
    }

    /**
     * The initial -1 has every bit set, so the binding counts as pending from construction; later
     * only invalidateAll sets a bit (0x2).
     */
    private long mDirtyFlags = -1L;
    public MainItemBatteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainItemBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not the slots: ivBattery from slot 1, the root
        // from slot 0, tvBatterySn from slot 5, tvBatteryWarranty from 6, and so on.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[3]
            , (CustomFontTextView) bindings[2]
            , (CustomTextView) bindings[4]
            );
        // Clears the root's lookup tag; setRootTag then stores this binding on the root view.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, so mDirtyFlags is 2 after this call until executeBindings
                // resets it to 0.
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
        // Only BR.data is accepted: its value is cast to BatteryPackBean, so another type throws
        // ClassCastException while null passes. Any other id returns false and leaves mData
        // unchanged.
        if (BR.data == variableId) {
            setData((BatteryPackBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable BatteryPackBean Data) {
        // Stores the bean without changing mDirtyFlags or requesting a rebind.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every flag to 0, after which hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
