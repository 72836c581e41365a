/*
 * Concrete binding for the account-setting layout. Its public constructor collects views with
 * mapBindings into a nine-slot array, with the root in slot 0 and eight id-mapped views in slots 1
 * to 8, then passes them to the parent in that class's parameter order. The view-model setter only
 * stores the reference and marks nothing dirty, and executeBindings writes no view values, so
 * assigning a model changes no view here.
 */
package com.obbetia.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_login.BR;
import com.obbetia.module_login.R;

public class LoginFragmentAccountSettingBindingImpl extends LoginFragmentAccountSettingBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Each entry maps a view id to its array slot; the root needs no entry because it always takes
    // slot 0.
    sViewsWithIds.put(R.id.tv_phone, 1);
    sViewsWithIds.put(R.id.tv_phone_num, 2);
    sViewsWithIds.put(R.id.et_pwd, 3);
    sViewsWithIds.put(R.id.et_confirm_pwd, 4);
    sViewsWithIds.put(R.id.tv_tip, 5);
    sViewsWithIds.put(R.id.cip_phone, 6);
    sViewsWithIds.put(R.id.csc_code, 7);
    sViewsWithIds.put(R.id.btn_complete, 8);
  }

  public LoginFragmentAccountSettingBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // The size 9 is the root plus the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LoginFragmentAccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are reordered to match the parent constructor: btnComplete comes from slot 8, and
    // clLayout, the root, from slot 0.
    super(bindingComponent, root, 0
        , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[8]
        , (com.obbetia.lib_base.widget.inputView.CustomInputPhoneView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.obbetia.lib_base.widget.inputView.CustomSmsCodeView) bindings[7]
        , (com.obbetia.lib_base.widget.fontview.CustomEditText) bindings[4]
        , (com.obbetia.lib_base.widget.fontview.CustomEditText) bindings[3]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[1]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[2]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[5]
        );
    // clLayout is the root, so its tag is cleared here before setRootTag records this binding on
    // it.
    this.clLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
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
    if (BR.viewModel == variableId) {
      // A variable of another type fails this cast with a ClassCastException.
      setViewModel((com.obbetia.module_login.viewmodel.AccountSettingViewModel) variable);
    }
    else {
      // Unknown ids are reported as not set, telling the caller the layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obbetia.module_login.viewmodel.AccountSettingViewModel ViewModel) {
    // Stores the reference only; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones, so the binding is pending from construction.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
