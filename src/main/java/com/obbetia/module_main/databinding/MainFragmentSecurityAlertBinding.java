/*
 * Exposes the views of the main_fragment_security_alert layout as typed final fields and holds a
 * SecurityAlertViewModel reference. There are eight CommonItemSwitchButton fields, ten
 * CommonItemSettingView fields and one CustomFontButton. The constructor fills them once, and the
 * concrete binding calls it with views taken from its mapped array. The static inflate and bind
 * methods resolve R.layout.main_fragment_security_alert and let ViewDataBinding create that
 * concrete binding. Callers then read the views through the fields and attach a view model with
 * setViewModel.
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

import com.obbetia.lib_base.widget.CommonItemSettingView;
import com.obbetia.lib_base.widget.CommonItemSwitchButton;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.SecurityAlertViewModel;

/**
 * Every view field is final and non-null, bound to the layout view with the matching id.
 */
public abstract class MainFragmentSecurityAlertBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemSwitchButton btArcLevel;

  @NonNull
  public final CommonItemSwitchButton btLeakage;

  @NonNull
  public final CommonItemSwitchButton btOverCurrent;

  @NonNull
  public final CommonItemSwitchButton btOverVoltage;

  @NonNull
  public final CommonItemSwitchButton btPhaseProtectionSwitch;

  @NonNull
  public final CommonItemSwitchButton btPowerLimit;

  @NonNull
  public final CommonItemSwitchButton btTemperatureAlarm;

  @NonNull
  public final CommonItemSwitchButton btUnderVoltage;

  /**
   * The only CustomFontButton field; every other view field is a switch row or a setting row.
   */
  @NonNull
  public final CustomFontButton btnLogin;

  @NonNull
  public final CommonItemSettingView tvDegree;

  @NonNull
  public final CommonItemSettingView tvEditLevel;

  @NonNull
  public final CommonItemSettingView tvLeakageThreshold;

  @NonNull
  public final CommonItemSettingView tvOverCurrentThreshold;

  @NonNull
  public final CommonItemSettingView tvOverVoltageThreshold;

  @NonNull
  public final CommonItemSettingView tvTemperatureHighA;

  @NonNull
  public final CommonItemSettingView tvTemperatureHighB;

  @NonNull
  public final CommonItemSettingView tvTemperatureHighC;

  @NonNull
  public final CommonItemSettingView tvTemperatureHighN;

  @NonNull
  public final CommonItemSettingView tvUnderVoltageThreshold;

  /**
   * Null until setViewModel runs on the concrete binding; getViewModel returns it as is.
   */
  @Bindable
  protected SecurityAlertViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order rather than layout order, so the concrete binding
   * reorders its mapped views to match. That binding passes 0 for _localFieldCount, since nothing
   * is observed. A caller that swaps two arguments of the same type would compile but put views in
   * the wrong fields.
   */
  protected MainFragmentSecurityAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonItemSwitchButton btArcLevel, CommonItemSwitchButton btLeakage,
      CommonItemSwitchButton btOverCurrent, CommonItemSwitchButton btOverVoltage,
      CommonItemSwitchButton btPhaseProtectionSwitch, CommonItemSwitchButton btPowerLimit,
      CommonItemSwitchButton btTemperatureAlarm, CommonItemSwitchButton btUnderVoltage,
      CustomFontButton btnLogin, CommonItemSettingView tvDegree, CommonItemSettingView tvEditLevel,
      CommonItemSettingView tvLeakageThreshold, CommonItemSettingView tvOverCurrentThreshold,
      CommonItemSettingView tvOverVoltageThreshold, CommonItemSettingView tvTemperatureHighA,
      CommonItemSettingView tvTemperatureHighB, CommonItemSettingView tvTemperatureHighC,
      CommonItemSettingView tvTemperatureHighN, CommonItemSettingView tvUnderVoltageThreshold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btArcLevel = btArcLevel;
    this.btLeakage = btLeakage;
    this.btOverCurrent = btOverCurrent;
    this.btOverVoltage = btOverVoltage;
    this.btPhaseProtectionSwitch = btPhaseProtectionSwitch;
    this.btPowerLimit = btPowerLimit;
    this.btTemperatureAlarm = btTemperatureAlarm;
    this.btUnderVoltage = btUnderVoltage;
    this.btnLogin = btnLogin;
    this.tvDegree = tvDegree;
    this.tvEditLevel = tvEditLevel;
    this.tvLeakageThreshold = tvLeakageThreshold;
    this.tvOverCurrentThreshold = tvOverCurrentThreshold;
    this.tvOverVoltageThreshold = tvOverVoltageThreshold;
    this.tvTemperatureHighA = tvTemperatureHighA;
    this.tvTemperatureHighB = tvTemperatureHighB;
    this.tvTemperatureHighC = tvTemperatureHighC;
    this.tvTemperatureHighN = tvTemperatureHighN;
    this.tvUnderVoltageThreshold = tvUnderVoltageThreshold;
  }

  public abstract void setViewModel(@Nullable SecurityAlertViewModel viewModel);

  @Nullable
  public SecurityAlertViewModel getViewModel() {
    // Returns whatever setViewModel last stored, possibly null.
    return mViewModel;
  }

  @NonNull
  public static MainFragmentSecurityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSecurityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<MainFragmentSecurityAlertBinding>inflateInternal(inflater, R.layout.main_fragment_security_alert, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSecurityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSecurityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root view is detached.
    return ViewDataBinding.<MainFragmentSecurityAlertBinding>inflateInternal(inflater, R.layout.main_fragment_security_alert, null, false, component);
  }

  public static MainFragmentSecurityAlertBinding bind(@NonNull View view) {
    // view must be the root of an inflated main_fragment_security_alert layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSecurityAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through DataBindingUtil and casts it to this type.
    return (MainFragmentSecurityAlertBinding)bind(component, view, R.layout.main_fragment_security_alert);
  }
}
