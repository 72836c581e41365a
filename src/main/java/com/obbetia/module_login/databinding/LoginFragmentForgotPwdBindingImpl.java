/*
 * Concrete binding for the forgot-password layout. Its public constructor resolves views with
 * mapBindings into a nine-slot array, keeps slot 0, the root ConstraintLayout, in mboundView0, and
 * hands slots 1 to 8 to the parent in its parameter order. Setting the view-model only stores it
 * and executeBindings assigns no view values, so the dirty flags serve only to report pending
 * rebinds.
 */
package com.obbetia.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_login.BR;
import com.obbetia.module_login.R;

public class LoginFragmentForgotPwdBindingImpl extends LoginFragmentForgotPwdBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps ids to slots 1 to 8, from the back image to the button; slot 0 stays reserved for the
    // root.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_phone, 3);
    sViewsWithIds.put(R.id.cip_phone, 4);
    sViewsWithIds.put(R.id.csc_code, 5);
    sViewsWithIds.put(R.id.et_pwd, 6);
    sViewsWithIds.put(R.id.et_confirm_pwd, 7);
    sViewsWithIds.put(R.id.btn_complete, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LoginFragmentForgotPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 9 covers the root plus the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LoginFragmentForgotPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Parameter order differs from slot order: btnComplete is slot 8, while ivBack is slot 1.
    super(bindingComponent, root, 0
        , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[8]
        , (com.obbetia.lib_base.widget.inputView.CustomInputPhoneView) bindings[4]
        , (com.obbetia.lib_base.widget.inputView.CustomSmsCodeView) bindings[5]
        , (com.obbetia.lib_base.widget.fontview.CustomEditText) bindings[7]
        , (com.obbetia.lib_base.widget.fontview.CustomEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[3]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag keeps hasPendingBindings true until executeBindings runs.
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
    // Only BR.viewModel is recognised; every other id makes this method return false.
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.module_login.viewmodel.AccountSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obbetia.module_login.viewmodel.AccountSettingViewModel ViewModel) {
    // Stores the reference without setting a dirty bit or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every flag without touching the views, which ends the pending state.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones, so the binding is pending from construction.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
