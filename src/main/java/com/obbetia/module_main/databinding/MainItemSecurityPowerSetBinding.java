/*
 * Exposes the views of the main_item_security_power_set layout as typed fields: a ConstraintLayout
 * container, four CommonItemLineText rows, a plain divider view and two CustomTextView labels. The
 * static inflate overloads create the layout through the data binding runtime, and bind wraps a
 * view already inflated from it. MainItemSecurityPowerSetBindingImpl fills the fields through the
 * protected constructor, and they never change afterwards.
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

import com.obbetia.lib_base.widget.CommonItemLineText;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

/**
 * Callers hold this abstract type and reach views through its fields, while the runtime supplies
 * the concrete class for the layout.
 */
public abstract class MainItemSecurityPowerSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final CommonItemLineText itEndTime;

  @NonNull
  public final CommonItemLineText itMaxPower;

  @NonNull
  public final CommonItemLineText itMinPower;

  @NonNull
  public final CommonItemLineText itStartTime;

  @NonNull
  public final View line11;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the subclass passes
   * 0 because this layout binds no expressions.
   */
  protected MainItemSecurityPowerSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, CommonItemLineText itEndTime, CommonItemLineText itMaxPower,
      CommonItemLineText itMinPower, CommonItemLineText itStartTime, View line11,
      CustomTextView tvReset, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.itEndTime = itEndTime;
    this.itMaxPower = itMaxPower;
    this.itMinPower = itMinPower;
    this.itStartTime = itStartTime;
    this.line11 = line11;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainItemSecurityPowerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both attaching overloads end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemSecurityPowerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding built for the new views.
    return ViewDataBinding.<MainItemSecurityPowerSetBinding>inflateInternal(inflater, R.layout.main_item_security_power_set, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemSecurityPowerSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemSecurityPowerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root whose layout params come from no parent.
    return ViewDataBinding.<MainItemSecurityPowerSetBinding>inflateInternal(inflater, R.layout.main_item_security_power_set, null, false, component);
  }

  public static MainItemSecurityPowerSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemSecurityPowerSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for a view inflated from this layout id; the cast holds
    // because that layout id maps to this class.
    return (MainItemSecurityPowerSetBinding)bind(component, view, R.layout.main_item_security_power_set);
  }
}
