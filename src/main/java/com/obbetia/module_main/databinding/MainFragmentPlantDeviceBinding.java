/*
 * Declares the typed view fields and entry points of the plant device screen's binding. The
 * inflate factories create the main_fragment_plant_device layout and the bind factories wrap a
 * view already inflated from it, each returning an instance whose views are reachable as final
 * fields. The concrete subclass fills the fields through the constructor and implements
 * setViewModel, while getViewModel reads the shared mViewModel field. Overloads without a
 * component argument look up the default component and forward to the deprecated overloads that
 * take one.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetia.lib_base.widget.CommonItemSmallText;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.PlantDeviceViewModel;

/**
 * Abstract so that the subclass owns the dirty-flag state and decides what setViewModel triggers;
 * callers work through this type.
 */
public abstract class MainFragmentPlantDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageButton ibHide;

  /**
   * Holds the binding of the included switch layout rather than a view; the subclass passes null
   * for it when the include's root is not found.
   */
  @NonNull
  public final MainSwitchTextButtonBinding includeSwitch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivInverter;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rcDeviceList;

  @NonNull
  public final RelativeLayout rlBattery;

  @NonNull
  public final CustomTextView tvAddDevice;

  @NonNull
  public final CommonItemSmallText tvBackupOutputCurrent;

  @NonNull
  public final CommonItemSmallText tvBackupOutputFrequency;

  @NonNull
  public final CommonItemSmallText tvBackupOutputVoltage;

  @NonNull
  public final CommonItemSmallText tvGridCurrent;

  @NonNull
  public final CommonItemSmallText tvGridFrequency;

  @NonNull
  public final CommonItemSmallText tvGridVoltage;

  @NonNull
  public final CustomTextView tvHangingEquipment;

  @NonNull
  public final CommonItemSmallText tvInverterModel;

  @NonNull
  public final CustomFontTextView tvInverterStatus;

  @NonNull
  public final CommonItemSmallText tvMppt1Current;

  @NonNull
  public final CommonItemSmallText tvMppt1Voltage;

  @NonNull
  public final CommonItemSmallText tvMppt2Current;

  @NonNull
  public final CommonItemSmallText tvMppt2Voltage;

  @NonNull
  public final CommonItemSmallText tvMppt3Current;

  @NonNull
  public final CommonItemSmallText tvMppt3Voltage;

  @NonNull
  public final CustomTextView tvMyPlant;

  @NonNull
  public final CommonItemSmallText tvSerialNumber;

  @NonNull
  public final CustomFontTextView tvSoc;

  @NonNull
  public final CommonItemSmallText tvTemperature;

  @NonNull
  public final CustomTextView tvTitleSoc;

  @NonNull
  public final CustomTextView tvTitleStatus;

  @NonNull
  public final CommonItemSmallText tvWarranty;

  @NonNull
  public final LinearLayout viewInverterBg;

  @Bindable
  protected PlantDeviceViewModel mViewModel;

  /**
   * Receives the views in parameter order, which must match the subclass's casts; swapping two
   * parameters of the same type would still compile but point a field at the wrong view.
   */
  protected MainFragmentPlantDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageButton ibHide, MainSwitchTextButtonBinding includeSwitch,
      AppCompatImageView ivBack, ImageView ivInverter, LinearLayout llAll, LinearLayout llContent,
      RecyclerView rcDeviceList, RelativeLayout rlBattery, CustomTextView tvAddDevice,
      CommonItemSmallText tvBackupOutputCurrent, CommonItemSmallText tvBackupOutputFrequency,
      CommonItemSmallText tvBackupOutputVoltage, CommonItemSmallText tvGridCurrent,
      CommonItemSmallText tvGridFrequency, CommonItemSmallText tvGridVoltage,
      CustomTextView tvHangingEquipment, CommonItemSmallText tvInverterModel,
      CustomFontTextView tvInverterStatus, CommonItemSmallText tvMppt1Current,
      CommonItemSmallText tvMppt1Voltage, CommonItemSmallText tvMppt2Current,
      CommonItemSmallText tvMppt2Voltage, CommonItemSmallText tvMppt3Current,
      CommonItemSmallText tvMppt3Voltage, CustomTextView tvMyPlant,
      CommonItemSmallText tvSerialNumber, CustomFontTextView tvSoc,
      CommonItemSmallText tvTemperature, CustomTextView tvTitleSoc, CustomTextView tvTitleStatus,
      CommonItemSmallText tvWarranty, LinearLayout viewInverterBg) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ibHide = ibHide;
    this.includeSwitch = includeSwitch;
    this.ivBack = ivBack;
    this.ivInverter = ivInverter;
    this.llAll = llAll;
    this.llContent = llContent;
    this.rcDeviceList = rcDeviceList;
    this.rlBattery = rlBattery;
    this.tvAddDevice = tvAddDevice;
    this.tvBackupOutputCurrent = tvBackupOutputCurrent;
    this.tvBackupOutputFrequency = tvBackupOutputFrequency;
    this.tvBackupOutputVoltage = tvBackupOutputVoltage;
    this.tvGridCurrent = tvGridCurrent;
    this.tvGridFrequency = tvGridFrequency;
    this.tvGridVoltage = tvGridVoltage;
    this.tvHangingEquipment = tvHangingEquipment;
    this.tvInverterModel = tvInverterModel;
    this.tvInverterStatus = tvInverterStatus;
    this.tvMppt1Current = tvMppt1Current;
    this.tvMppt1Voltage = tvMppt1Voltage;
    this.tvMppt2Current = tvMppt2Current;
    this.tvMppt2Voltage = tvMppt2Voltage;
    this.tvMppt3Current = tvMppt3Current;
    this.tvMppt3Voltage = tvMppt3Voltage;
    this.tvMyPlant = tvMyPlant;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSoc = tvSoc;
    this.tvTemperature = tvTemperature;
    this.tvTitleSoc = tvTitleSoc;
    this.tvTitleStatus = tvTitleStatus;
    this.tvWarranty = tvWarranty;
    this.viewInverterBg = viewInverterBg;
  }

  /**
   * The subclass stores the value here and may schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PlantDeviceViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null before the first call.
   */
  @Nullable
  public PlantDeviceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, with the default component.
   */
  @NonNull
  public static MainFragmentPlantDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentPlantDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_fragment_plant_device and returns its binding; the
    // type argument fixes only the return type.
    return ViewDataBinding.<MainFragmentPlantDeviceBinding>inflateInternal(inflater, R.layout.main_fragment_plant_device, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is returned detached and the caller adds it where
   * needed.
   */
  @NonNull
  public static MainFragmentPlantDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentPlantDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false mean no container supplies layout parameters and nothing is attached.
    return ViewDataBinding.<MainFragmentPlantDeviceBinding>inflateInternal(inflater, R.layout.main_fragment_plant_device, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating new views.
   */
  public static MainFragmentPlantDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentPlantDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding registered for this layout id over the given view, and the
    // cast relies on that id matching this class.
    return (MainFragmentPlantDeviceBinding)bind(component, view, R.layout.main_fragment_plant_device);
  }
}
