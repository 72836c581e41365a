/*
 * Concrete binding for common_container. It maps the single tagged view to flContainer, tags the
 * root, and tracks pending work in mDirtyFlags under synchronized(this). invalidateAll sets a
 * dirty bit and requests a rebind. hasPendingBindings reports true while any bit is set, and
 * executeBindings only clears the flags. setViewModel just stores the field, so no view attribute
 * depends on it.
 */
package com.obbetia.lib_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.BR;

public class CommonContainerBindingImpl extends CommonContainerBinding {

  /**
   * Both tables are null because the layout has no included layouts and no extra id-only views to
   * map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // status bit map
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CommonContainerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 1 entry; bindings[0] is the FrameLayout passed on as flContainer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private CommonContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    // This clears the tag that mapBindings used to find the view, once the reference is held in
    // the field.
    this.flContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Example: after construction, flags go from all ones to 0x2, then executeBindings resets
        // them to 0.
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
    // Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.lib_base.mvvm.viewmodel.CommonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obbetia.lib_base.mvvm.viewmodel.CommonViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change notification never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
