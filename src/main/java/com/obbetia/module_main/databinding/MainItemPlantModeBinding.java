/*
 * Holds the views of the plant-mode row layout as public final fields: a check image, the root,
 * and two text views. It also holds a bindable PlantBean.Record. The static inflate overloads all
 * lead to inflateInternal with main_item_plant_mode, using the default component when none is
 * given. The bind overloads wrap a view already inflated from that layout. The record is written
 * through the subclass's setData and read back with getData.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.data.bean.PlantBean;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public abstract class MainItemPlantModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final CustomFontTextView tvPlantMode;

  @NonNull
  public final CustomTextView tvPlantModeDeclare;

  /**
   * Backs BR.data; it is null until setData runs.
   */
  @Bindable
  protected PlantBean.Record mData;

  /**
   * Each view is assigned once here; the fields are final, so they point at the same views for the
   * whole life of the binding.
   */
  protected MainItemPlantModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, ConstraintLayout llContent, CustomFontTextView tvPlantMode,
      CustomTextView tvPlantModeDeclare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.llContent = llContent;
    this.tvPlantMode = tvPlantMode;
    this.tvPlantModeDeclare = tvPlantModeDeclare;
  }

  public abstract void setData(@Nullable PlantBean.Record data);

  @Nullable
  public PlantBean.Record getData() {
    return mData;
  }

  /**
   * root provides the row's layout parameters either way; with attachToRoot true, the row is also
   * added to it.
   */
  @NonNull
  public static MainItemPlantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemPlantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemPlantModeBinding>inflateInternal(inflater, R.layout.main_item_plant_mode, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemPlantModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given: the row is inflated detached and without layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static MainItemPlantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainItemPlantModeBinding>inflateInternal(inflater, R.layout.main_item_plant_mode, null, false, component);
  }

  /**
   * Expects a view already inflated from main_item_plant_mode.
   */
  public static MainItemPlantModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemPlantModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemPlantModeBinding)bind(component, view, R.layout.main_item_plant_mode);
  }
}
