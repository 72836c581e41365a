/*
 * Declares the Wi-Fi configuration screen's binding. The seven views with ids in
 * main_activity_config_wifi are exposed as final fields that the constructor sets once, and a
 * ConfigBleViewModel can be attached. The static inflate and bind methods are the entry points:
 * each names the layout resource and returns the binding instance the library builds for it, such
 * as MainActivityConfigWifiBindingImpl. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

import com.obbetia.lib_base.widget.fontview.CustomEditText;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.ui.component.StepComponent;
import com.obbetia.module_main.viewmodel.ConfigBleViewModel;

public abstract class MainActivityConfigWifiBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnNext;

  @NonNull
  public final CustomEditText etNetwork;

  @NonNull
  public final CustomEditText etPwd;

  /**
   * The step header is held through its own component type, StepComponent, not a plain View.
   */
  @NonNull
  public final StepComponent includeAddStep;

  @NonNull
  public final CustomFontButton tvConnectEthernet;

  @NonNull
  public final CustomTextView tvNetworkS;

  @NonNull
  public final View viewBg;

  /**
   * Stored only here. The subclass's setViewModel writes it and getViewModel reads it back, with
   * no change notification in between.
   */
  @Bindable
  protected ConfigBleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and it goes straight
   * to ViewDataBinding. Each view argument must already be cast to its exact field type.
   */
  protected MainActivityConfigWifiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton btnNext, CustomEditText etNetwork,
      CustomEditText etPwd, StepComponent includeAddStep, CustomFontButton tvConnectEthernet,
      CustomTextView tvNetworkS, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etNetwork = etNetwork;
    this.etPwd = etPwd;
    this.includeAddStep = includeAddStep;
    this.tvConnectEthernet = tvConnectEthernet;
    this.tvNetworkS = tvNetworkS;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable ConfigBleViewModel viewModel);

  @Nullable
  public ConfigBleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityConfigWifiBinding>inflateInternal(inflater, R.layout.main_activity_config_wifi, null, false, component);
  }

  @NonNull
  public static MainActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params, and a null root means neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityConfigWifiBinding>inflateInternal(inflater, R.layout.main_activity_config_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityConfigWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityConfigWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_activity_config_wifi layout. The cast narrows the
    // library's general ViewDataBinding result to this type.
    return (MainActivityConfigWifiBinding)bind(component, view, R.layout.main_activity_config_wifi);
  }
}
