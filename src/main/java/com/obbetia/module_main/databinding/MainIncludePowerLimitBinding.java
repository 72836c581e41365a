/*
 * Declares typed fields for the views of main_include_power_limit, plus static factories. The
 * factories either inflate the layout or wrap a tree that already exists. Both routes go through
 * ViewDataBinding with the same layout id and cast the result to this type. The concrete subclass
 * fills the final fields through the protected constructor. No variable is declared, so the
 * binding only gives access to views.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonItemText;
import com.obbetia.module_main.R;

public abstract class MainIncludePowerLimitBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemText tvDigitalModbusAddress;

  @NonNull
  public final CommonItemText tvMaximPermitConsumptionFromGrid;

  @NonNull
  public final CommonItemText tvMaximumFeedGridPower;

  @NonNull
  public final CommonItemText tvMeterLocation;

  @NonNull
  public final CommonItemText tvMeterType;

  @NonNull
  public final CommonItemText tvPowerControl;

  @NonNull
  public final CommonItemText tvPowerDeratingControlMode;

  @NonNull
  public final CommonItemText tvPowerDirection;

  /**
   * Subclasses must pass the views in exactly this parameter order. All eight are CommonItemText,
   * so swapping two would compile but point the fields at the wrong views.
   */
  protected MainIncludePowerLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonItemText tvDigitalModbusAddress, CommonItemText tvMaximPermitConsumptionFromGrid,
      CommonItemText tvMaximumFeedGridPower, CommonItemText tvMeterLocation,
      CommonItemText tvMeterType, CommonItemText tvPowerControl,
      CommonItemText tvPowerDeratingControlMode, CommonItemText tvPowerDirection) {
    // _localFieldCount is how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDigitalModbusAddress = tvDigitalModbusAddress;
    this.tvMaximPermitConsumptionFromGrid = tvMaximPermitConsumptionFromGrid;
    this.tvMaximumFeedGridPower = tvMaximumFeedGridPower;
    this.tvMeterLocation = tvMeterLocation;
    this.tvMeterType = tvMeterType;
    this.tvPowerControl = tvPowerControl;
    this.tvPowerDeratingControlMode = tvPowerDeratingControlMode;
    this.tvPowerDirection = tvPowerDirection;
  }

  @NonNull
  public static MainIncludePowerLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainIncludePowerLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters
    // and may be null.
    return ViewDataBinding.<MainIncludePowerLimitBinding>inflateInternal(inflater, R.layout.main_include_power_limit, root, attachToRoot, component);
  }

  @NonNull
  public static MainIncludePowerLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainIncludePowerLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no parent layout parameters.
    return ViewDataBinding.<MainIncludePowerLimitBinding>inflateInternal(inflater, R.layout.main_include_power_limit, null, false, component);
  }

  public static MainIncludePowerLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainIncludePowerLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_include_power_limit tree for the cast to hold.
    return (MainIncludePowerLimitBinding)bind(component, view, R.layout.main_include_power_limit);
  }
}
