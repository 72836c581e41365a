/*
 * Typed handle on the main_fragment_alarm_detail layout. Its final fields hold the laid-out views
 * by id so a fragment can reach them directly, and it carries a LogViewModel slot for layout
 * expressions. Callers get an instance from one of the static inflate methods, which build a new
 * view tree, or from bind, which wraps a tree that already exists. Both paths go through
 * ViewDataBinding, which picks the concrete subclass. The constructor only stores the views it is
 * handed, so the subclass that calls it decides which view lands in which field.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetia.lib_base.widget.CommonItemSmallText;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.LogViewModel;

/**
 * Abstract because setViewModel is left to the subclass, which decides whether assigning a view
 * model schedules a rebind.
 */
public abstract class MainFragmentAlarmDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final LinearLayout llHandlingRecords;

  @NonNull
  public final RecyclerView ryLog;

  @NonNull
  public final CustomFontTextView tvAlarmDetails;

  @NonNull
  public final CustomFontTextView tvAlarmReason;

  @NonNull
  public final CommonItemSmallText tvBelongingStation;

  @NonNull
  public final CommonItemSmallText tvDeviceModel;

  @NonNull
  public final CommonItemSmallText tvDeviceSn;

  @NonNull
  public final CommonItemSmallText tvDeviceType;

  @NonNull
  public final CustomFontTextView tvHandlingRecords;

  @NonNull
  public final CustomFontTextView tvHandlingSuggestions;

  @NonNull
  public final CustomTextView tvReason;

  @NonNull
  public final CommonItemSmallText tvRecoveryTime;

  @NonNull
  public final CustomFontTextView tvStatus;

  @NonNull
  public final CustomTextView tvSuggestions;

  @NonNull
  public final CommonItemSmallText tvTextHandler;

  @NonNull
  public final CommonItemSmallText tvTriggerTime;

  @NonNull
  public final View viewBatteryBg;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel. It stays null until a
   * caller sets it.
   */
  @Bindable
  protected LogViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
   * passes 0, so no change listeners are registered for this layout.
   */
  protected MainFragmentAlarmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBattery, LinearLayout llHandlingRecords, RecyclerView ryLog,
      CustomFontTextView tvAlarmDetails, CustomFontTextView tvAlarmReason,
      CommonItemSmallText tvBelongingStation, CommonItemSmallText tvDeviceModel,
      CommonItemSmallText tvDeviceSn, CommonItemSmallText tvDeviceType,
      CustomFontTextView tvHandlingRecords, CustomFontTextView tvHandlingSuggestions,
      CustomTextView tvReason, CommonItemSmallText tvRecoveryTime, CustomFontTextView tvStatus,
      CustomTextView tvSuggestions, CommonItemSmallText tvTextHandler,
      CommonItemSmallText tvTriggerTime, View viewBatteryBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBattery = clBattery;
    this.llHandlingRecords = llHandlingRecords;
    this.ryLog = ryLog;
    this.tvAlarmDetails = tvAlarmDetails;
    this.tvAlarmReason = tvAlarmReason;
    this.tvBelongingStation = tvBelongingStation;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceType = tvDeviceType;
    this.tvHandlingRecords = tvHandlingRecords;
    this.tvHandlingSuggestions = tvHandlingSuggestions;
    this.tvReason = tvReason;
    this.tvRecoveryTime = tvRecoveryTime;
    this.tvStatus = tvStatus;
    this.tvSuggestions = tvSuggestions;
    this.tvTextHandler = tvTextHandler;
    this.tvTriggerTime = tvTriggerTime;
    this.viewBatteryBg = viewBatteryBg;
  }

  public abstract void setViewModel(@Nullable LogViewModel viewModel);

  @Nullable
  public LogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component. When attachToRoot is true the new tree is added
   * to root; when false, root only supplies layout parameters.
   */
  @NonNull
  public static MainFragmentAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentAlarmDetailBinding>inflateInternal(inflater, R.layout.main_fragment_alarm_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes have no container to resolve
   * against. Callers that need them should use the three-argument overload.
   */
  @NonNull
  public static MainFragmentAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentAlarmDetailBinding>inflateInternal(inflater, R.layout.main_fragment_alarm_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_fragment_alarm_detail instead of inflating a new one.
   * The cast assumes the view came from that layout.
   */
  public static MainFragmentAlarmDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentAlarmDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainFragmentAlarmDetailBinding)bind(component, view, R.layout.main_fragment_alarm_detail);
  }
}
