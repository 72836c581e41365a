/*
 * Builds the Wi-Fi configuration binding from an inflated view tree. One mapBindings pass fills an
 * eight-slot array: the root ConstraintLayout sits in slot 0, and seven id-tagged views sit in the
 * slots set by the static table. The private constructor casts those slots into the parent's
 * fields, then marks the binding dirty. No layout expression uses the view model, so
 * executeBindings only resets the dirty flag.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.lib_base.widget.fontview.CustomEditText;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainActivityConfigWifiBindingImpl extends MainActivityConfigWifiBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers decide the casts in the constructor. include_add_step is slot 1, so bindings[1]
    // becomes includeAddStep, and the array is 8 long: the root plus seven ids.
    sViewsWithIds.put(R.id.include_add_step, 1);
    sViewsWithIds.put(R.id.view_bg, 2);
    sViewsWithIds.put(R.id.et_network, 3);
    sViewsWithIds.put(R.id.et_pwd, 4);
    sViewsWithIds.put(R.id.btn_next, 5);
    sViewsWithIds.put(R.id.tv_connect_ethernet, 6);
    sViewsWithIds.put(R.id.tv_network_s, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MainActivityConfigWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MainActivityConfigWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. btnNext comes
    // from slot 5, etNetwork from 3 and etPwd from 4. A mismatched index would fail its cast or
    // wire the wrong view.
    super(bindingComponent, root, 0
        , (CustomFontButton) bindings[5]
        , (CustomEditText) bindings[3]
        , (CustomEditText) bindings[4]
        , (com.obbetia.module_main.ui.component.StepComponent) bindings[1]
        , (CustomFontButton) bindings[6]
        , (CustomTextView) bindings[7]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit. Any nonzero value makes hasPendingBindings return true
      // until the rebind runs.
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
    // Returns true only for BR.viewModel. A null value passes the cast and clears the model.
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.module_main.viewmodel.ConfigBleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.ConfigBleViewModel ViewModel) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, because no view
    // reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to push into views, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
