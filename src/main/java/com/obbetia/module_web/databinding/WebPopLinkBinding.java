/*
 * Base binding for the web_pop_link layout. It has no view fields of its own and holds only the
 * bound WebFmViewModel. The inflate and bind methods all resolve R.layout.web_pop_link through
 * ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). WebFragmentWebBindingImpl includes one instance and hands
 * it its own model in executeBindings.
 */
package com.obbetia.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_web.R;
import com.obbetia.module_web.viewmodel.WebFmViewModel;

public abstract class WebPopLinkBinding extends ViewDataBinding {
  @Bindable
  protected WebFmViewModel mViewModel;

  protected WebPopLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount comes from the subclass and counts the observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WebFmViewModel viewModel);

  @Nullable
  public WebFmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebPopLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebPopLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebPopLinkBinding>inflateInternal(inflater, R.layout.web_pop_link, root, attachToRoot, component);
  }

  @NonNull
  public static WebPopLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebPopLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached: root is null and attachToRoot is false.
    return ViewDataBinding.<WebPopLinkBinding>inflateInternal(inflater, R.layout.web_pop_link, null, false, component);
  }

  public static WebPopLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebPopLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must match web_pop_link, otherwise the mapper throws; the result is cast to
    // this base type.
    return (WebPopLinkBinding)bind(component, view, R.layout.web_pop_link);
  }
}
