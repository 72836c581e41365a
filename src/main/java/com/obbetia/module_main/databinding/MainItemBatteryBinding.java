/*
 * Holds typed references to the views of the main_item_battery layout together with one bindable
 * BatteryPackBean. It creates them by inflating that layout or by attaching to an existing view.
 * The inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 * The bean is written only through the abstract setData, which the concrete class implements, and
 * is read back through getData.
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

import com.obbetia.lib_base.data.bean.BatteryPackBean;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public abstract class MainItemBatteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final CustomTextView tvBatterySn;

  @NonNull
  public final CustomTextView tvBatteryWarranty;

  @NonNull
  public final CustomTextView tvDelete;

  @NonNull
  public final CustomFontTextView tvName;

  @NonNull
  public final CustomTextView tvSn;

  @Bindable
  protected BatteryPackBean mData;

  /**
   * Receives the views the concrete binding found in the inflated tree and stores each one in its
   * final field, so all of them are set once inflate or bind returns.
   */
  protected MainItemBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBattery, ConstraintLayout llContent, CustomTextView tvBatterySn,
      CustomTextView tvBatteryWarranty, CustomTextView tvDelete, CustomFontTextView tvName,
      CustomTextView tvSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBattery = ivBattery;
    this.llContent = llContent;
    this.tvBatterySn = tvBatterySn;
    this.tvBatteryWarranty = tvBatteryWarranty;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvSn = tvSn;
  }

  @NonNull
  public static MainItemBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; the returned root view is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemBatteryBinding>inflateInternal(inflater, R.layout.main_item_battery, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is unattached and gets no parent layout params.
    return ViewDataBinding.<MainItemBatteryBinding>inflateInternal(inflater, R.layout.main_item_battery, null, false, component);
  }

  public static MainItemBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated main_item_battery; the cast relies on
    // ViewDataBinding returning the binding for that layout id.
    return (MainItemBatteryBinding)bind(component, view, R.layout.main_item_battery);
  }

  /**
   * Implemented by the concrete binding; setVariable also reaches it when the id is BR.data.
   */
  public abstract void setData(@Nullable BatteryPackBean data);

  @Nullable
  public BatteryPackBean getData() {
    // Returns null until setData has been called with a bean.
    return mData;
  }
}
