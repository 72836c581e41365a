/*
 * Declares the binding for the user_fragment_about layout: six views as public final fields plus a
 * nullable UserAboutViewModel. The inflate overloads that take no component use
 * DataBindingUtil.getDefaultComponent. Every factory routes through DataBinderMapperImpl, which
 * checks the root tag and creates UserFragmentAboutBindingImpl.
 */
package com.obbetia.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonItemSettingView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_user.R;
import com.obbetia.module_user.viewmodel.UserAboutViewModel;

public abstract class UserFragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemSettingView itemPrivacyPolicy;

  @NonNull
  public final CommonItemSettingView itemUpdate;

  @NonNull
  public final CommonItemSettingView itemUser;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final CustomTextView version;

  /**
   * Stays null until the subclass's setViewModel assigns it; getViewModel returns whatever was
   * last stored.
   */
  @Bindable
  protected UserAboutViewModel mViewModel;

  /**
   * The views arrive already located by the subclass and are assigned exactly once, which is why
   * every field is final and non-null.
   */
  protected UserFragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonItemSettingView itemPrivacyPolicy, CommonItemSettingView itemUpdate,
      CommonItemSettingView itemUser, ImageView ivQrCode, LinearLayoutCompat llItem,
      CustomTextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemUpdate = itemUpdate;
    this.itemUser = itemUser;
    this.ivQrCode = ivQrCode;
    this.llItem = llItem;
    this.version = version;
  }

  /**
   * Null is allowed, and the subclass handles how the model is stored.
   */
  public abstract void setViewModel(@Nullable UserAboutViewModel viewModel);

  @Nullable
  public UserAboutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only sized against it.
   */
  @NonNull
  public static UserFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding comes back from the mapper, which throws if the root tag is not
    // "layout/user_fragment_about_0".
    return ViewDataBinding.<UserFragmentAboutBinding>inflateInternal(inflater, R.layout.user_fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root element's layout parameters are dropped
    // and the view is not attached.
    return ViewDataBinding.<UserFragmentAboutBinding>inflateInternal(inflater, R.layout.user_fragment_about, null, false, component);
  }

  /**
   * Uses the default component, the same one the inflate overloads without a component use.
   */
  public static UserFragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only because the mapper returns UserFragmentAboutBindingImpl for this
    // layout id; a wrong tag throws first.
    return (UserFragmentAboutBinding)bind(component, view, R.layout.user_fragment_about);
  }
}
