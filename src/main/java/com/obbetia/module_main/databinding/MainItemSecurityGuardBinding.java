/*
 * Holds the three views of the security-guard item layout as public final fields: a LinearLayout
 * root, an image, and a text view. It also provides the static inflate and bind entry points.
 * Every inflate overload ends in inflateInternal with main_item_security_guard, using the default
 * binding component when none is passed. No bindable variable is declared.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public abstract class MainItemSecurityGuardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CustomTextView tvName;

  /**
   * Called only by subclasses, which pass the views found by mapBindings; _localFieldCount goes to
   * the base class.
   */
  protected MainItemSecurityGuardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFunction, LinearLayout llContent, CustomTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFunction = ivFunction;
    this.llContent = llContent;
    this.tvName = tvName;
  }

  /**
   * root provides layout parameters; attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static MainItemSecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemSecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemSecurityGuardBinding>inflateInternal(inflater, R.layout.main_item_security_guard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static MainItemSecurityGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemSecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainItemSecurityGuardBinding>inflateInternal(inflater, R.layout.main_item_security_guard, null, false, component);
  }

  /**
   * Expects a view already inflated from main_item_security_guard.
   */
  public static MainItemSecurityGuardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemSecurityGuardBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemSecurityGuardBinding)bind(component, view, R.layout.main_item_security_guard);
  }
}
