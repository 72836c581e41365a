/*
 * Data-binding class for the common_container layout: it holds one FrameLayout and a bindable
 * CommonViewModel variable. The concrete subclass implements setViewModel and writes mViewModel,
 * which getViewModel returns. Every inflate and bind overload routes to
 * ViewDataBinding.inflateInternal or bind with R.layout.common_container. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.mvvm.viewmodel.CommonViewModel;

public abstract class CommonContainerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flContainer;

  /**
   * This is null until setViewModel is called, so getViewModel may return null.
   */
  @Bindable
  protected CommonViewModel mViewModel;

  /**
   * flContainer is final and is assigned once here, after the superclass has recorded the root and
   * the local field count.
   */
  protected CommonContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonContainerBinding>inflateInternal(inflater, R.layout.common_container, root, attachToRoot, component);
  }

  @NonNull
  public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonContainerBinding>inflateInternal(inflater, R.layout.common_container, null, false, component);
  }

  public static CommonContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from common_container, since the lookup is keyed by
    // that layout id.
    return (CommonContainerBinding) bind(component, view, R.layout.common_container);
  }
}
