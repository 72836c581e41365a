/*
 * Gives typed access to the views of the main_fragment_security_guard... no: of the
 * main_fragment_security_set layout, and holds a bindable SecurityAlertViewModel. It exposes four
 * views: two CommonItemLineText rows, a RecyclerView and a CustomFontButton. Static inflate
 * methods inflate the layout and return a binding already connected to its views, and bind wraps a
 * view that was inflated elsewhere. The subclass MainFragmentSecuritySetBindingImpl finds the
 * views and implements setViewModel, and getViewModel returns what is stored.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetia.lib_base.widget.CommonItemLineText;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.SecurityAlertViewModel;

public abstract class MainFragmentSecuritySetBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnLogin;

  @NonNull
  public final CommonItemLineText itDateSelection;

  @NonNull
  public final CommonItemLineText itTimerType;

  @NonNull
  public final RecyclerView rcSetList;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until a model is set.
   */
  @Bindable
  protected SecurityAlertViewModel mViewModel;

  /**
   * Takes views the subclass has already found and cast; MainFragmentSecuritySetBindingImpl passes
   * 0 for _localFieldCount, so no observable fields are watched.
   */
  protected MainFragmentSecuritySetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton btnLogin, CommonItemLineText itDateSelection,
      CommonItemLineText itTimerType, RecyclerView rcSetList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.itDateSelection = itDateSelection;
    this.itTimerType = itTimerType;
    this.rcSetList = rcSetList;
  }

  public abstract void setViewModel(@Nullable SecurityAlertViewModel viewModel);

  @Nullable
  public SecurityAlertViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentSecuritySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout parameters
    // for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSecuritySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_fragment_security_set and returns the binding for its root
    // view, typed as this class.
    return ViewDataBinding.<MainFragmentSecuritySetBinding>inflateInternal(inflater, R.layout.main_fragment_security_set, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSecuritySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSecuritySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached and with no parent layout
    // parameters.
    return ViewDataBinding.<MainFragmentSecuritySetBinding>inflateInternal(inflater, R.layout.main_fragment_security_set, null, false, component);
  }

  public static MainFragmentSecuritySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSecuritySetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_fragment_security_set.
    return (MainFragmentSecuritySetBinding)bind(component, view, R.layout.main_fragment_security_set);
  }
}
