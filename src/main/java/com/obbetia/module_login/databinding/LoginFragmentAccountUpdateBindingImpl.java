/*
 * Concrete binding for the account-update layout. The public constructor fills a four-slot array
 * via mapBindings, keeps the root ConstraintLayout privately in mboundView0, and passes slots 3, 2
 * and 1 to the parent as button, edit field and label. Only the view-model reference is stored and
 * executeBindings writes nothing to the views, so the flags just track whether a rebind is
 * pending.
 */
package com.obbetia.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_login.BR;
import com.obbetia.module_login.R;

public class LoginFragmentAccountUpdateBindingImpl extends LoginFragmentAccountUpdateBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The three ids map to slots 1 to 3; slot 0 is always the root.
    sViewsWithIds.put(R.id.tv_nick_name, 1);
    sViewsWithIds.put(R.id.et_nick_name, 2);
    sViewsWithIds.put(R.id.btn_complete, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LoginFragmentAccountUpdateBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // The size 4 covers the root and the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LoginFragmentAccountUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[3]
        , (com.obbetia.lib_base.widget.CommonClearEditText) bindings[2]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag keeps hasPendingBindings true until executeBindings resets it.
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
      // Passing an object of another type throws a ClassCastException here.
      setViewModel((com.obbetia.module_login.viewmodel.AccountSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obbetia.module_login.viewmodel.AccountSettingViewModel ViewModel) {
    // Stores the reference without marking a rebind.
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
