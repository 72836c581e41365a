/*
 * Data-binding class for the activity_base layout: it holds the root LinearLayoutCompat, the
 * binding of the included toolbar, and a bindable BaseViewModel. A concrete subclass implements
 * setViewModel and writes the protected field that getViewModel reads. All static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with R.layout.activity_base. The
 * shorter overloads pass DataBindingUtil's default component.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.base.BaseViewModel;

public abstract class ActivityBaseBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat activityRoot;

  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * Only the subclass's setViewModel writes this field, so it stays null until a view model is
   * supplied.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; both view fields are final and are set once
   * here.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat activityRoot, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRoot = activityRoot;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
  }

  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_base, because the lookup is
    // keyed by that layout id.
    return (ActivityBaseBinding) bind(component, view, R.layout.activity_base);
  }
}
