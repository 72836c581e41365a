/*
 * Data-binding counterpart for the welcome layout, exposing its one bold text view. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.login_welcome, and both bind
 * overloads go through ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the view from its bindings
 * array to the protected constructor.
 */
package com.obbetia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomBoldTextView;
import com.obbetia.module_login.R;

public abstract class LoginWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final CustomBoldTextView tvWelcomeEnergyHub;

  protected LoginWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBoldTextView tvWelcomeEnergyHub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWelcomeEnergyHub = tvWelcomeEnergyHub;
  }

  @NonNull
  public static LoginWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginWelcomeBinding>inflateInternal(inflater, R.layout.login_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<LoginWelcomeBinding>inflateInternal(inflater, R.layout.login_welcome, null, false, component);
  }

  @NonNull
  public static LoginWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view through the library for this layout id and casts it, so
    // the view should be the root of a login_welcome inflation.
    return (LoginWelcomeBinding)bind(component, view, R.layout.login_welcome);
  }
}
