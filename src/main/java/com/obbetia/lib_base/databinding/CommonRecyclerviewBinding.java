/*
 * Declares the data-binding class for the recyclerview layout: a CoordinatorLayout root, a
 * ShimmerRecyclerView and a SmartRefreshLayout, plus a bindable BaseViewModel variable. The static
 * inflate and bind overloads delegate to ViewDataBinding, which builds the concrete subclass for
 * R.layout.common_recyclerview; the overloads that take no component pass DataBindingUtil's
 * default component. setViewModel is abstract, so the subclass decides how the variable is stored
 * and used.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obbetia.lib_base.R;
import com.obbetia.lib_base.base.BaseViewModel;

public abstract class CommonRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ShimmerRecyclerView ryCommon;

  @NonNull
  public final SmartRefreshLayout smartCommon;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, which gives null until a
   * model is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected CommonRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clRoot, ShimmerRecyclerView ryCommon, SmartRefreshLayout smartCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ryCommon = ryCommon;
    this.smartCommon = smartCommon;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding for this layout and returns it typed as this class;
    // attachToRoot decides whether root receives the inflated view.
    return ViewDataBinding.<CommonRecyclerviewBinding>inflateInternal(inflater, R.layout.common_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, matching the single-argument inflate.
    return ViewDataBinding.<CommonRecyclerviewBinding>inflateInternal(inflater, R.layout.common_recyclerview, null, false, component);
  }

  @NonNull
  public static CommonRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from common_recyclerview, the layout ID
    // passed to ViewDataBinding's bind.
    return (CommonRecyclerviewBinding)bind(component, view, R.layout.common_recyclerview);
  }
}
