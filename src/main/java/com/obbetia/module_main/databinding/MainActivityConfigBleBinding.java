/*
 * Data-binding holder for the BLE configuration layout, plus a bindable ConfigBleViewModel. It
 * exposes the configure button, step component, logger image and network text, as well as the
 * binding of an included indicator layout. Unlike the other view fields, layoutAdd is itself a
 * binding, so its inner views are reached through it rather than directly. Inflate and bind
 * overloads all route to ViewDataBinding with R.layout.main_activity_config_ble, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.ui.component.StepComponent;
import com.obbetia.module_main.viewmodel.ConfigBleViewModel;

public abstract class MainActivityConfigBleBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnConfiguration;

  @NonNull
  public final StepComponent includeAddStep;

  @NonNull
  public final ImageView ivLogger;

  @NonNull
  public final MainAddIndicatorBinding layoutAdd;

  @NonNull
  public final CustomTextView tvNetworkS;

  /**
   * Set through the subclass's setViewModel; getViewModel returns it as last stored, or null
   * before any call.
   */
  @Bindable
  protected ConfigBleViewModel mViewModel;

  protected MainActivityConfigBleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton btnConfiguration, StepComponent includeAddStep,
      ImageView ivLogger, MainAddIndicatorBinding layoutAdd, CustomTextView tvNetworkS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfiguration = btnConfiguration;
    this.includeAddStep = includeAddStep;
    this.ivLogger = ivLogger;
    this.layoutAdd = layoutAdd;
    this.tvNetworkS = tvNetworkS;
  }

  /**
   * Implemented by the concrete binding, which only stores the value into mViewModel.
   */
  public abstract void setViewModel(@Nullable ConfigBleViewModel viewModel);

  @Nullable
  public ConfigBleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityConfigBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityConfigBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single endpoint for the parent-aware inflates; the library inflates the layout, attaching it
    // to root only when attachToRoot is true, and returns its binding.
    return ViewDataBinding.<MainActivityConfigBleBinding>inflateInternal(inflater, R.layout.main_activity_config_ble, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityConfigBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityConfigBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityConfigBleBinding>inflateInternal(inflater, R.layout.main_activity_config_ble, null, false, component);
  }

  @NonNull
  public static MainActivityConfigBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityConfigBleBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding associated with this layout id for the given root view and casts it to
    // this type.
    return (MainActivityConfigBleBinding)bind(component, view, R.layout.main_activity_config_ble);
  }
}
