/*
 * Data-binding holder for the configuration success layout, exposing a complete button and a
 * success image plus a bindable ConfigSuccessViewModel. Views arrive through the protected
 * constructor from a concrete subclass, which also implements setViewModel; getViewModel reads the
 * stored mViewModel back. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.main_activity_config_success, and each bind overload ends in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() fills in a missing component.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.ConfigSuccessViewModel;

public abstract class MainActivityConfigSuccessBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnComplete;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected ConfigSuccessViewModel mViewModel;

  protected MainActivityConfigSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton btnComplete, ImageView ivSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.ivSuccess = ivSuccess;
  }

  public abstract void setViewModel(@Nullable ConfigSuccessViewModel viewModel);

  @Nullable
  public ConfigSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityConfigSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom binding component use this
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityConfigSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityConfigSuccessBinding>inflateInternal(inflater, R.layout.main_activity_config_success, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityConfigSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: continues to the overload that passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityConfigSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityConfigSuccessBinding>inflateInternal(inflater, R.layout.main_activity_config_success, null, false, component);
  }

  @NonNull
  public static MainActivityConfigSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityConfigSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's lookup result, so view must be the root of a
    // main_activity_config_success inflation.
    return (MainActivityConfigSuccessBinding)bind(component, view, R.layout.main_activity_config_success);
  }
}
