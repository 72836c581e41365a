/*
 * Connects the plant device layout to a PlantDeviceViewModel. The constructor finds the 33 views
 * once, and after setViewModel or invalidateAll the runtime runs executeBindings, which reads the
 * model's back-click command and hands it to the back icon's click handling. mDirtyFlags is shared
 * by these methods under one lock: setViewModel ORs in bit 0, invalidateAll replaces the flags
 * with bit 1, and executeBindings snapshots and clears them. No other view receives a bound value.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;

public class MainFragmentPlantDeviceBindingImpl extends MainFragmentPlantDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are absent because the back icon and the inverter background are located
        // by their layout tags; slot 0 is the root.
        sViewsWithIds.put(com.obbetia.module_main.R.id.include_switch, 3);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_my_plant, 4);
        sViewsWithIds.put(com.obbetia.module_main.R.id.rl_battery, 5);
        sViewsWithIds.put(com.obbetia.module_main.R.id.ll_all, 6);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_title_soc, 7);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_soc, 8);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_title_status, 9);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_inverter_status, 10);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_inverter_model, 11);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_serial_number, 12);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_warranty, 13);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_temperature, 14);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_grid_voltage, 15);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_grid_current, 16);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_grid_frequency, 17);
        sViewsWithIds.put(com.obbetia.module_main.R.id.ll_content, 18);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_backup_output_voltage, 19);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_backup_output_current, 20);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_backup_output_frequency, 21);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_mppt1_voltage, 22);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_mppt1_current, 23);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_mppt2_voltage, 24);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_mppt2_current, 25);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_mppt3_voltage, 26);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_mppt3_current, 27);
        sViewsWithIds.put(com.obbetia.module_main.R.id.ib_hide, 28);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_hanging_equipment, 29);
        sViewsWithIds.put(com.obbetia.module_main.R.id.tv_add_device, 30);
        sViewsWithIds.put(com.obbetia.module_main.R.id.rc_device_list, 31);
        sViewsWithIds.put(com.obbetia.module_main.R.id.iv_inverter, 32);
    }
    // bit 0 (0x1L): viewModel, bit 1 (0x2L): rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills slots 0 to 32, so the count of 33 must cover the highest slot used by the
     * table and the constructor.
     */
    public MainFragmentPlantDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MainFragmentPlantDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is not cast to a view but wrapped by MainSwitchTextButtonBinding.bind, or passed
        // as null when that slot is empty; every other slot is cast in the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[28]
            , bindings[3] != null ? com.obbetia.module_main.databinding.MainSwitchTextButtonBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[30]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[20]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[21]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[19]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[16]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[17]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[15]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[29]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[11]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[10]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[23]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[22]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[25]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[24]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[27]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[26]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[4]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[12]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[8]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[14]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[7]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[9]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags mapBindings used to locate the root, the back icon and the inverter
        // background.
        this.clContent.setTag(null);
        this.ivBack.setTag(null);
        this.viewInverterBg.setTag(null);
        setRootTag(root);
        // Because this sets bit 1, the first pass reads the command even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping a pending bit 0; that is harmless because
                // executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, e.g. 0x1 after setViewModel until the next pass clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; another id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.PlantDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.PlantDeviceViewModel ViewModel) {
        // The bit is added under the lock so a concurrent snapshot cannot lose it.
        // notifyPropertyChanged reports the change to this binding's listeners, and requestRebind
        // schedules the pass that reapplies the click command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and resetting in one locked step means a setter running during this pass
            // sets fresh bits and requests another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.obbetia.module_main.viewmodel.PlantDeviceViewModel viewModel = mViewModel;
        com.obbetia.lib_base.binding.command.BindingCommand viewModelOnBackClickCommand = null;

        // 0x3 matches either bit: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so
        // the command is read; after invalidateAll they are 0x2 and the same branch runs. With a
        // null model the command stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onBackClickCommand
                    viewModelOnBackClickCommand = viewModel.getOnBackClickCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask, so the icon receives the current command, null included, each
            // time the model changes or a full rebind runs.
            com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelOnBackClickCommand, false);
        }
    }
}
