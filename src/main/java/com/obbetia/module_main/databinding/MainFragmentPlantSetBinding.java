/*
 * Exposes the views of the main_fragment_plant_set layout as typed final fields and holds a
 * PlantSetViewModel reference for it. The static inflate and bind methods resolve
 * R.layout.main_fragment_plant_set and let ViewDataBinding build the concrete binding. That
 * binding's constructor passes the nine CommonItemSettingView rows up to this constructor. Callers
 * then reach the rows through the fields and attach a view model with setViewModel, which the
 * subclass implements.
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
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.PlantSetViewModel;

/**
 * Each field is set once at construction and is non-null, bound to the layout view with the
 * matching id.
 */
public abstract class MainFragmentPlantSetBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemSettingView itemBackupLoad;

  @NonNull
  public final CommonItemSettingView itemBattery;

  @NonNull
  public final CommonItemSettingView itemGenerator;

  @NonNull
  public final CommonItemSettingView itemGridParameters;

  @NonNull
  public final CommonItemSettingView itemHybridOther;

  @NonNull
  public final CommonItemSettingView itemMaintenance;

  @NonNull
  public final CommonItemSettingView itemPlantMode;

  @NonNull
  public final CommonItemSettingView itemPowerLimit;

  @NonNull
  public final CommonItemSettingView itemStationEdit;

  /**
   * getViewModel reads this back. It stays null until the subclass's setViewModel stores a value.
   */
  @Bindable
  protected PlantSetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the concrete plant-set
   * binding passes 0.
   */
  protected MainFragmentPlantSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonItemSettingView itemBackupLoad, CommonItemSettingView itemBattery,
      CommonItemSettingView itemGenerator, CommonItemSettingView itemGridParameters,
      CommonItemSettingView itemHybridOther, CommonItemSettingView itemMaintenance,
      CommonItemSettingView itemPlantMode, CommonItemSettingView itemPowerLimit,
      CommonItemSettingView itemStationEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBackupLoad = itemBackupLoad;
    this.itemBattery = itemBattery;
    this.itemGenerator = itemGenerator;
    this.itemGridParameters = itemGridParameters;
    this.itemHybridOther = itemHybridOther;
    this.itemMaintenance = itemMaintenance;
    this.itemPlantMode = itemPlantMode;
    this.itemPowerLimit = itemPowerLimit;
    this.itemStationEdit = itemStationEdit;
  }

  public abstract void setViewModel(@Nullable PlantSetViewModel viewModel);

  @Nullable
  public PlantSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentPlantSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which can be null when none was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentPlantSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<MainFragmentPlantSetBinding>inflateInternal(inflater, R.layout.main_fragment_plant_set, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentPlantSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentPlantSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<MainFragmentPlantSetBinding>inflateInternal(inflater, R.layout.main_fragment_plant_set, null, false, component);
  }

  public static MainFragmentPlantSetBinding bind(@NonNull View view) {
    // view must be the root of an inflated main_fragment_plant_set layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentPlantSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through DataBindingUtil and casts it to this type.
    return (MainFragmentPlantSetBinding)bind(component, view, R.layout.main_fragment_plant_set);
  }
}
