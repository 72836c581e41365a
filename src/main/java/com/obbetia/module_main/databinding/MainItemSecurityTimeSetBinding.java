/*
 * Exposes the views of the main_item_security_time_set layout as typed fields: a ConstraintLayout
 * container, two CommonItemLineText rows for the close and open times, a plain divider view and
 * two CustomTextView labels. The static inflate overloads create the layout through the data
 * binding runtime, and bind wraps a view already inflated from it.
 * MainItemSecurityTimeSetBindingImpl fills the fields through the protected constructor.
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
 * Callers depend on this abstract type; the concrete class comes from the runtime's layout
 * mapping.
 */
public abstract class MainItemSecurityTimeSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final CommonItemLineText itCloseTime;

  @NonNull
  public final CommonItemLineText itOpenTime;

  @NonNull
  public final View line11;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Each view argument is stored once in a final field; _localFieldCount is 0 here, because the
   * layout has no observable fields.
   */
  protected MainItemSecurityTimeSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLayout, CommonItemLineText itCloseTime,
      CommonItemLineText itOpenTime, View line11, CustomTextView tvReset, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.itCloseTime = itCloseTime;
    this.itOpenTime = itOpenTime;
    this.line11 = line11;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainItemSecurityTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every attaching path ends in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemSecurityTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the time-set layout into root, adding it there only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<MainItemSecurityTimeSetBinding>inflateInternal(inflater, R.layout.main_item_security_time_set, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemSecurityTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this ends in the two-argument form below, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemSecurityTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned root is not attached and receives no parent layout
    // params.
    return ViewDataBinding.<MainItemSecurityTimeSetBinding>inflateInternal(inflater, R.layout.main_item_security_time_set, null, false, component);
  }

  public static MainItemSecurityTimeSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemSecurityTimeSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from this layout id; the cast relies on that id
    // mapping to this class.
    return (MainItemSecurityTimeSetBinding)bind(component, view, R.layout.main_item_security_time_set);
  }
}
