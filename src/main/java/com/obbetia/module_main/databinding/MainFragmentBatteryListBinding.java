/*
 * Typed handle on the main_fragment_battery_list layout. Its final fields hold the layout's views,
 * from image views and value and title texts to a RecyclerView, and a protected slot carries a
 * BatteryListViewModel for layout expressions. Instances come from the static inflate methods,
 * which build a new tree from the layout, or from bind, which wraps a tree already inflated from
 * it. ViewDataBinding picks the concrete subclass, and that subclass's constructor supplies every
 * view, so this class only stores what it is given.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.obbetia.module_main.viewmodel.BatteryListViewModel;

/**
 * Abstract because setViewModel is implemented by the concrete subclass that ViewDataBinding
 * selects.
 */
public abstract class MainFragmentBatteryListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivAddPlant;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final RelativeLayout rlBattery;

  /**
   * This class sets no adapter or layout manager on the list; whoever owns the binding has to
   * attach them.
   */
  @NonNull
  public final RecyclerView ryBattery;

  @NonNull
  public final CommonItemSmallText tvBatteryMaxCyclesTime;

  @NonNull
  public final CommonItemSmallText tvBatterySoh;

  @NonNull
  public final CommonItemSmallText tvHighestCellTemperature;

  @NonNull
  public final CommonItemSmallText tvLowestCellTemperature;

  @NonNull
  public final CustomTextView tvMyPlant;

  @NonNull
  public final CommonItemSmallText tvNumberBatteryPacks;

  @NonNull
  public final CommonItemSmallText tvOverallCurrent;

  @NonNull
  public final CommonItemSmallText tvOverallPower;

  @NonNull
  public final CommonItemSmallText tvOverallVoltage;

  @NonNull
  public final CustomFontTextView tvSoc;

  @NonNull
  public final CustomFontTextView tvStatus;

  @NonNull
  public final CustomTextView tvTitleSoc;

  @NonNull
  public final CustomTextView tvTitleStatus;

  @NonNull
  public final CustomTextView tvTitleTotalRatedCapacity;

  @NonNull
  public final CustomFontTextView tvTotalRatedCapacity;

  /**
   * Stays null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected BatteryListViewModel mViewModel;

  /**
   * Parameters are in alphabetical order of field name. A subclass passing views in another order
   * would silently swap same-typed fields; for example, tvSoc and tvStatus are both
   * CustomFontTextView.
   */
  protected MainFragmentBatteryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, AppCompatImageView ivAddPlant,
      AppCompatImageView ivBack, ImageView ivBattery, RelativeLayout rlBattery,
      RecyclerView ryBattery, CommonItemSmallText tvBatteryMaxCyclesTime,
      CommonItemSmallText tvBatterySoh, CommonItemSmallText tvHighestCellTemperature,
      CommonItemSmallText tvLowestCellTemperature, CustomTextView tvMyPlant,
      CommonItemSmallText tvNumberBatteryPacks, CommonItemSmallText tvOverallCurrent,
      CommonItemSmallText tvOverallPower, CommonItemSmallText tvOverallVoltage,
      CustomFontTextView tvSoc, CustomFontTextView tvStatus, CustomTextView tvTitleSoc,
      CustomTextView tvTitleStatus, CustomTextView tvTitleTotalRatedCapacity,
      CustomFontTextView tvTotalRatedCapacity) {
    // Registers the root view and local field count with ViewDataBinding before the view fields
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivAddPlant = ivAddPlant;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.rlBattery = rlBattery;
    this.ryBattery = ryBattery;
    this.tvBatteryMaxCyclesTime = tvBatteryMaxCyclesTime;
    this.tvBatterySoh = tvBatterySoh;
    this.tvHighestCellTemperature = tvHighestCellTemperature;
    this.tvLowestCellTemperature = tvLowestCellTemperature;
    this.tvMyPlant = tvMyPlant;
    this.tvNumberBatteryPacks = tvNumberBatteryPacks;
    this.tvOverallCurrent = tvOverallCurrent;
    this.tvOverallPower = tvOverallPower;
    this.tvOverallVoltage = tvOverallVoltage;
    this.tvSoc = tvSoc;
    this.tvStatus = tvStatus;
    this.tvTitleSoc = tvTitleSoc;
    this.tvTitleStatus = tvTitleStatus;
    this.tvTitleTotalRatedCapacity = tvTitleTotalRatedCapacity;
    this.tvTotalRatedCapacity = tvTotalRatedCapacity;
  }

  /**
   * Abstract: whether assigning the view model schedules a rebind is left to the subclass.
   */
  public abstract void setViewModel(@Nullable BatteryListViewModel viewModel);

  @Nullable
  public BatteryListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component. root supplies layout parameters and, when
   * attachToRoot is true, becomes the parent of the new tree.
   */
  @NonNull
  public static MainFragmentBatteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBatteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBatteryListBinding>inflateInternal(inflater, R.layout.main_fragment_battery_list, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBatteryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; it inflates with no parent and does not
   * attach.
   */
  @NonNull
  @Deprecated
  public static MainFragmentBatteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBatteryListBinding>inflateInternal(inflater, R.layout.main_fragment_battery_list, null, false, component);
  }

  /**
   * Builds a binding over an existing view instead of inflating. The cast to
   * MainFragmentBatteryListBinding assumes the view came from main_fragment_battery_list.
   */
  public static MainFragmentBatteryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBatteryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainFragmentBatteryListBinding)bind(component, view, R.layout.main_fragment_battery_list);
  }
}
