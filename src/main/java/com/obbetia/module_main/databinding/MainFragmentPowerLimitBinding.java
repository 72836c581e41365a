/*
 * Exposes the main_fragment_power_limit layout as a binding whose only view field is the binding
 * of an included layout, plus an AdvanceSetViewModel reference. The static inflate and bind
 * methods resolve R.layout.main_fragment_power_limit and let ViewDataBinding build the concrete
 * binding, which supplies the included binding to the constructor.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel;

public abstract class MainFragmentPowerLimitBinding extends ViewDataBinding {
  @NonNull
  public final MainIncludePowerLimitBinding include;

  @Bindable
  protected AdvanceSetViewModel mViewModel;

  protected MainFragmentPowerLimitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainIncludePowerLimitBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
  }

  public abstract void setViewModel(@Nullable AdvanceSetViewModel viewModel);

  @Nullable
  public AdvanceSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentPowerLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentPowerLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<MainFragmentPowerLimitBinding>inflateInternal(inflater, R.layout.main_fragment_power_limit, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentPowerLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentPowerLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view comes back detached.
    return ViewDataBinding.<MainFragmentPowerLimitBinding>inflateInternal(inflater, R.layout.main_fragment_power_limit, null, false, component);
  }

  public static MainFragmentPowerLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentPowerLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated main_fragment_power_limit layout; the result is cast to
    // this type.
    return (MainFragmentPowerLimitBinding)bind(component, view, R.layout.main_fragment_power_limit);
  }
}
