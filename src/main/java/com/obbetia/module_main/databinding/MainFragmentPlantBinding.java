/*
 * Holds typed references to the views of the main_fragment_plant layout and to the bound
 * PlantViewModel, and offers static factories that inflate or bind that layout. The inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads
 * that take one. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.main_fragment_plant. Every view field is final and is set once by the protected
 * constructor, so a subclass must supply all views in the order the parameters list them.
 * setViewModel is abstract, and the subclass keeps the model in mViewModel, which getViewModel
 * returns.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obbetia.lib_base.widget.CommonItemScrollText;
import com.obbetia.lib_base.widget.CommonItemSmallText;
import com.obbetia.lib_base.widget.NoScrollNestedScrollView;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.ui.component.DeviceRunComponent;
import com.obbetia.module_main.ui.component.StatisticsComponent;
import com.obbetia.module_main.viewmodel.PlantViewModel;

/**
 * Abstract because setViewModel has no body here; a concrete subclass decides how a new view model
 * triggers rebinding.
 */
public abstract class MainFragmentPlantBinding extends ViewDataBinding {
  /**
   * Each view field is marked non-null and final, so it must be handed a real view at construction
   * and cannot be replaced afterwards.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DeviceRunComponent componentCriticalLoad;

  @NonNull
  public final DeviceRunComponent componentEs;

  @NonNull
  public final DeviceRunComponent componentGeneralLoad;

  @NonNull
  public final DeviceRunComponent componentInverter;

  @NonNull
  public final DeviceRunComponent componentPg;

  @NonNull
  public final DeviceRunComponent componentPv;

  @NonNull
  public final CommonItemSmallText etUpdateTime;

  @NonNull
  public final AppCompatImageView ivAddPlant;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final AppCompatImageView ivDot;

  @NonNull
  public final ImageView ivGifCriticalLoad;

  @NonNull
  public final ImageView ivGifGeneralLoad;

  @NonNull
  public final ImageView ivGifLink;

  @NonNull
  public final ImageView ivGifPg;

  @NonNull
  public final ImageView ivGifPv;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RelativeLayout llSaveCo2;

  @NonNull
  public final RelativeLayout llSaveCoal;

  @NonNull
  public final RelativeLayout llSaveTree;

  @NonNull
  public final LinearLayout llTodayPower;

  @NonNull
  public final NoScrollNestedScrollView nsView;

  @NonNull
  public final LinearLayout rlSoc2;

  @NonNull
  public final StatisticsComponent scEsDay;

  @NonNull
  public final StatisticsComponent scPgDay;

  @NonNull
  public final StatisticsComponent scPvDay;

  @NonNull
  public final CustomTextView tvMyPlant;

  @NonNull
  public final CustomFontTextView tvSaveCo2;

  @NonNull
  public final CustomFontTextView tvSaveCoal;

  @NonNull
  public final CustomFontTextView tvSaveTree;

  @NonNull
  public final CustomFontTextView tvSoc;

  @NonNull
  public final CustomFontTextView tvSoc2;

  @NonNull
  public final CustomTextView tvSoc2Name;

  @NonNull
  public final CustomFontTextView tvSoc2Power;

  @NonNull
  public final CustomTextView tvSocName;

  @NonNull
  public final CustomTextView tvSunshine;

  @NonNull
  public final CustomFontTextView tvSunshineTime;

  @NonNull
  public final CustomFontTextView tvTemperature;

  @NonNull
  public final CommonItemScrollText tvWarn;

  @NonNull
  public final CustomTextView tvWeather;

  @NonNull
  public final View viewTopBg;

  @Bindable
  protected PlantViewModel mViewModel;

  /**
   * The view arguments follow the same order as the fields, and each one is stored unchanged, so a
   * caller that swaps two views of the same type would silently wire them to the wrong fields.
   */
  protected MainFragmentPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clRoot,
      DeviceRunComponent componentCriticalLoad, DeviceRunComponent componentEs,
      DeviceRunComponent componentGeneralLoad, DeviceRunComponent componentInverter,
      DeviceRunComponent componentPg, DeviceRunComponent componentPv,
      CommonItemSmallText etUpdateTime, AppCompatImageView ivAddPlant, AppCompatImageView ivBack,
      ImageView ivContact, AppCompatImageView ivDot, ImageView ivGifCriticalLoad,
      ImageView ivGifGeneralLoad, ImageView ivGifLink, ImageView ivGifPg, ImageView ivGifPv,
      ImageView ivSignal, ImageView ivWeather, SmartRefreshLayout layoutRefresh,
      RelativeLayout llSaveCo2, RelativeLayout llSaveCoal, RelativeLayout llSaveTree,
      LinearLayout llTodayPower, NoScrollNestedScrollView nsView, LinearLayout rlSoc2,
      StatisticsComponent scEsDay, StatisticsComponent scPgDay, StatisticsComponent scPvDay,
      CustomTextView tvMyPlant, CustomFontTextView tvSaveCo2, CustomFontTextView tvSaveCoal,
      CustomFontTextView tvSaveTree, CustomFontTextView tvSoc, CustomFontTextView tvSoc2,
      CustomTextView tvSoc2Name, CustomFontTextView tvSoc2Power, CustomTextView tvSocName,
      CustomTextView tvSunshine, CustomFontTextView tvSunshineTime, CustomFontTextView tvTemperature,
      CommonItemScrollText tvWarn, CustomTextView tvWeather, View viewTopBg) {
    // The superclass must be initialised first; _localFieldCount tells ViewDataBinding how many
    // observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.componentCriticalLoad = componentCriticalLoad;
    this.componentEs = componentEs;
    this.componentGeneralLoad = componentGeneralLoad;
    this.componentInverter = componentInverter;
    this.componentPg = componentPg;
    this.componentPv = componentPv;
    this.etUpdateTime = etUpdateTime;
    this.ivAddPlant = ivAddPlant;
    this.ivBack = ivBack;
    this.ivContact = ivContact;
    this.ivDot = ivDot;
    this.ivGifCriticalLoad = ivGifCriticalLoad;
    this.ivGifGeneralLoad = ivGifGeneralLoad;
    this.ivGifLink = ivGifLink;
    this.ivGifPg = ivGifPg;
    this.ivGifPv = ivGifPv;
    this.ivSignal = ivSignal;
    this.ivWeather = ivWeather;
    this.layoutRefresh = layoutRefresh;
    this.llSaveCo2 = llSaveCo2;
    this.llSaveCoal = llSaveCoal;
    this.llSaveTree = llSaveTree;
    this.llTodayPower = llTodayPower;
    this.nsView = nsView;
    this.rlSoc2 = rlSoc2;
    this.scEsDay = scEsDay;
    this.scPgDay = scPgDay;
    this.scPvDay = scPvDay;
    this.tvMyPlant = tvMyPlant;
    this.tvSaveCo2 = tvSaveCo2;
    this.tvSaveCoal = tvSaveCoal;
    this.tvSaveTree = tvSaveTree;
    this.tvSoc = tvSoc;
    this.tvSoc2 = tvSoc2;
    this.tvSoc2Name = tvSoc2Name;
    this.tvSoc2Power = tvSoc2Power;
    this.tvSocName = tvSocName;
    this.tvSunshine = tvSunshine;
    this.tvSunshineTime = tvSunshineTime;
    this.tvTemperature = tvTemperature;
    this.tvWarn = tvWarn;
    this.tvWeather = tvWeather;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Convenience form that uses the application-wide default binding component.
   */
  @NonNull
  public static MainFragmentPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout, viewGroup, attachToRoot, component)
   * instead
   */
  @NonNull
  @Deprecated
  public static MainFragmentPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and when it is false root only
    // supplies layout parameters; root may be null in either case.
    return ViewDataBinding.<MainFragmentPlantBinding>inflateInternal(inflater, R.layout.main_fragment_plant, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the returned root
   * view.
   */
  @NonNull
  public static MainFragmentPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout, null, false, component)
   * instead
   */
  @NonNull
  @Deprecated
  public static MainFragmentPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the layout gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<MainFragmentPlantBinding>inflateInternal(inflater, R.layout.main_fragment_plant, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one, using the default component.
   */
  public static MainFragmentPlantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead
   */
  @Deprecated
  public static MainFragmentPlantBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type on the assumption that the view holds the
    // main_fragment_plant layout.
    return (MainFragmentPlantBinding)bind(component, view, R.layout.main_fragment_plant);
  }

  /**
   * Implementations store the model and request a rebind so the views pick up its commands; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable PlantViewModel viewModel);

  @Nullable
  public PlantViewModel getViewModel() {
    return mViewModel;
  }
}
