/*
 * Concrete binding for main_fragment_plant that maps the inflated view tree into the fields of
 * MainFragmentPlantBinding and keeps the back button wired to the view model. The public
 * constructor runs mapBindings over 46 slots, with sViewsWithIds assigning views that have ids to
 * fixed indexes, and the private constructor casts each slot into a superclass field. Pending work
 * is tracked in mDirtyFlags under the object's lock. setViewModel sets bit 0x1 and invalidateAll
 * sets 0x2, while executeBindings takes and clears the flags and re-applies the back click command
 * if either bit was set. No observable fields are tracked, so onFieldChange returns false.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obbetia.lib_base.binding.command.BindingCommand;
import com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter;
import com.obbetia.lib_base.widget.CommonItemScrollText;
import com.obbetia.lib_base.widget.CommonItemSmallText;
import com.obbetia.lib_base.widget.NoScrollNestedScrollView;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;
import com.obbetia.module_main.ui.component.DeviceRunComponent;
import com.obbetia.module_main.ui.component.StatisticsComponent;
import com.obbetia.module_main.viewmodel.PlantViewModel;

public class MainFragmentPlantBindingImpl extends MainFragmentPlantBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array built by mapBindings. Slots 0 and 1, the
     * root and ivBack, have no entry here; those are the two views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 2);
        sViewsWithIds.put(R.id.tv_my_plant, 3);
        sViewsWithIds.put(R.id.iv_add_plant, 4);
        sViewsWithIds.put(R.id.iv_dot, 5);
        sViewsWithIds.put(R.id.layout_refresh, 6);
        sViewsWithIds.put(R.id.ns_view, 7);
        sViewsWithIds.put(R.id.cl_content, 8);
        sViewsWithIds.put(R.id.tv_warn, 9);
        sViewsWithIds.put(R.id.iv_weather, 10);
        sViewsWithIds.put(R.id.tv_weather, 11);
        sViewsWithIds.put(R.id.tv_temperature, 12);
        sViewsWithIds.put(R.id.tv_sunshine, 13);
        sViewsWithIds.put(R.id.tv_sunshine_time, 14);
        sViewsWithIds.put(R.id.ll_save_coal, 15);
        sViewsWithIds.put(R.id.tv_save_coal, 16);
        sViewsWithIds.put(R.id.ll_save_co2, 17);
        sViewsWithIds.put(R.id.tv_save_co2, 18);
        sViewsWithIds.put(R.id.ll_save_tree, 19);
        sViewsWithIds.put(R.id.tv_save_tree, 20);
        sViewsWithIds.put(R.id.ll_today_power, 21);
        sViewsWithIds.put(R.id.sc_pv_day, 22);
        sViewsWithIds.put(R.id.sc_es_day, 23);
        sViewsWithIds.put(R.id.sc_pg_day, 24);
        sViewsWithIds.put(R.id.et_update_time, 25);
        sViewsWithIds.put(R.id.view_top_bg, 26);
        sViewsWithIds.put(R.id.iv_gif_pg, 27);
        sViewsWithIds.put(R.id.iv_gif_general_load, 28);
        sViewsWithIds.put(R.id.iv_gif_critical_load, 29);
        sViewsWithIds.put(R.id.iv_gif_link, 30);
        sViewsWithIds.put(R.id.iv_gif_pv, 31);
        sViewsWithIds.put(R.id.iv_contact, 32);
        sViewsWithIds.put(R.id.component_pg, 33);
        sViewsWithIds.put(R.id.component_pv, 34);
        sViewsWithIds.put(R.id.component_inverter, 35);
        sViewsWithIds.put(R.id.iv_signal, 36);
        sViewsWithIds.put(R.id.tv_soc, 37);
        sViewsWithIds.put(R.id.tv_soc_name, 38);
        sViewsWithIds.put(R.id.rl_soc2, 39);
        sViewsWithIds.put(R.id.tv_soc2, 40);
        sViewsWithIds.put(R.id.tv_soc2_name, 41);
        sViewsWithIds.put(R.id.tv_soc2_power, 42);
        sViewsWithIds.put(R.id.component_general_load, 43);
        sViewsWithIds.put(R.id.component_critical_load, 44);
        sViewsWithIds.put(R.id.component_es, 45);
    }

    /**
     * The root RelativeLayout taken from slot 0; it has no field in the superclass.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The slot count 46 must be larger than the highest index in sViewsWithIds, which is 45, or
     * mapBindings has no room for component_es.
     */
    public MainFragmentPlantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the slot chosen in sViewsWithIds. For example, cl_content is put at 8,
     * so bindings[8] goes to clContent, and ivBack comes from bindings[1].
     */
    private MainFragmentPlantBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (DeviceRunComponent) bindings[44]
            , (DeviceRunComponent) bindings[45]
            , (DeviceRunComponent) bindings[43]
            , (DeviceRunComponent) bindings[35]
            , (DeviceRunComponent) bindings[33]
            , (DeviceRunComponent) bindings[34]
            , (CommonItemSmallText) bindings[25]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[32]
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[29]
            , (ImageView) bindings[28]
            , (ImageView) bindings[30]
            , (ImageView) bindings[27]
            , (ImageView) bindings[31]
            , (ImageView) bindings[36]
            , (ImageView) bindings[10]
            , (SmartRefreshLayout) bindings[6]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[19]
            , (LinearLayout) bindings[21]
            , (NoScrollNestedScrollView) bindings[7]
            , (LinearLayout) bindings[39]
            , (StatisticsComponent) bindings[23]
            , (StatisticsComponent) bindings[24]
            , (StatisticsComponent) bindings[22]
            , (CustomTextView) bindings[3]
            , (CustomFontTextView) bindings[18]
            , (CustomFontTextView) bindings[16]
            , (CustomFontTextView) bindings[20]
            , (CustomFontTextView) bindings[37]
            , (CustomFontTextView) bindings[40]
            , (CustomTextView) bindings[41]
            , (CustomFontTextView) bindings[42]
            , (CustomTextView) bindings[38]
            , (CustomTextView) bindings[13]
            , (CustomFontTextView) bindings[14]
            , (CustomFontTextView) bindings[12]
            , (CommonItemScrollText) bindings[9]
            , (CustomTextView) bindings[11]
            , (View) bindings[26]
        );
        // The tag on ivBack was used to find it during mapping and is cleared once the view is
        // stored.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs even if no view model is ever set,
        // passing a null command to the back button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing into them; a pending 0x1 is lost, but 0x2
            // passes the same 0x3 mask in executeBindings, so no work is skipped.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is recognised, and any other id returns false. A value that is not a
        // PlantViewModel fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.PlantViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.PlantViewModel ViewModel) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock means a setViewModel call that
        // arrives during this pass sets its bit again and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbetia.module_main.viewmodel.PlantViewModel viewModel = mViewModel;
        BindingCommand viewModelOnBackClickCommand = null;

        // The mask 0x3 covers both the viewModel bit and the invalidate bit. After invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 2, so the command is fetched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the command stays null, and null is what the click adapter
            // receives.
            if (viewModel != null) {
                viewModelOnBackClickCommand = viewModel.getOnBackClickCommand();
            }
        }
        // The same mask guards the view update, so a pass with no relevant bits leaves the
        // existing click handler unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // back button forwards clicks to the view model's command
            ViewAdapter.onClickCommand(this.ivBack, viewModelOnBackClickCommand, false);
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with 0x2.
     * Bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
