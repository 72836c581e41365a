/*
 * Holds typed references to the views of the login screen layout and to the LoginViewModel bound
 * to it, plus static factories that either inflate R.layout.login_fragment_login or bind a view
 * that is already inflated. Every factory ends in a ViewDataBinding base helper, which returns the
 * concrete subclass for this layout. That subclass fills the final view fields through the
 * protected constructor and implements setViewModel, and getViewModel reads the stored model back.
 */
package com.obbetia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomEditText;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.lib_base.widget.inputView.CustomInputPhoneView;
import com.obbetia.lib_base.widget.inputView.CustomSmsCodeView;
import com.obbetia.module_login.R;
import com.obbetia.module_login.viewmodel.LoginViewModel;

/**
 * Callers work only with the view fields and the view-model accessors, while the concrete subclass
 * does the view mapping and rebinding.
 */
public abstract class LoginFragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnLogin;

  @NonNull
  public final CustomInputPhoneView cipPhone;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final CustomSmsCodeView cscCode;

  @NonNull
  public final CustomEditText etPhonePwd;

  /**
   * includeWelcome and layoutPolicy are bindings of nested layouts rather than views, so the views
   * inside them are reached through their own fields.
   */
  @NonNull
  public final LoginWelcomeBinding includeWelcome;

  @NonNull
  public final LoginLayoutPolicyBinding layoutPolicy;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final CustomFontTextView tvCode;

  @NonNull
  public final CustomFontTextView tvForgetPwd;

  @NonNull
  public final CustomTextView tvLanguage;

  @NonNull
  public final CustomFontTextView tvPassword;

  @NonNull
  public final CustomFontButton tvRegister;

  @NonNull
  public final View viewSplit;

  @NonNull
  public final View viewUrl;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * other arguments are views the subclass has already located, and they are stored unchanged.
   */
  protected LoginFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnLogin, CustomInputPhoneView cipPhone, ConstraintLayout clAccount,
      CustomSmsCodeView cscCode, CustomEditText etPhonePwd, LoginWelcomeBinding includeWelcome,
      LoginLayoutPolicyBinding layoutPolicy, LinearLayout llContent, LinearLayout llLanguage,
      CustomFontTextView tvCode, CustomFontTextView tvForgetPwd, CustomTextView tvLanguage,
      CustomFontTextView tvPassword, CustomFontButton tvRegister, View viewSplit, View viewUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cipPhone = cipPhone;
    this.clAccount = clAccount;
    this.cscCode = cscCode;
    this.etPhonePwd = etPhonePwd;
    this.includeWelcome = includeWelcome;
    this.layoutPolicy = layoutPolicy;
    this.llContent = llContent;
    this.llLanguage = llLanguage;
    this.tvCode = tvCode;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLanguage = tvLanguage;
    this.tvPassword = tvPassword;
    this.tvRegister = tvRegister;
    this.viewSplit = viewSplit;
    this.viewUrl = viewUrl;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which may be null when none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, but root still supplies its
    // layout params.
    return ViewDataBinding.<LoginFragmentLoginBinding>inflateInternal(inflater, R.layout.login_fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the new view is detached and takes its layout params from the
    // layout alone.
    return ViewDataBinding.<LoginFragmentLoginBinding>inflateInternal(inflater, R.layout.login_fragment_login, null, false, component);
  }

  public static LoginFragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere; the cast holds only if the view came from
    // login_fragment_login.
    return (LoginFragmentLoginBinding)bind(component, view, R.layout.login_fragment_login);
  }
}
