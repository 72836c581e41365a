/*
 * Turns an inflated create-plant view tree into a ready binding. mapBindings fills an eight-slot
 * array: the root ConstraintLayout in slot 0 and seven id-tagged rows and the button in slots 1–7.
 * The constructor casts these into the parent's fields and marks the binding dirty. Setting the
 * view model stores it only, and a rebind just clears the dirty flag.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_main.BR;
import com.obbetia.module_main.R;

public class MainActivityCreatePlantBindingImpl extends MainActivityCreatePlantBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 belongs to the root, so the seven ids take 1–7 and the array length passed below is
    // 8.
    sViewsWithIds.put(R.id.et_plant_name, 1);
    sViewsWithIds.put(R.id.et_administrative_area, 2);
    sViewsWithIds.put(R.id.et_plant_address, 3);
    sViewsWithIds.put(R.id.et_time_zone, 4);
    sViewsWithIds.put(R.id.tv_company, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.btnLogin, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MainActivityCreatePlantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MainActivityCreatePlantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts run in the parent's parameter order. btnLogin is slot 7 and goes first, while
    // et_plant_name is slot 1 and goes fourth as etPlantName. Swapping two indexes of the same
    // type compiles but binds the wrong row.
    super(bindingComponent, root, 0
        , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[7]
        , (com.obbetia.lib_base.widget.CommonItemText) bindings[2]
        , (com.obbetia.lib_base.widget.CommonItemText) bindings[3]
        , (com.obbetia.lib_base.widget.CommonItemText) bindings[1]
        , (com.obbetia.lib_base.widget.CommonItemText) bindings[4]
        , (com.obbetia.lib_base.widget.CommonItemText) bindings[5]
        , (com.obbetia.lib_base.widget.CommonItemText) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's mapping tag is cleared after use, and setRootTag then stores this binding on the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 replaces the all-ones initial value and is nonzero, so a rebind is pending until
      // executeBindings runs.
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
    // Any id but BR.viewModel returns false without touching state.
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.module_main.viewmodel.CreatePlantModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.CreatePlantModel ViewModel) {
    // No notify or requestRebind follows, because no expression reads the model.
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
