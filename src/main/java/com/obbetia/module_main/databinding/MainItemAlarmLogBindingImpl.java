/*
 * Concrete binding for the alarm log item. Its constructor walks the inflated tree once through
 * mapBindings, placing each view into a nine-slot array by the indexes in sViewsWithIds, and
 * passes the views to the parent in the parent's field order. It then tags the root with this
 * binding and marks it dirty so a rebind is requested. The layout has no variables or observed
 * fields, so executeBindings only clears the dirty flags.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomBoldTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public class MainItemAlarmLogBindingImpl extends MainItemAlarmLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the mapBindings array; slot 0 is the root
        // ConstraintLayout, found by its tag rather than by an id, so eight ids give the 9 slots
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_state, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.tv_device_type, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_sn_title, 7);
        sViewsWithIds.put(R.id.tv_sn, 8);
    }

    /**
     * Starts with every bit set (-1), so a binding counts as pending from construction; 0x1 is the
     * only flag invalidateAll sets.
     */
    private long mDirtyFlags = -1L;
    public MainItemAlarmLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainItemAlarmLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: tvDate comes from slot 2 and
        // tvMessage from slot 1, as registered above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[5]
            , (CustomBoldTextView) bindings[1]
            , (CustomBoldTextView) bindings[8]
            , (CustomTextView) bindings[7]
            , (CustomBoldTextView) bindings[3]
            , (CustomBoldTextView) bindings[6]
            , (View) bindings[4]
            );
        // Clears the tag that mapBindings used to locate the root view; setRootTag then stores
        // this binding on the root so it can be looked up from the view.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are changed under this object's lock, as are the read in hasPendingBindings
        // and the reset in executeBindings.
        synchronized(this) {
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
        // Returns true for every variableId without storing anything, because this layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings false until the next invalidateAll; no view is
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
