/*
 * Gives typed access to every view in the main_fragment_security_guard layout and holds a bindable
 * SecurityGuardViewModel, so a fragment can use its views without looking them up by id. Callers
 * get an instance from a static inflate method, which inflates the layout resource and returns a
 * binding whose fields already point at the inflated views, or from bind on a view that is already
 * inflated. The subclass MainFragmentSecurityGuardBindingImpl finds the views, fills these fields
 * and implements setViewModel. The deprecated overloads take an explicit binding component, while
 * the others pass DataBindingUtil's default component.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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
import com.obbetia.module_main.viewmodel.SecurityGuardViewModel;

public abstract class MainFragmentSecurityGuardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctDeviceBg;

  @NonNull
  public final ImageButton ibHide;

  @Nullable
  public final MainSwitchTextButtonBinding includeSwitch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rcDeviceList;

  @NonNull
  public final CommonItemSmallText tvActiveEnergy;

  @NonNull
  public final CommonItemSmallText tvActivePower;

  @NonNull
  public final CustomFontTextView tvDeviceName;

  @NonNull
  public final CustomFontTextView tvDeviceStatus;

  @NonNull
  public final CommonItemSmallText tvDeviceType;

  @NonNull
  public final CustomTextView tvGate;

  @NonNull
  public final CommonItemSmallText tvGridFrequency;

  @NonNull
  public final CommonItemSmallText tvLeakage;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CommonItemSmallText tvPhaseCurrent;

  @NonNull
  public final CommonItemSmallText tvPhaseVoltage;

  @NonNull
  public final CommonItemSmallText tvPowerFactor;

  @NonNull
  public final CommonItemSmallText tvProductSpec;

  @NonNull
  public final CommonItemSmallText tvProductionDate;

  @NonNull
  public final CommonItemSmallText tvSerialNumber;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CommonItemSmallText tvTemperatureA;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUnbind;

  @NonNull
  public final CommonItemSmallText tvUpdateTime;

  @NonNull
  public final LinearLayout viewInverterBg;

  @Bindable
  protected SecurityGuardViewModel mViewModel;

  /**
   * Takes views the subclass has already found and cast, in this parameter order; _localFieldCount
   * is how many observable fields the binding watches, and MainFragmentSecurityGuardBindingImpl
   * passes 0.
   */
  protected MainFragmentSecurityGuardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctDeviceBg, ImageButton ibHide, MainSwitchTextButtonBinding includeSwitch,
      AppCompatImageView ivBack, LinearLayout llContent, RecyclerView rcDeviceList,
      CommonItemSmallText tvActiveEnergy, CommonItemSmallText tvActivePower,
      CustomFontTextView tvDeviceName, CustomFontTextView tvDeviceStatus,
      CommonItemSmallText tvDeviceType, CustomTextView tvGate,
      CommonItemSmallText tvGridFrequency, CommonItemSmallText tvLeakage, CustomTextView tvName,
      CommonItemSmallText tvPhaseCurrent, CommonItemSmallText tvPhaseVoltage,
      CommonItemSmallText tvPowerFactor, CommonItemSmallText tvProductSpec,
      CommonItemSmallText tvProductionDate, CommonItemSmallText tvSerialNumber,
      CustomTextView tvStatus, CommonItemSmallText tvTemperatureA, CustomTextView tvTitle,
      CustomTextView tvUnbind, CommonItemSmallText tvUpdateTime, LinearLayout viewInverterBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctDeviceBg = ctDeviceBg;
    this.ibHide = ibHide;
    this.includeSwitch = includeSwitch;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rcDeviceList = rcDeviceList;
    this.tvActiveEnergy = tvActiveEnergy;
    this.tvActivePower = tvActivePower;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceType = tvDeviceType;
    this.tvGate = tvGate;
    this.tvGridFrequency = tvGridFrequency;
    this.tvLeakage = tvLeakage;
    this.tvName = tvName;
    this.tvPhaseCurrent = tvPhaseCurrent;
    this.tvPhaseVoltage = tvPhaseVoltage;
    this.tvPowerFactor = tvPowerFactor;
    this.tvProductSpec = tvProductSpec;
    this.tvProductionDate = tvProductionDate;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStatus = tvStatus;
    this.tvTemperatureA = tvTemperatureA;
    this.tvTitle = tvTitle;
    this.tvUnbind = tvUnbind;
    this.tvUpdateTime = tvUpdateTime;
    this.viewInverterBg = viewInverterBg;
  }

  public abstract void setViewModel(@Nullable SecurityGuardViewModel viewModel);

  @Nullable
  public SecurityGuardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated view is added to root,
   * otherwise root only supplies layout parameters for the new view.
   */
  @NonNull
  public static MainFragmentSecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_fragment_security_guard and returns the binding for its root
    // view, typed as this class.
    return ViewDataBinding.<MainFragmentSecurityGuardBinding>inflateInternal(inflater, R.layout.main_fragment_security_guard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static MainFragmentSecurityGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached; the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<MainFragmentSecurityGuardBinding>inflateInternal(inflater, R.layout.main_fragment_security_guard, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component instead of inflating
   * anything new.
   */
  public static MainFragmentSecurityGuardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSecurityGuardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_fragment_security_guard.
    return (MainFragmentSecurityGuardBinding)bind(component, view, R.layout.main_fragment_security_guard);
  }
}
