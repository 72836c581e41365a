/*
 * Concrete binding for main_fragment_alarm_detail. It maps the inflated tree into an array of
 * views, hands those to the superclass fields, and keeps a dirty-flag word for rebind bookkeeping.
 * Construction runs mapBindings over the root using sViewsWithIds, tags the root with this
 * binding, and marks it dirty so the library schedules executeBindings. No layout expression reads
 * the view model, so executeBindings only clears the flags and setting a view model changes no
 * view.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentAlarmDetailBindingImpl extends MainFragmentAlarmDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_battery, 1);
        sViewsWithIds.put(R.id.view_battery_bg, 2);
        sViewsWithIds.put(R.id.tv_alarm_details, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_device_sn, 5);
        sViewsWithIds.put(R.id.tv_device_type, 6);
        sViewsWithIds.put(R.id.tv_device_model, 7);
        sViewsWithIds.put(R.id.tv_belonging_station, 8);
        sViewsWithIds.put(R.id.tv_trigger_time, 9);
        sViewsWithIds.put(R.id.tv_recovery_time, 10);
        sViewsWithIds.put(R.id.tv_text_handler, 11);
        sViewsWithIds.put(R.id.tv_alarm_reason, 12);
        sViewsWithIds.put(R.id.tv_reason, 13);
        sViewsWithIds.put(R.id.tv_handling_suggestions, 14);
        sViewsWithIds.put(R.id.tv_suggestions, 15);
        sViewsWithIds.put(R.id.ll_handling_records, 16);
        sViewsWithIds.put(R.id.tv_handling_records, 17);
        sViewsWithIds.put(R.id.ry_log, 18);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView boundScrollView;

    public MainFragmentAlarmDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root plus the 18 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MainFragmentAlarmDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not the slot order. For
        // example, tvAlarmReason reads bindings[12] while tvAlarmDetails reads bindings[3]. Any
        // slot change in the static block must be matched here, or same-typed views would be
        // swapped silently.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[3]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[12]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[8]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[7]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[6]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[17]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[14]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[13]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[10]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[4]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[15]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[11]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[9]
            , (android.view.View) bindings[2]
            );
        this.boundScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that marked the root for mapBindings, leaving setRootTag to record this
        // binding on the view.
        this.boundScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2, so hasPendingBindings reports true until
            // executeBindings runs. requestRebind then asks the library to schedule that run.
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
        // Only BR.viewModel is accepted; any other id returns false to report that the variable is
        // not part of this layout. A value of another type for that id throws ClassCastException
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.LogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.LogViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, which fits with
        // executeBindings having nothing that reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered (local field count 0), so no
        // field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit. Nothing else runs, because no view takes a value from the
            // layout variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
