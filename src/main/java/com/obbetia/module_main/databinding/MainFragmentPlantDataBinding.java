/*
 * Holds typed references to the views of the main_fragment_plant_data layout and to the bound
 * PlantViewModel. Those views are the bar, line and pie charts, a tab layout, a flow tag layout,
 * statistics components and text views. The factories work as in the plant binding: overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and the rest call
 * ViewDataBinding.inflateInternal or bind with R.layout.main_fragment_plant_data. Every view field
 * is final and is set once by the protected constructor in parameter order. setViewModel is
 * abstract, and mViewModel keeps the model for getViewModel.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obbetia.lib_base.widget.flowTag.FlowTagLayout;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.ui.component.StatisticsComponent;
import com.obbetia.module_main.viewmodel.PlantViewModel;

/**
 * Abstract because setViewModel is left to a subclass, which decides how a new model triggers
 * rebinding.
 */
public abstract class MainFragmentPlantDataBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final, so it must be supplied at construction and never
   * changes afterwards.
   */
  @NonNull
  public final BarChart barchart;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FlowTagLayout flowCategory;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final LineChart linechartPv;

  @NonNull
  public final LinearLayout llFg;

  @NonNull
  public final LinearLayout llSs;

  @NonNull
  public final LinearLayout llTotalPower;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final PieChart piechartPc;

  @NonNull
  public final StatisticsComponent scEsTotal;

  @NonNull
  public final StatisticsComponent scPgTotal;

  @NonNull
  public final StatisticsComponent scPvTotal;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomFontTextView tvDatePicker;

  @NonNull
  public final CustomTextView tvFromGridPercent;

  @NonNull
  public final CustomTextView tvFromGridSymbol;

  @NonNull
  public final CustomTextView tvFromGridValue;

  @NonNull
  public final CustomTextView tvPcTip;

  @NonNull
  public final CustomTextView tvSsPercent;

  @NonNull
  public final CustomTextView tvSsSymbol;

  @NonNull
  public final CustomTextView tvSsValue;

  @Bindable
  protected PlantViewModel mViewModel;

  /**
   * View arguments are stored in the order listed, so several views of the same type, such as the
   * CustomTextView ones, depend on callers passing them in exactly this order.
   */
  protected MainFragmentPlantDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart barchart, ConstraintLayout clChart, ConstraintLayout clContent,
      FlowTagLayout flowCategory, SmartRefreshLayout layoutRefresh, LineChart linechartPv,
      LinearLayout llFg, LinearLayout llSs, LinearLayout llTotalPower, NestedScrollView nsView,
      PieChart piechartPc, StatisticsComponent scEsTotal, StatisticsComponent scPgTotal,
      StatisticsComponent scPvTotal, TabLayout tabLayout, CustomFontTextView tvDatePicker,
      CustomTextView tvFromGridPercent, CustomTextView tvFromGridSymbol,
      CustomTextView tvFromGridValue, CustomTextView tvPcTip, CustomTextView tvSsPercent,
      CustomTextView tvSsSymbol, CustomTextView tvSsValue) {
    // ViewDataBinding is initialised before any field is assigned; _localFieldCount is the number
    // of observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.barchart = barchart;
    this.clChart = clChart;
    this.clContent = clContent;
    this.flowCategory = flowCategory;
    this.layoutRefresh = layoutRefresh;
    this.linechartPv = linechartPv;
    this.llFg = llFg;
    this.llSs = llSs;
    this.llTotalPower = llTotalPower;
    this.nsView = nsView;
    this.piechartPc = piechartPc;
    this.scEsTotal = scEsTotal;
    this.scPgTotal = scPgTotal;
    this.scPvTotal = scPvTotal;
    this.tabLayout = tabLayout;
    this.tvDatePicker = tvDatePicker;
    this.tvFromGridPercent = tvFromGridPercent;
    this.tvFromGridSymbol = tvFromGridSymbol;
    this.tvFromGridValue = tvFromGridValue;
    this.tvPcTip = tvPcTip;
    this.tvSsPercent = tvSsPercent;
    this.tvSsSymbol = tvSsSymbol;
    this.tvSsValue = tvSsValue;
  }

  /**
   * Uses the application-wide default binding component.
   */
  @NonNull
  public static MainFragmentPlantDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so both paths share one inflateInternal call.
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
  public static MainFragmentPlantDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, and otherwise root only supplies
    // layout parameters; root may be null.
    return ViewDataBinding.<MainFragmentPlantDataBinding>inflateInternal(inflater, R.layout.main_fragment_plant_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller places the returned root view.
   */
  @NonNull
  public static MainFragmentPlantDataBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static MainFragmentPlantDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached and without parent layout parameters.
    return ViewDataBinding.<MainFragmentPlantDataBinding>inflateInternal(inflater, R.layout.main_fragment_plant_data, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than inflating a new one, using the default component.
   */
  public static MainFragmentPlantDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead
   */
  @Deprecated
  public static MainFragmentPlantDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds the main_fragment_plant_data layout.
    return (MainFragmentPlantDataBinding)bind(component, view, R.layout.main_fragment_plant_data);
  }

  /**
   * Subclasses store the model and request a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable PlantViewModel viewModel);

  @Nullable
  public PlantViewModel getViewModel() {
    return mViewModel;
  }
}
