/*
 * Builds the serial-number screen binding from an inflated view tree. One mapBindings pass fills a
 * four-slot array: the root ConstraintLayout in slot 0, and view_bg, cet_sn and bt_commit_sn in
 * slots 1–3. The constructor hands these to the parent and marks the binding dirty.
 * executeBindings only clears the flag, since no view reads the model.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainActivityInputSnBindingImpl extends MainActivityInputSnBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Three ids plus the root give the array length 4 used below.
    sViewsWithIds.put(R.id.view_bg, 1);
    sViewsWithIds.put(R.id.cet_sn, 2);
    sViewsWithIds.put(R.id.bt_commit_sn, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MainActivityInputSnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainActivityInputSnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 3, the commit button, goes first to match the parent's parameter order. Slot 2 is the
    // text row and slot 1 the background.
    super(bindingComponent, root, 0
        , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[3]
        , (com.obbetia.lib_base.widget.CommonItemText) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is nonzero, so hasPendingBindings stays true until the requested rebind runs.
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
    // Returns false for any id other than BR.viewModel.
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.module_main.viewmodel.InputSnViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.InputSnViewModel ViewModel) {
    // Only stores the reference; no rebind is requested.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
