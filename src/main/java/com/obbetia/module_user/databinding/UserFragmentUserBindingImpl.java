/*
 * Implements the user screen binding. The constructor maps eleven views into slots: sViewsWithIds
 * places the nickname, account and linear layout views in slots 8, 9 and 10, and the rest come
 * from tags. It passes them in parameter order to the superclass and schedules a first rebind.
 * Setting a view model or invalidating marks mDirtyFlags and requests a rebind; executeBindings
 * then reads seven click commands from UserViewModel and attaches them to the six setting rows and
 * the user header. The two text views and llLayout get no bindings here.
 */
package com.obbetia.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_user.BR;
import com.obbetia.module_user.R;

public class UserFragmentUserBindingImpl extends UserFragmentUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps layout ids to slots so views without binding tags can still be found; these three take
    // slots 8 to 10, after the tagged slots 0 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_nick_name, 8);
    sViewsWithIds.put(R.id.tv_account, 9);
    sViewsWithIds.put(R.id.ll_layout, 10);
  }

  public UserFragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: 0 to 7 from tags plus 8 to 10 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private UserFragmentUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots by parameter: 0 clLayout, 7 about us, 4 contact, 6 customer service, 3 help, 2
    // language, 5 policy, 10 llLayout, 1 rlUser, 9 tvAccount, 8 tvNickName.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[7]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[4]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[6]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[3]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[2]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[9]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[8]
        );
    // Only views found by tag (slots 0 to 7) have their tags cleared; llLayout, tvAccount and
    // tvNickName were found by id and keep their tags.
    this.clLayout.setTag(null);
    this.itemAboutUs.setTag(null);
    this.itemContact.setTag(null);
    this.itemCustomerService.setTag(null);
    this.itemHelp.setTag(null);
    this.itemLanguage.setTag(null);
    this.itemPolicy.setTag(null);
    this.rlUser.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the null bit 0x2L, which the 0x3L mask in executeBindings matches, forcing a full
      // rebind.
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
    // Only the viewModel id is accepted; other ids return false, and a value of another type fails
    // the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.module_user.viewmodel.UserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obbetia.module_user.viewmodel.UserViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps any pending invalidation bit, so one pass serves both changes.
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
      dirtyFlags = mDirtyFlags;
      // The snapshot and reset happen under the lock, so changes made during this pass set new
      // bits and trigger another pass.
      mDirtyFlags = 0;
    }
    com.obbetia.module_user.viewmodel.UserViewModel viewModel = mViewModel;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnHelpClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> userNameOnClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnAboutUsClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> languageClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> onContactClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnOfflineControlClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnProductPolicyClickCommand = null;

    // Matches either a new view model (0x1L) or a full invalidation (0x2L).
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null view model all seven commands stay null and are handed on as null.
        if (viewModel != null) {
          // read viewModel.btnHelpClickCommand
          btnHelpClickCommand = viewModel.getBtnHelpClickCommand();
          // read viewModel.userNameOnClickCommand
          userNameOnClickCommand = viewModel.getUserNameOnClickCommand();
          // read viewModel.btnAboutUsClickCommand
          btnAboutUsClickCommand = viewModel.getBtnAboutUsClickCommand();
          // read viewModel.languageClickCommand
          languageClickCommand = viewModel.getLanguageClickCommand();
          // read viewModel.onContactClickCommand
          onContactClickCommand = viewModel.getOnContactClickCommand();
          // read viewModel.btnOfflineControlClickCommand
          btnOfflineControlClickCommand = viewModel.getBtnOfflineControlClickCommand();
          // read viewModel.btnProductPolicyClickCommand
          btnProductPolicyClickCommand = viewModel.getBtnProductPolicyClickCommand();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Each view is paired with its command in one pass, each with false as the third argument.
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemAboutUs, btnAboutUsClickCommand, false);
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemContact, onContactClickCommand, false);
      // itemCustomerService receives btnOfflineControlClickCommand, and rlUser below receives
      // userNameOnClickCommand.
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemCustomerService, btnOfflineControlClickCommand, false);
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemHelp, btnHelpClickCommand, false);
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemLanguage, languageClickCommand, false);
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemPolicy, btnProductPolicyClickCommand, false);
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlUser, userNameOnClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
