/*
 * Binds the battery list screen's layout to a BatteryListViewModel, and its one expression wires
 * the back icon's click to the view model's back command. The public constructor has mapBindings
 * walk the inflated tree into a 21-slot array, placing id-only views at the indexes in
 * sViewsWithIds. The private constructor then casts those slots into the parent's view fields.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, and it reapplies the click command whenever
 * either bit is set.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.lib_base.binding.command.BindingCommand;
import com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter;
import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainFragmentBatteryListBindingImpl extends MainFragmentBatteryListBinding  {

    /**
     * This layout has no included layouts, so mapBindings is given null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed
        // because the root layout and the back icon are located by their binding tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_my_plant, 2);
        sViewsWithIds.put(R.id.iv_add_plant, 3);
        sViewsWithIds.put(R.id.rl_battery, 4);
        sViewsWithIds.put(R.id.tv_title_soc, 5);
        sViewsWithIds.put(R.id.tv_soc, 6);
        sViewsWithIds.put(R.id.tv_title_status, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_title_total_rated_capacity, 9);
        sViewsWithIds.put(R.id.tv_total_rated_capacity, 10);
        sViewsWithIds.put(R.id.tv_number_battery_packs, 11);
        sViewsWithIds.put(R.id.tv_battery_soh, 12);
        sViewsWithIds.put(R.id.tv_battery_max_cycles_time, 13);
        sViewsWithIds.put(R.id.tv_overall_voltage, 14);
        sViewsWithIds.put(R.id.tv_overall_current, 15);
        sViewsWithIds.put(R.id.tv_overall_power, 16);
        sViewsWithIds.put(R.id.tv_highest_cell_temperature, 17);
        sViewsWithIds.put(R.id.tv_lowest_cell_temperature, 18);
        sViewsWithIds.put(R.id.ry_battery, 19);
        sViewsWithIds.put(R.id.iv_battery, 20);
    }

    public MainFragmentBatteryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, one more than the highest index (20) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MainFragmentBatteryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange always returns false; the casts follow the parent constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[13]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[12]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[17]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[18]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[2]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[11]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[15]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[16]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[14]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[6]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[8]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[5]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[7]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[9]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[10]
            );
        // Clears the tags on the two tag-located views once mapBindings has read them.
        this.clContent.setTag(null);
        this.ivBack.setTag(null);
        // Stores this binding on the root view so later bind calls on that view return this
        // instance.
        setRootTag(root);
        // Sets the all bit (0x2), so the first pass binds the click command even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: the all-ones start value becomes 0x2 here, which
                // still passes the 0x3 test in executeBindings.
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
        // Only the viewModel id is accepted; any other id returns false so the caller knows the
        // variable is not in this layout, and a value of the wrong type throws ClassCastException
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.BatteryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.BatteryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; ORing keeps any invalidateAll bit that has
            // not yet been consumed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of running it
        // now.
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
        synchronized(this) {
            // Copy and reset happen under one lock, so a flag set by another thread after this
            // point triggers a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.obbetia.module_main.viewmodel.BatteryListViewModel viewModel = mViewModel;
        // Mask 0x3 covers both the viewModel bit and the all bit; for example, after construction
        // the flags are 0x2, and 0x2 & 0x3 = 2, so the command is bound.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingCommand viewModelGetOnBackClickCommand = null;
                // With no view model the command stays null, and null is what the adapter
                // receives.
                if (viewModel != null) {
                    // read viewModel.getOnBackClickCommand()
                    viewModelGetOnBackClickCommand = viewModel.getOnBackClickCommand();
                }
                ViewAdapter.onClickCommand(this.ivBack, viewModelGetOnBackClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
