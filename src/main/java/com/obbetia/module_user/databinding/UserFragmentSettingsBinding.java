/*
 * Declares the settings screen's binding type: public final fields hold the logout button and four
 * setting rows, and mViewModel holds the bound UserSettingsViewModel. Static inflate and bind
 * factories create instances for R.layout.user_fragment_settings. The inflate overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to an overload that takes one, and
 * those overloads reach ViewDataBinding.inflateInternal with the layout id. setViewModel is
 * abstract, so the implementing class decides how the view model is applied and which mapped views
 * fill the fields.
 */
package com.obbetia.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonItemSettingView;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.module_user.R;
import com.obbetia.module_user.viewmodel.UserSettingsViewModel;

public abstract class UserFragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnLogOut;

  @NonNull
  public final CommonItemSettingView itemAccountDel;

  @NonNull
  public final CommonItemSettingView itemName;

  @NonNull
  public final CommonItemSettingView itemPhone;

  @NonNull
  public final CommonItemSettingView itemResetPwd;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected UserSettingsViewModel mViewModel;

  /**
   * Each view argument is stored once in its final field; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected UserFragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnLogOut, CommonItemSettingView itemAccountDel,
      CommonItemSettingView itemName, CommonItemSettingView itemPhone,
      CommonItemSettingView itemResetPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogOut = btnLogOut;
    this.itemAccountDel = itemAccountDel;
    this.itemName = itemName;
    this.itemPhone = itemPhone;
    this.itemResetPwd = itemResetPwd;
  }

  public abstract void setViewModel(@Nullable UserSettingsViewModel viewModel);

  @Nullable
  public UserSettingsViewModel getViewModel() {
    // Returns null if setViewModel has not been called or was given null.
    return mViewModel;
  }

  @NonNull
  public static UserFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so the inflated hierarchy joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<UserFragmentSettingsBinding>inflateInternal(inflater, R.layout.user_fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a hierarchy that is not attached to any parent.
    return ViewDataBinding.<UserFragmentSettingsBinding>inflateInternal(inflater, R.layout.user_fragment_settings, null, false, component);
  }

  public static UserFragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a user_fragment_settings layout, since
    // ViewDataBinding.bind looks up the binding by that layout id.
    return (UserFragmentSettingsBinding)bind(component, view, R.layout.user_fragment_settings);
  }
}
