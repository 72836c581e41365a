/*
 * Concrete binding for the registration layout: it finds its views by tag and id, and its only
 * expression is the back icon's click listener from RegisterViewModel.getOnBackClick. Two dirty
 * bits track a new view model (0x1) and a full invalidate (0x2). setViewModel and invalidateAll
 * set these bits and request a rebind, and executeBindings clears them and reapplies the listener
 * when either bit is set. No observable fields are tracked, so nothing outside these calls causes
 * a rebind.
 */
package com.obbetia.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_login.BR;
import com.obbetia.module_login.R;

public class LoginFragmentRegisterBindingImpl extends LoginFragmentRegisterBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // There are no includes; the policy layout in slot 2 is found by id and wrapped in its own
    // binding in the constructor.
    sIncludes = null;
    // Maps ids to slots for views without expressions; slot 0 (the root) and slot 1 (the back
    // icon) are found by tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_bottom, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_phone, 4);
    sViewsWithIds.put(R.id.cip_phone, 5);
    sViewsWithIds.put(R.id.csc_code, 6);
    sViewsWithIds.put(R.id.et_nick_name, 7);
    sViewsWithIds.put(R.id.et_pwd, 8);
    sViewsWithIds.put(R.id.et_confirm_pwd, 9);
    sViewsWithIds.put(R.id.btn_register, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LoginFragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 11 slots: the root, the back icon and the nine id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LoginFragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
      , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[10]
      , (com.obbetia.lib_base.widget.inputView.CustomInputPhoneView) bindings[5]
      , (com.obbetia.lib_base.widget.inputView.CustomSmsCodeView) bindings[6]
      , (com.obbetia.lib_base.widget.fontview.CustomEditText) bindings[9]
      , (com.obbetia.lib_base.widget.fontview.CustomEditText) bindings[7]
      , (com.obbetia.lib_base.widget.fontview.CustomEditText) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , bindings[2] != null ? com.obbetia.module_login.databinding.LoginLayoutPolicyBinding.bind((android.view.View) bindings[2]) : null
      , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[4]
      , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[3]
      );
    // The tags that mapBindings used to locate these views are cleared once the views are mapped.
    this.ivBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so that a later bind on the same view returns it.
    setRootTag(root);
    // Sets the invalidate bit and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate bit; the assignment replaces any bits already pending.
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
    // Only BR.viewModel is accepted, and any other id returns false. A wrong object type fails the
    // cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.module_login.viewmodel.RegisterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obbetia.module_login.viewmodel.RegisterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x1 records that the view model was replaced.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so no change callback is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under one lock, so a change made during binding is kept for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obbetia.module_login.viewmodel.RegisterViewModel viewModel = mViewModel;
    android.view.View.OnClickListener onBackClickAndroidViewViewOnClickListener = null;

    // The mask 0x3 covers both bits. Example: right after construction the bits are 0x2, and 0x2 &
    // 0x3 = 0x2, so the listener is applied even before any model is set.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the listener stays null, and setOnClickListener(null) removes
                // any listener set earlier.
                if (viewModel != null) {
                    // read viewModel.onBackClick
                    onBackClickAndroidViewViewOnClickListener = viewModel.getOnBackClick();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.ivBack.setOnClickListener(onBackClickAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
