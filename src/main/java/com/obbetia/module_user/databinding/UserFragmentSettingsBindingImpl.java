/*
 * Implements the settings binding. The constructor maps six tagged views into slots 0 to 5, passes
 * five to the superclass fields, keeps the root ConstraintLayout locally, then calls
 * invalidateAll. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the flags, clears them, reads five click commands from
 * the view model and passes each one with its view to ViewAdapter.onClickCommand. No observable
 * fields are tracked, so only a new view model or a full invalidation leads to rebinding.
 */
package com.obbetia.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_user.BR;

public class UserFragmentSettingsBindingImpl extends UserFragmentSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public UserFragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots match indices 0 through 5 used below; with no id table every slot comes from a
    // tagged view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private UserFragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: slot 5 is the logout button, 4 account deletion, 1
    // name, 2 phone, 3 password reset.
    super(bindingComponent, root, 0
        , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[5]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[4]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[1]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[2]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[3]
        );
    this.btnLogOut.setTag(null);
    this.itemAccountDel.setTag(null);
    this.itemName.setTag(null);
    this.itemPhone.setTag(null);
    this.itemResetPwd.setTag(null);
    // Slot 0 is the root ConstraintLayout, held here because the base class has no field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the null bit 0x2L, which the 0x3L mask in executeBindings still matches, so a full
      // rebind runs even when the view model has not changed.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false, and a value of the wrong type
    // fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.module_user.viewmodel.UserSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obbetia.module_user.viewmodel.UserSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps a pending invalidation bit, e.g. 0x2L | 0x1L gives 0x3L, and both are served by
      // one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change made during binding sets fresh bits and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obbetia.module_user.viewmodel.UserSettingsViewModel viewModel = mViewModel;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnAccountNameClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnLogOutClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> onSettingRestPwdClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnPhoneClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnAccountDelClickCommand = null;

    // The 0x3L mask covers a new view model (0x1L) and a full invalidation (0x2L).
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null view model all five commands stay null and are passed as null below.
        if (viewModel != null) {
          // read viewModel.onSettingRestPwdClickCommand
          onSettingRestPwdClickCommand = viewModel.getOnSettingRestPwdClickCommand();
          // read viewModel.btnLogOutClickCommand
          btnLogOutClickCommand = viewModel.getBtnLogOutClickCommand();
          // read viewModel.btnAccountDelClickCommand
          btnAccountDelClickCommand = viewModel.getBtnAccountDelClickCommand();
          // read viewModel.btnAccountNameClickCommand
          btnAccountNameClickCommand = viewModel.getBtnAccountNameClickCommand();
          // read viewModel.btnPhoneClickCommand
          btnPhoneClickCommand = viewModel.getBtnPhoneClickCommand();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Every view receives its command in the same pass, each with false as the third argument;
      // itemName takes the account-name command and itemResetPwd takes
      // onSettingRestPwdClickCommand.
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLogOut, btnLogOutClickCommand, false);
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemAccountDel, btnAccountDelClickCommand, false);
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemName, btnAccountNameClickCommand, false);
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemPhone, btnPhoneClickCommand, false);
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemResetPwd, onSettingRestPwdClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
