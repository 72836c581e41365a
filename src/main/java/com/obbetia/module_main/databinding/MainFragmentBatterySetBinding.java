/*
 * Declares the typed handle for the battery settings layout, whose public final fields expose its
 * views, including two nested bindings of the same included battery layout. The static inflate and
 * bind methods create or look up the concrete binding for that layout. Subclasses fill the fields
 * once through the constructor and implement setViewModel, and getViewModel returns whatever the
 * subclass last stored in mViewModel.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonItemSwitchButton;
import com.obbetia.lib_base.widget.CommonItemText;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel;

public abstract class MainFragmentBatterySetBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemSwitchButton btChargeGrid;

  @NonNull
  public final CommonItemSwitchButton btFeedBatteryPowerGrid;

  @NonNull
  public final LinearLayout flBattery1;

  @NonNull
  public final LinearLayout flBattery2;

  /**
   * Each included layout is exposed as its own binding, so its views and variables are reached
   * through these fields rather than directly.
   */
  @NonNull
  public final MainIncludeBatteryBinding includeBattery;

  @NonNull
  public final MainIncludeBatteryBinding includeBattery2;

  @NonNull
  public final CommonItemText tvBatteryConnectType;

  @NonNull
  public final CommonItemText tvMaximumGridChargePower;

  @NonNull
  public final CommonItemText tvMaximumGridForcedChargePower;

  /**
   * Marked bindable so the viewModel variable id exists for setVariable; stays null until a
   * subclass stores a model.
   */
  @Bindable
  protected AdvanceSetViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the concrete class
   * passes 2, one per included binding.
   */
  protected MainFragmentBatterySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonItemSwitchButton btChargeGrid, CommonItemSwitchButton btFeedBatteryPowerGrid,
      LinearLayout flBattery1, LinearLayout flBattery2, MainIncludeBatteryBinding includeBattery,
      MainIncludeBatteryBinding includeBattery2, CommonItemText tvBatteryConnectType,
      CommonItemText tvMaximumGridChargePower, CommonItemText tvMaximumGridForcedChargePower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChargeGrid = btChargeGrid;
    this.btFeedBatteryPowerGrid = btFeedBatteryPowerGrid;
    this.flBattery1 = flBattery1;
    this.flBattery2 = flBattery2;
    this.includeBattery = includeBattery;
    this.includeBattery2 = includeBattery2;
    this.tvBatteryConnectType = tvBatteryConnectType;
    this.tvMaximumGridChargePower = tvMaximumGridChargePower;
    this.tvMaximumGridForcedChargePower = tvMaximumGridForcedChargePower;
  }

  public abstract void setViewModel(@Nullable AdvanceSetViewModel viewModel);

  @Nullable
  public AdvanceSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentBatterySetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBatterySetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root still supplies layout
    // parameters either way.
    return ViewDataBinding.<MainFragmentBatterySetBinding>inflateInternal(inflater, R.layout.main_fragment_battery_set, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBatterySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBatterySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBatterySetBinding>inflateInternal(inflater, R.layout.main_fragment_battery_set, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static MainFragmentBatterySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBatterySetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which concrete binding is built or returned for the view.
    return (MainFragmentBatterySetBinding)bind(component, view, R.layout.main_fragment_battery_set);
  }
}
