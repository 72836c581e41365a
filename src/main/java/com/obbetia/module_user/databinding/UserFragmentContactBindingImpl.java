/*
 * Builds the contact layout's binding by mapping the root and four id-tagged views into a
 * five-slot array: slot 0 is the root ConstraintLayout and slots 1 to 4 hold the views. Those
 * views go to the superclass constructor. mDirtyFlags records pending work under synchronization.
 * The layout has no binding expressions, so executeBindings only clears the flags, and
 * setViewModel stores the model without scheduling a rebind.
 */
package com.obbetia.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomFontWithImgButton;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_user.BR;
import com.obbetia.module_user.R;
import com.obbetia.module_user.viewmodel.UserAboutViewModel;

public class UserFragmentContactBindingImpl extends UserFragmentContactBinding {

  /**
   * Null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_qr_code, 1);
    sViewsWithIds.put(R.id.tv_serving_you, 2);
    sViewsWithIds.put(R.id.btn_call, 3);
    sViewsWithIds.put(R.id.btn_message, 4);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public UserFragmentContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 5 covers the root in slot 0 plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserFragmentContactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields. Each index must match sViewsWithIds; for example, btn_call was put at
    // 3, so bindings[3] becomes btnCall.
    super(bindingComponent, root, 0
        , (CustomFontWithImgButton) bindings[3]
        , (CustomFontWithImgButton) bindings[4]
        , (ImageView) bindings[1]
        , (CustomTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the layout tag the mapper already checked, and setRootTag then associates this
    // binding with the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this class sets, so any nonzero value means a bind is pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel (3) is accepted. BR.data (1) returns false, and a value of the wrong type
    // throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((UserAboutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UserAboutViewModel ViewModel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can ever require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole bind, because nothing in the layout reads the model.
        mDirtyFlags = 0;
    }
  }
}
