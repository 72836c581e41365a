/*
 * Holds typed references to the views of the main_item_alarm_log layout. It creates them either by
 * inflating that layout or by attaching to a view that has already been inflated. Each inflate and
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one. That overload hands the layout id to
 * ViewDataBinding. This type declares no bindable variable, so nothing here feeds data into the
 * views and callers work with the public view fields directly.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomBoldTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public abstract class MainItemAlarmLogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvDeviceType;

  @NonNull
  public final CustomBoldTextView tvMessage;

  @NonNull
  public final CustomBoldTextView tvSn;

  @NonNull
  public final CustomTextView tvSnTitle;

  @NonNull
  public final CustomBoldTextView tvState;

  @NonNull
  public final CustomBoldTextView tvType;

  @NonNull
  public final View viewLine;

  /**
   * Called by the concrete binding with views already located in the inflated tree;
   * _localFieldCount is how many observable fields ViewDataBinding tracks for this binding.
   */
  protected MainItemAlarmLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llContent, CustomTextView tvDate, CustomTextView tvDeviceType,
      CustomBoldTextView tvMessage, CustomBoldTextView tvSn, CustomTextView tvSnTitle,
      CustomBoldTextView tvState, CustomBoldTextView tvType, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvDate = tvDate;
    this.tvDeviceType = tvDeviceType;
    this.tvMessage = tvMessage;
    this.tvSn = tvSn;
    this.tvSnTitle = tvSnTitle;
    this.tvState = tvState;
    this.tvType = tvType;
    this.viewLine = viewLine;
  }

  @NonNull
  public static MainItemAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view itself; with true, the inflater adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAlarmLogBinding>inflateInternal(inflater, R.layout.main_item_alarm_log, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemAlarmLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemAlarmLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root view unattached and without layout
    // params from a parent.
    return ViewDataBinding.<MainItemAlarmLogBinding>inflateInternal(inflater, R.layout.main_item_alarm_log, null, false, component);
  }

  public static MainItemAlarmLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAlarmLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding for this layout id, so view is
    // expected to be the root of an inflated main_item_alarm_log.
    return (MainItemAlarmLogBinding)bind(component, view, R.layout.main_item_alarm_log);
  }
}
