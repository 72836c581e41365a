/*
 * Holds typed references to the views of the main_item_log layout and one bindable LogBean. It
 * creates them by inflating the layout or by attaching to an existing view. The overloads without
 * a component argument take DataBindingUtil's default component and forward to the deprecated
 * overloads that accept one, which hand the layout id to ViewDataBinding. The bean is assigned
 * only through the abstract setData, left to the concrete binding, and read back with getData.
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

import com.obbetia.lib_base.data.bean.LogBean;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public abstract class MainItemLogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvLog;

  @NonNull
  public final CustomTextView tvOperator;

  /**
   * Backs the data variable exposed under BR.data; it is protected so the concrete setData can
   * assign it, and it stays null until then.
   */
  @Bindable
  protected LogBean mData;

  /**
   * Receives the views found in the inflated tree by the concrete binding and stores each in a
   * final field; _localFieldCount is the number of observable fields ViewDataBinding tracks.
   */
  protected MainItemLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState, ConstraintLayout llContent, CustomTextView tvDate, CustomTextView tvLog,
      CustomTextView tvOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.llContent = llContent;
    this.tvDate = tvDate;
    this.tvLog = tvLog;
    this.tvOperator = tvOperator;
  }

  @NonNull
  public static MainItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemLogBinding>inflateInternal(inflater, R.layout.main_item_log, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root view unattached and without parent layout params.
    return ViewDataBinding.<MainItemLogBinding>inflateInternal(inflater, R.layout.main_item_log, null, false, component);
  }

  public static MainItemLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemLogBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated main_item_log; the cast relies on
    // ViewDataBinding returning the binding for that layout id.
    return (MainItemLogBinding)bind(component, view, R.layout.main_item_log);
  }

  /**
   * Implemented by the concrete binding, which is also expected to route BR.data from setVariable
   * here.
   */
  public abstract void setData(@Nullable LogBean data);

  @Nullable
  public LogBean getData() {
    // Returns whatever setData last stored, or null if it was never called.
    return mData;
  }
}
