/*
 * Declares typed fields for the views of main_include_battery, plus static factories. The
 * factories either inflate the layout or wrap a tree that already exists. Both routes use
 * ViewDataBinding with the same layout id, and the concrete subclass fills the final fields
 * through the protected constructor. No variable, setter or getter is declared, so the binding
 * only gives typed access to views.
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
import com.obbetia.lib_base.widget.fontview.CustomBoldTextView;
import com.obbetia.module_main.R;

public abstract class MainIncludeBatteryBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CustomBoldTextView tvBattery;

  @NonNull
  public final CommonItemText tvChargeTo;

  @NonNull
  public final CommonItemText tvDischargeEndSoc;

  @NonNull
  public final CommonItemText tvDischargeTo;

  @NonNull
  public final CommonItemText tvMaximumChargePower;

  @NonNull
  public final CommonItemText tvMaximumDischargePower;

  @NonNull
  public final CommonItemText tvStartForceCharge;

  @NonNull
  public final CommonItemText tvStopForceCharge;

  /**
   * Subclasses must pass the views in exactly this parameter order, each already cast to the
   * declared type.
   */
  protected MainIncludeBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, CustomBoldTextView tvBattery, CommonItemText tvChargeTo,
      CommonItemText tvDischargeEndSoc, CommonItemText tvDischargeTo,
      CommonItemText tvMaximumChargePower, CommonItemText tvMaximumDischargePower,
      CommonItemText tvStartForceCharge, CommonItemText tvStopForceCharge) {
    // _localFieldCount is how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvBattery = tvBattery;
    this.tvChargeTo = tvChargeTo;
    this.tvDischargeEndSoc = tvDischargeEndSoc;
    this.tvDischargeTo = tvDischargeTo;
    this.tvMaximumChargePower = tvMaximumChargePower;
    this.tvMaximumDischargePower = tvMaximumDischargePower;
    this.tvStartForceCharge = tvStartForceCharge;
    this.tvStopForceCharge = tvStopForceCharge;
  }

  @NonNull
  public static MainIncludeBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainIncludeBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters
    // and may be null.
    return ViewDataBinding.<MainIncludeBatteryBinding>inflateInternal(inflater, R.layout.main_include_battery, root, attachToRoot, component);
  }

  @NonNull
  public static MainIncludeBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainIncludeBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no parent layout parameters.
    return ViewDataBinding.<MainIncludeBatteryBinding>inflateInternal(inflater, R.layout.main_include_battery, null, false, component);
  }

  public static MainIncludeBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainIncludeBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_include_battery tree for the cast to hold.
    return (MainIncludeBatteryBinding)bind(component, view, R.layout.main_include_battery);
  }
}
