/*
 * Holds the views of the plant row layout as public final fields plus one bindable
 * PlantBean.Record, and provides the static inflate and bind entry points. Every inflate overload
 * ends in inflateInternal with main_item_plant, using the default binding component when none is
 * passed. Each returns the subclass that mapBindings and its constructor set up. The record is
 * written only through the abstract setData, which the subclass implements, and read back through
 * getData; it is null until the first call.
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
import com.obbetia.lib_base.widget.fontview.CustomBoldTextView;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public abstract class MainItemPlantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemDefaultPic;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final CustomTextView tvPlantAddress;

  @NonNull
  public final CustomTextView tvPlantEc;

  @NonNull
  public final CustomFontTextView tvPlantEcDate;

  @NonNull
  public final CustomTextView tvPlantEs;

  @NonNull
  public final CustomTextView tvPlantEsDate;

  @NonNull
  public final CustomBoldTextView tvPlantName;

  @NonNull
  public final CustomTextView tvPlantPv;

  @NonNull
  public final CustomTextView tvPlantPvDate;

  @NonNull
  public final CustomFontTextView tvPlantState;

  @NonNull
  public final View vBottomLine;

  /**
   * Bindable property behind BR.data: the subclass stores into it, and getData returns it, which
   * is null before anything is set.
   */
  @Bindable
  protected PlantBean.Record mData;

  /**
   * Parameters follow the order of the fields, so the subclass can pass the views it found by id
   * straight through. _localFieldCount goes to the base class as the count of watched observable
   * fields.
   */
  protected MainItemPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemDefaultPic, ConstraintLayout llContent, CustomTextView tvPlantAddress,
      CustomTextView tvPlantEc, CustomFontTextView tvPlantEcDate, CustomTextView tvPlantEs,
      CustomTextView tvPlantEsDate, CustomBoldTextView tvPlantName, CustomTextView tvPlantPv,
      CustomTextView tvPlantPvDate, CustomFontTextView tvPlantState, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemDefaultPic = ivItemDefaultPic;
    this.llContent = llContent;
    this.tvPlantAddress = tvPlantAddress;
    this.tvPlantEc = tvPlantEc;
    this.tvPlantEcDate = tvPlantEcDate;
    this.tvPlantEs = tvPlantEs;
    this.tvPlantEsDate = tvPlantEsDate;
    this.tvPlantName = tvPlantName;
    this.tvPlantPv = tvPlantPv;
    this.tvPlantPvDate = tvPlantPvDate;
    this.tvPlantState = tvPlantState;
    this.vBottomLine = vBottomLine;
  }

  /**
   * Implemented by the subclass; setVariable with BR.data also ends up here after a cast.
   */
  public abstract void setData(@Nullable PlantBean.Record data);

  @Nullable
  public PlantBean.Record getData() {
    return mData;
  }

  /**
   * root gives the inflated row its layout parameters; with attachToRoot true, the row is also
   * added to root.
   */
  @NonNull
  public static MainItemPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component; the non-deprecated ones pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static MainItemPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemPlantBinding>inflateInternal(inflater, R.layout.main_item_plant, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so no parent supplies layout parameters and the row stays detached.
   */
  @NonNull
  @Deprecated
  public static MainItemPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainItemPlantBinding>inflateInternal(inflater, R.layout.main_item_plant, null, false, component);
  }

  public static MainItemPlantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a main_item_plant layout; the cast assumes the library returns
   * that layout's binding.
   */
  @Deprecated
  public static MainItemPlantBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemPlantBinding)bind(component, view, R.layout.main_item_plant);
  }
}
