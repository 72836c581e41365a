/*
 * Abstract binding for the log screen layout, exposing its header, refresh container, two lists
 * and four header labels as final fields, plus a bindable LogViewModel. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the main_activity_log layout id,
 * which lets the framework build the concrete subclass. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obbetia.lib_base.widget.fontview.CustomBoldTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.LogViewModel;

public abstract class MainActivityLogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView ryLog;

  @NonNull
  public final RecyclerView ryNavigation;

  @NonNull
  public final CustomBoldTextView tvLog;

  @NonNull
  public final CustomBoldTextView tvOperate;

  @NonNull
  public final CustomBoldTextView tvState;

  @NonNull
  public final CustomBoldTextView tvTime;

  /**
   * Marked bindable so a property id exists for it; whether setting it rebinds anything is up to
   * the subclass.
   */
  @Bindable
  protected LogViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views arrive already
   * found and cast from the subclass's slot array.
   */
  protected MainActivityLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, SmartRefreshLayout layoutRefresh, RecyclerView ryLog,
      RecyclerView ryNavigation, CustomBoldTextView tvLog, CustomBoldTextView tvOperate,
      CustomBoldTextView tvState, CustomBoldTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.layoutRefresh = layoutRefresh;
    this.ryLog = ryLog;
    this.ryNavigation = ryNavigation;
    this.tvLog = tvLog;
    this.tvOperate = tvOperate;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  /**
   * The subclass implements this and decides whether a new view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LogViewModel viewModel);

  @Nullable
  public LogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any custom binding adapters come from whatever
    // DataBindingUtil has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<MainActivityLogBinding>inflateInternal(inflater, R.layout.main_activity_log, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params on the layout's root element are not applied to the inflated
    // view.
    return ViewDataBinding.<MainActivityLogBinding>inflateInternal(inflater, R.layout.main_activity_log, null, false, component);
  }

  public static MainActivityLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to build for an already inflated view.
    return (MainActivityLogBinding)bind(component, view, R.layout.main_activity_log);
  }
}
