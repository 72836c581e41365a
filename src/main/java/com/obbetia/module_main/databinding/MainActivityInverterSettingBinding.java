/*
 * Declares the inverter-settings screen's binding. It holds a ScrollView root container, two
 * buttons, a backup switch row, seven CommonItemText rows and a nested binding for an included
 * power-limit layout, plus an optional AdvanceSetViewModel. The constructor stores each view once
 * into a final field. The static inflate and bind methods all resolve
 * R.layout.main_activity_inverter_setting, and the short forms fill in
 * DataBindingUtil.getDefaultComponent() before delegating. The concrete subclass supplies
 * setViewModel and the view mapping.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonItemSwitchButton;
import com.obbetia.lib_base.widget.CommonItemText;
import com.obbetia.lib_base.widget.fontview.CustomCenterFontButton;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel;

public abstract class MainActivityInverterSettingBinding extends ViewDataBinding {
  @NonNull
  public final CustomCenterFontButton btCommitSn;

  @NonNull
  public final CustomFontButton btnDateUpdate;

  /**
   * A child binding, not a View: views inside the included layout are reached through its own
   * fields, as in include.someField.
   */
  @NonNull
  public final MainIncludePowerLimitBinding include;

  /**
   * A switch row, unlike the text-only CommonItemText fields below it.
   */
  @NonNull
  public final CommonItemSwitchButton sbtBackup;

  /**
   * Stored as its own field, apart from the binding's root.
   */
  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final CommonItemText tvBatteryConnectType;

  @NonNull
  public final CommonItemText tvDateTime;

  @NonNull
  public final CommonItemText tvEnergyMode;

  @NonNull
  public final CommonItemText tvMaximumDischargePower;

  @NonNull
  public final CommonItemText tvNominalFrequency;

  @NonNull
  public final CommonItemText tvNominalVoltage;

  @NonNull
  public final CommonItemText tvStandardCode;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until set.
   */
  @Bindable
  protected AdvanceSetViewModel mViewModel;

  /**
   * Twelve view arguments follow _localFieldCount, each stored as given. The caller must cast
   * every entry to the exact declared type, including the nested MainIncludePowerLimitBinding.
   */
  protected MainActivityInverterSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomCenterFontButton btCommitSn, CustomFontButton btnDateUpdate,
      MainIncludePowerLimitBinding include, CommonItemSwitchButton sbtBackup, ScrollView svRoot,
      CommonItemText tvBatteryConnectType, CommonItemText tvDateTime, CommonItemText tvEnergyMode,
      CommonItemText tvMaximumDischargePower, CommonItemText tvNominalFrequency,
      CommonItemText tvNominalVoltage, CommonItemText tvStandardCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommitSn = btCommitSn;
    this.btnDateUpdate = btnDateUpdate;
    this.include = include;
    this.sbtBackup = sbtBackup;
    this.svRoot = svRoot;
    this.tvBatteryConnectType = tvBatteryConnectType;
    this.tvDateTime = tvDateTime;
    this.tvEnergyMode = tvEnergyMode;
    this.tvMaximumDischargePower = tvMaximumDischargePower;
    this.tvNominalFrequency = tvNominalFrequency;
    this.tvNominalVoltage = tvNominalVoltage;
    this.tvStandardCode = tvStandardCode;
  }

  public abstract void setViewModel(@Nullable AdvanceSetViewModel viewModel);

  @Nullable
  public AdvanceSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityInverterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityInverterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityInverterSettingBinding>inflateInternal(inflater, R.layout.main_activity_inverter_setting, null, false, component);
  }

  @NonNull
  public static MainActivityInverterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityInverterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the one-component form, so the layout id is fixed.
    return ViewDataBinding.<MainActivityInverterSettingBinding>inflateInternal(inflater, R.layout.main_activity_inverter_setting, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityInverterSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityInverterSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of main_activity_inverter_setting for the cast to succeed.
    return (MainActivityInverterSettingBinding)bind(component, view, R.layout.main_activity_inverter_setting);
  }
}
