/*
 * Concrete binding for the power-set item: it collects the layout's tagged views into an array
 * once, passes them up to the parent constructor and tracks one dirty flag. No variables or
 * expressions are bound, so a rebind only clears the flag. The constructor marks the binding dirty
 * and requests a rebind before it returns.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.R;

public class MainItemSecurityPowerSetBindingImpl extends MainItemSecurityPowerSetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so
   * R.id.it_max_power lands in bindings[7].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_reset, 2);
    sViewsWithIds.put(R.id.line11, 3);
    sViewsWithIds.put(R.id.it_start_time, 4);
    sViewsWithIds.put(R.id.it_end_time, 5);
    sViewsWithIds.put(R.id.it_min_power, 6);
    sViewsWithIds.put(R.id.it_max_power, 7);
  }

  public MainItemSecurityPowerSetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the slot count: the root at index 0 plus the seven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MainItemSecurityPowerSetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: itEndTime takes slot 5,
    // itMaxPower 7, itMinPower 6 and itStartTime 4.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[5]
        , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[7]
        , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[6]
        , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[4]
        , (android.view.View) bindings[3]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[2]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[1]
        );
    // Clears the root's layout tag, then setRootTag stores this binding on the root so later
    // lookups from that view find it.
    this.clLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; any nonzero value means a rebind is pending, which
        // hasPendingBindings reports under the same lock.
        mDirtyFlags = 0x1L;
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
      // Accepts any variable id and reports it as set without storing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With nothing to evaluate, a rebind pass only marks the binding clean.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
