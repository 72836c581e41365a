/*
 * Concrete binding for the time-set item: it gathers the layout's tagged views into an array once,
 * hands them to the parent constructor and keeps a single dirty flag. The layout binds no
 * variables, so a rebind pass only clears that flag. Construction marks the binding dirty and
 * requests a rebind at once.
 */
package com.obbetia.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.R;

public class MainItemSecurityTimeSetBindingImpl extends MainItemSecurityTimeSetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so R.id.it_open_time
   * lands in bindings[5].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_reset, 2);
    sViewsWithIds.put(R.id.line11, 3);
    sViewsWithIds.put(R.id.it_close_time, 4);
    sViewsWithIds.put(R.id.it_open_time, 5);
  }

  public MainItemSecurityTimeSetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the slot count: the root at index 0 plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MainItemSecurityTimeSetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, so itCloseTime reads slot 4 and itOpenTime
    // reads slot 5.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[4]
        , (com.obbetia.lib_base.widget.CommonItemLineText) bindings[5]
        , (android.view.View) bindings[3]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[2]
        , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[1]
        );
    // Clears the root's layout tag, then stores this binding on the root so lookups from the view
    // return it.
    this.clLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pending rebind; only bit 0 is ever set here.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // A rebind has no expressions to evaluate, so it only resets the flag.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
