/*
 * Binds the plant data layout by finding its refresh container, scroll view, chart views, tab bar
 * and text views once at construction and passing them to the base class as fields. A view model
 * can be attached through setVariable or setViewModel, but executeBindings only clears the dirty
 * flags and writes nothing to any view. The dirty flags are the only shared state, and every
 * access to them synchronizes on the binding.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;

public class MainFragmentPlantDataBindingImpl extends MainFragmentPlantDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the array mapBindings returns. Slot 0 is the root
     * and needs no entry, so slots run 1 to 22 and the size passed below is 23; the ids, the count
     * and the constructor casts must change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obbetia.module_main.R.id.ns_view, 1);
        sViewsWithIds.put(com.obbetia.module_main.R.id.cl_content, 2);
        sViewsWithIds.put(com.obbetia.module_main.R.id.ll_total_power, 3);
        sViewsWithIds.put(com.obbetia.module_main.R.id.sc_pv_total, 4);
        sViewsWithIds.put(com.obbetia.module_main.R.id.sc_es_total, 5);
        sViewsWithIds.put(com.obbetia.module_main.R.id.sc_pg_total, 6);
        sViewsWithIds.put(com.obbetia.module_main.R.id.cl_chart, 7);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tab_layout, 8);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_date_picker, 9);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_pc_tip, 10);
        sViewsWithIds.put(com.obbetia.module_main.R.id.ll_ss, 11);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_ss_percent, 12);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_ss_value, 13);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_ss_symbol, 14);
        sViewsWithIds.put(com.obbetia.module_main.R.id.piechart_pc, 15);
        sViewsWithIds.put(com.obbetia.module_main.R.id.ll_fg, 16);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_from_grid_percent, 17);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_from_grid_value, 18);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_from_grid_symbol, 19);
        sViewsWithIds.put(com.obbetia.module_main.R.id.linechart_pv, 20);
        sViewsWithIds.put(com.obbetia.module_main.R.id.barchart, 21);
        sViewsWithIds.put(com.obbetia.module_main.R.id.flow_category, 22);
    }
    // bit 0 (0x1L): viewModel, bit 1 (0x2L): rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills a 23-slot array with the views it
     * locates, then the private constructor takes over.
     */
    public MainFragmentPlantDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, in its parameter order; a view of
     * another type fails here with ClassCastException. The leading 0 means no observable fields
     * are tracked.
     */
    private MainFragmentPlantDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.obbetia.lib_base.widget.flowTag.FlowTagLayout) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.github.mikephil.charting.charts.LineChart) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.github.mikephil.charting.charts.PieChart) bindings[15]
            , (com.obbetia.module_main.ui.component.StatisticsComponent) bindings[5]
            , (com.obbetia.module_main.ui.component.StatisticsComponent) bindings[6]
            , (com.obbetia.module_main.ui.component.StatisticsComponent) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[9]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[17]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[19]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[18]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[10]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[12]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[14]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[13]
            );
        // Clears the root's layout tag that mapBindings used to find it, and setRootTag then links
        // the root view back to this binding.
        this.layoutRefresh.setTag(null);
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-rebind bit, and the lock keeps this write from
                // interleaving with executeBindings clearing the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, e.g. 0x2 right after construction, until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted and yields true; any other id yields false and changes
        // nothing. A non-PlantViewModel value throws ClassCastException at the cast, while null is
        // stored as is.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.PlantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.PlantViewModel ViewModel) {
        // Stores the reference getViewModel returns; no dirty bit is set and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit ends the pending state; no view is touched in this pass.
            mDirtyFlags = 0;
        }
    }
}
