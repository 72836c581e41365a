/*
 * Gives typed access to eight views of the forgot-password layout, among them a back image, a
 * title, phone and code inputs, two password fields and a button, and carries one
 * AccountSettingViewModel variable. The inflate overloads build the tree from
 * login_fragment_forgot_pwd, and the bind overloads wrap an existing one. Both routes go through
 * ViewDataBinding and cast the result to this type, while the subclass supplies setViewModel.
 */
package com.obbetia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomEditText;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.lib_base.widget.inputView.CustomInputPhoneView;
import com.obbetia.lib_base.widget.inputView.CustomSmsCodeView;
import com.obbetia.module_login.R;
import com.obbetia.module_login.viewmodel.AccountSettingViewModel;

@SuppressWarnings("InconsistentGetter")
public abstract class LoginFragmentForgotPwdBinding extends ViewDataBinding {
  /**
   * Shared storage for the view-model: written by the subclass's setViewModel, read by
   * getViewModel, and null until set.
   */
  @Bindable
  protected AccountSettingViewModel mViewModel;

  /**
   * Every view field is assigned once in the constructor and declared non-null.
   */
  @NonNull
  public final CustomFontButton btnComplete;

  @NonNull
  public final CustomInputPhoneView cipPhone;

  @NonNull
  public final CustomSmsCodeView cscCode;

  @NonNull
  public final CustomEditText etConfirmPwd;

  @NonNull
  public final CustomEditText etPwd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CustomTextView tvPhone;

  @NonNull
  public final CustomTextView tvTitle;

  protected LoginFragmentForgotPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull CustomFontButton btnComplete,
      @NonNull CustomInputPhoneView cipPhone, @NonNull CustomSmsCodeView cscCode,
      @NonNull CustomEditText etConfirmPwd, @NonNull CustomEditText etPwd,
      @NonNull AppCompatImageView ivBack, @NonNull CustomTextView tvPhone,
      @NonNull CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.cipPhone = cipPhone;
    this.cscCode = cscCode;
    this.etConfirmPwd = etConfirmPwd;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared only here; the subclass decides what setting a model does.
   */
  public abstract void setViewModel(@Nullable AccountSettingViewModel viewModel);

  @Nullable
  public AccountSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only lends layout parameters.
    return ViewDataBinding.<LoginFragmentForgotPwdBinding>inflateInternal(inflater, R.layout.login_fragment_forgot_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the parentless two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the tree detached.
    return ViewDataBinding.<LoginFragmentForgotPwdBinding>inflateInternal(inflater, R.layout.login_fragment_forgot_pwd, null, false, component);
  }

  public static LoginFragmentForgotPwdBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentForgotPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of a login_fragment_forgot_pwd tree, since that layout id is used
    // here.
    return (LoginFragmentForgotPwdBinding)bind(component, view, R.layout.login_fragment_forgot_pwd);
  }
}
