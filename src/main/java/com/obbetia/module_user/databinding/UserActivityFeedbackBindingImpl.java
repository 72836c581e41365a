/*
 * Binds the feedback screen's layout to UserFeedbackViewModel, and its only expression puts the
 * view model's submit command on the button held in btnLogOut. The constructor finds the root, the
 * button and three views that are looked up by id, and stores them in a five-slot array. Two dirty
 * bits drive the rebinding: setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings
 * reads and clears both bits under the lock and rebinds if either is set. Changes inside the view
 * model are not watched, so a replaced command only reaches the button after setViewModel or
 * invalidateAll runs again.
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

/**
 * Connects the submit button (field btnLogOut) to UserFeedbackViewModel's submit command.
 */
public class UserActivityFeedbackBindingImpl extends UserActivityFeedbackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The three views found by id take slots 2–4, after the root (0) and the button (1).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_category, 2);
    sViewsWithIds.put(R.id.flow_category, 3);
    sViewsWithIds.put(R.id.ll_comment, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public UserActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree and fills a five-slot array. Tagged views go to slots
    // 0 and 1, and the id views go to the slots given in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means this binding observes no fields. The slots are passed in the base constructor's
    // order: button 1, flow layout 3, then the linear layouts 2 and 4.
    super(bindingComponent, root, 0
        , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[1]
        , (com.obbetia.lib_base.widget.flowTag.FlowTagLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        );
    // The layout tag that located the button is cleared once the view is in the array.
    this.btnLogOut.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag attaches this binding to the root view so the root can be mapped back to its
    // binding.
    setRootTag(root);
    // Schedules the first bind, so the button gets a click binding even before any view model is
    // set. That first binding carries a null command.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2. The 0x3 mask in
      // executeBindings treats either bit the same way.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts as all ones, so this reports pending work even before the first
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted, and any other id returns false. A value that is not a
    // UserFeedbackViewModel makes the cast throw ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.module_user.viewmodel.UserFeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obbetia.module_user.viewmodel.UserFeedbackViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every id, because no view-model field is observed.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared together under the lock. A bit set by another thread after
      // this point stays in place for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obbetia.module_user.viewmodel.UserFeedbackViewModel viewModel = mViewModel;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> btnSubmitClickCommand = null;

    // For example, invalidateAll followed by setViewModel gives 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
    // nonzero, so one pass covers both.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null view model the command stays null. That null is still passed to the button
        // below and replaces any earlier command.
        if (viewModel != null) {
          // read viewModel.btnSubmitClickCommand
          btnSubmitClickCommand = viewModel.getBtnSubmitClickCommand();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLogOut, btnSubmitClickCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
