/*
 * Gives typed access to nine views of the account-setting layout and carries one
 * AccountSettingViewModel variable. Instances come from the inflate overloads, which create the
 * view tree from login_fragment_account_setting, or from the bind overloads, which wrap a view
 * already inflated from it. Each path ends in ViewDataBinding and casts the result to this type.
 * The subclass implements setViewModel, while getViewModel reads the shared protected field.
 */
package com.obbetia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
public abstract class LoginFragmentAccountSettingBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setViewModel; null until a model is supplied.
   */
  @Bindable
  protected AccountSettingViewModel mViewModel;

  /**
   * Like the other view fields, assigned exactly once in the constructor and declared non-null.
   */
  @NonNull
  public final CustomFontButton btnComplete;

  @NonNull
  public final CustomInputPhoneView cipPhone;

  /**
   * Receives the layout's root view, which the subclass passes from array slot 0.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final CustomSmsCodeView cscCode;

  @NonNull
  public final CustomEditText etConfirmPwd;

  @NonNull
  public final CustomEditText etPwd;

  @NonNull
  public final CustomTextView tvPhone;

  @NonNull
  public final CustomTextView tvPhoneNum;

  @NonNull
  public final CustomTextView tvTip;

  protected LoginFragmentAccountSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull CustomFontButton btnComplete,
      @NonNull CustomInputPhoneView cipPhone, @NonNull ConstraintLayout clLayout,
      @NonNull CustomSmsCodeView cscCode, @NonNull CustomEditText etConfirmPwd,
      @NonNull CustomEditText etPwd, @NonNull CustomTextView tvPhone,
      @NonNull CustomTextView tvPhoneNum, @NonNull CustomTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.cipPhone = cipPhone;
    this.clLayout = clLayout;
    this.cscCode = cscCode;
    this.etConfirmPwd = etConfirmPwd;
    this.etPwd = etPwd;
    this.tvPhone = tvPhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTip = tvTip;
  }

  /**
   * Implemented by the subclass; the protected field is the single storage that both it and
   * getViewModel use.
   */
  public abstract void setViewModel(@Nullable AccountSettingViewModel viewModel);

  @Nullable
  public AccountSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<LoginFragmentAccountSettingBinding>inflateInternal(inflater, R.layout.login_fragment_account_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument overload, so no parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree comes back detached.
    return ViewDataBinding.<LoginFragmentAccountSettingBinding>inflateInternal(inflater, R.layout.login_fragment_account_setting, null, false, component);
  }

  public static LoginFragmentAccountSettingBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentAccountSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the same layout id as inflation, so view should be the root of a
    // login_fragment_account_setting tree.
    return (LoginFragmentAccountSettingBinding)bind(component, view, R.layout.login_fragment_account_setting);
  }
}
