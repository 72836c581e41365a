/*
 * Typed holder for the registration layout's views and its RegisterViewModel, with static
 * factories that inflate R.layout.login_fragment_register or bind a view that already exists. The
 * factories go through ViewDataBinding helpers, which return the concrete subclass. That subclass
 * passes the located views to the protected constructor and implements setViewModel, and
 * getViewModel reads the stored model back.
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
import com.obbetia.module_login.viewmodel.RegisterViewModel;

public abstract class LoginFragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnRegister;

  @NonNull
  public final CustomInputPhoneView cipPhone;

  @NonNull
  public final CustomSmsCodeView cscCode;

  @NonNull
  public final CustomEditText etConfirmPwd;

  @NonNull
  public final CustomEditText etNickName;

  @NonNull
  public final CustomEditText etPwd;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * llBottom is a nested binding of the policy layout rather than a view, so the views inside it
   * are reached through its fields.
   */
  @NonNull
  public final LoginLayoutPolicyBinding llBottom;

  @NonNull
  public final CustomTextView tvPhone;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Stores views that are already located; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected LoginFragmentRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton btnRegister, CustomInputPhoneView cipPhone,
      CustomSmsCodeView cscCode, CustomEditText etConfirmPwd, CustomEditText etNickName,
      CustomEditText etPwd, AppCompatImageView ivBack, LoginLayoutPolicyBinding llBottom,
      CustomTextView tvPhone, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.cipPhone = cipPhone;
    this.cscCode = cscCode;
    this.etConfirmPwd = etConfirmPwd;
    this.etNickName = etNickName;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is not added to root, though root still supplies its
    // layout params.
    return ViewDataBinding.<LoginFragmentRegisterBinding>inflateInternal(inflater, R.layout.login_fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and has only the layout's own params.
    return ViewDataBinding.<LoginFragmentRegisterBinding>inflateInternal(inflater, R.layout.login_fragment_register, null, false, component);
  }

  public static LoginFragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from login_fragment_register.
    return (LoginFragmentRegisterBinding)bind(component, view, R.layout.login_fragment_register);
  }
}
