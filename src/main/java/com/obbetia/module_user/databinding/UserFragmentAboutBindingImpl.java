/*
 * Binds the about page's layout to UserAboutViewModel and puts three click commands on the user,
 * privacy policy and update rows. The constructor maps seven views into an array: the root and the
 * three rows are located by tag, and the version text, item container and QR image are located by
 * id. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. Either bit makes executeBindings
 * read all three commands and re-attach them together. The version text is not bound here;
 * AboutUsFragment fills it directly. Fields inside the view model are not observed.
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
import com.obbetia.module_user.R;

/**
 * Connects the user agreement, privacy policy and update rows to click commands from
 * UserAboutViewModel.
 */
public class UserFragmentAboutBindingImpl extends UserFragmentAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are used, so null is passed on to mapBindings.
    sIncludes = null;
    // The three views found by id take slots 4–6, after the root and the tagged rows at 0–3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.version, 4);
    sViewsWithIds.put(R.id.ll_item, 5);
    sViewsWithIds.put(R.id.iv_qr_code, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public UserFragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The seven slots are: root 0, user row 1, privacy row 2, update row 3, version 4, item
    // container 5, QR image 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private UserFragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order. Privacy (2), update (3),
    // user (1), QR image (6), container (5) and version (4) are cast in that sequence, so a wrong
    // index swaps rows silently.
    super(bindingComponent, root, 0
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[2]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[3]
        , (com.obbetia.lib_base.widget.CommonItemSettingView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[4]
        );
    // Only tagged views are cleared. The three id-mapped views are left untouched.
    this.itemPrivacyPolicy.setTag(null);
    this.itemUpdate.setTag(null);
    this.itemUser.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first bind so the rows get their click bindings even before a view model
    // arrives. Until then those bindings carry null commands.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the flags rather than ORing them. The 0x3 mask in executeBindings still
      // catches the result.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts as all ones, so this reports pending work even before the first bind.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than BR.viewModel returns false. A value of the wrong type makes the cast
    // throw.
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.module_user.viewmodel.UserAboutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obbetia.module_user.viewmodel.UserAboutViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it. Several calls before the
    // next frame therefore lead to a single pass.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every id, because no observable fields are registered.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared together under the lock. A bit set after this point is kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obbetia.module_user.viewmodel.UserAboutViewModel viewModel = mViewModel;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnUserItemClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnPrivacyPolicyClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnContactUsClickCommand = null;

    // For example, a setViewModel call arriving after invalidateAll leaves 0x3, and 0x3 & 0x3 is
    // nonzero, so all three commands are read.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null view model all three commands stay null. Each row is then rebound with null,
        // which replaces any earlier command.
        if (viewModel != null) {
          // read viewModel.btnUserItemClickCommand
          btnUserItemClickCommand = viewModel.getBtnUserItemClickCommand();
          // read viewModel.btnPrivacyPolicyClickCommand
          btnPrivacyPolicyClickCommand = viewModel.getBtnPrivacyPolicyClickCommand();
          // read viewModel.btnContactUsClickCommand
          btnContactUsClickCommand = viewModel.getBtnContactUsClickCommand();
        }
    }
    // The update row has no command of its own; it gets btnContactUsClickCommand, which only
    // raises the "not available" error event.
    if ((dirtyFlags & 0x3L) != 0) {

      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemPrivacyPolicy, btnPrivacyPolicyClickCommand, false);
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemUpdate, btnContactUsClickCommand, false);
      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemUser, btnUserItemClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
