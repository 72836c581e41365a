/*
 * Fills the view fields of MainFragmentSecurityGuardBinding from an inflated view tree and tracks
 * whether a rebind is pending. The public constructor calls mapBindings to walk the tree into an
 * array of 28 slots: slot 0 is the root scroll view, slot 1 is ctDeviceBg, and the numbers in
 * sViewsWithIds place the rest. The private constructor casts each slot to its field type. A
 * dirty-flag field starts with every bit set, invalidateAll replaces it with a pending value and
 * asks for a rebind, and executeBindings clears it without writing to any view.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

@SuppressWarnings("unchecked")
public class MainFragmentSecurityGuardBindingImpl extends MainFragmentSecurityGuardBinding {

    /**
     * Null, so no include is bound automatically; the included switch layout is found through its
     * id entry and bound by hand in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so that mapBindings can place views
     * found by id. Slots 0 and 1 are not listed: the root and ctDeviceBg are found by their
     * binding tags, which is why the constructor clears those two tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_switch, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_device_name, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.tv_device_status, 8);
        sViewsWithIds.put(R.id.tv_gate, 9);
        sViewsWithIds.put(R.id.view_inverter_bg, 10);
        sViewsWithIds.put(R.id.tv_update_time, 11);
        sViewsWithIds.put(R.id.tv_product_spec, 12);
        sViewsWithIds.put(R.id.tv_device_type, 13);
        sViewsWithIds.put(R.id.tv_serial_number, 14);
        sViewsWithIds.put(R.id.tv_production_date, 15);
        sViewsWithIds.put(R.id.ll_content, 16);
        sViewsWithIds.put(R.id.tv_phase_voltage, 17);
        sViewsWithIds.put(R.id.tv_phase_current, 18);
        sViewsWithIds.put(R.id.tv_leakage, 19);
        sViewsWithIds.put(R.id.tv_temperature_a, 20);
        sViewsWithIds.put(R.id.tv_active_energy, 21);
        sViewsWithIds.put(R.id.tv_active_power, 22);
        sViewsWithIds.put(R.id.tv_power_factor, 23);
        sViewsWithIds.put(R.id.tv_grid_frequency, 24);
        sViewsWithIds.put(R.id.ib_hide, 25);
        sViewsWithIds.put(R.id.rc_device_list, 26);
        sViewsWithIds.put(R.id.tv_unbind, 27);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public MainFragmentSecurityGuardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 28 covers slots 0 to 27: the 26 id entries, which use slots 2 to 27, plus the
        // two tagged views in slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private MainFragmentSecurityGuardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, ibHide
        // is bindings[25] and ctDeviceBg is bindings[1]. The 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[25]
            , bindings[2] != null ? MainSwitchTextButtonBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[21]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[22]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[6]
            , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[8]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[13]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[9]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[24]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[19]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[5]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[18]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[17]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[23]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[12]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[15]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[14]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[7]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[20]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[4]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[27]
            , (com.obbetia.lib_base.widget.CommonItemSmallText) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the binding tag that mapBindings used to find ctDeviceBg, now that the view is
        // held in a field.
        this.ctDeviceBg.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, so a later bind call on the same root can find
        // this instance.
        setRootTag(root);
        // Marks the binding as pending right away, so the first rebind runs once the view is
        // ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // sets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write, so
            // the answer reflects their latest update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, which tells the caller that this layout
        // declares no such variable.
        if (BR.viewModel == variableId) {
            // A value that is not a SecurityGuardViewModel makes this cast throw
            // ClassCastException.
            setViewModel((com.obbetia.module_main.viewmodel.SecurityGuardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.SecurityGuardViewModel ViewModel) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding registered zero observable fields and so has none
        // whose change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is the whole pass: no view is assigned from mViewModel, so
            // the views keep their layout values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
