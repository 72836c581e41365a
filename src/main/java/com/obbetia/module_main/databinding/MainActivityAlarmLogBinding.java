/*
 * Data-binding holder for the alarm log screen layout. It exposes the toolbar, back and filter
 * icons, search field, refresh container and two lists as public final fields, plus a bindable
 * LogViewModel. The concrete subclass fills the view fields through the protected constructor and
 * implements setViewModel, while getViewModel reads back whatever was last stored in mViewModel.
 * Static inflate and bind overloads all route to ViewDataBinding with
 * R.layout.main_activity_alarm_log, supplying DataBindingUtil.getDefaultComponent() where no
 * component is given.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obbetia.lib_base.widget.CommonClearEditText;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.LogViewModel;

public abstract class MainActivityAlarmLogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonClearEditText etSearch;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView ryLog;

  @NonNull
  public final RecyclerView ryNavigation;

  @Bindable
  protected LogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the library tracks for this binding; the
   * concrete class passes 0.
   */
  protected MainActivityAlarmLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, CommonClearEditText etSearch, Toolbar homeToolbar,
      AppCompatImageView ivBack, AppCompatImageView ivFilter, SmartRefreshLayout layoutRefresh,
      RecyclerView ryLog, RecyclerView ryNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etSearch = etSearch;
    this.homeToolbar = homeToolbar;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.layoutRefresh = layoutRefresh;
    this.ryLog = ryLog;
    this.ryNavigation = ryNavigation;
  }

  public abstract void setViewModel(@Nullable LogViewModel viewModel);

  @Nullable
  public LogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated root to root only when attachToRoot is true; root may be null when it
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAlarmLogBinding>inflateInternal(inflater, R.layout.main_activity_alarm_log, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAlarmLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument form ends here with a null parent, so the view is returned unattached and
    // without parent layout params.
    return ViewDataBinding.<MainActivityAlarmLogBinding>inflateInternal(inflater, R.layout.main_activity_alarm_log, null, false, component);
  }

  @NonNull
  public static MainActivityAlarmLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAlarmLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityAlarmLogBinding)bind(component, view, R.layout.main_activity_alarm_log);
  }
}
