/*
 * Gives typed access to three views of the account-update layout, a button, an edit field and a
 * label, and carries one AccountSettingViewModel variable. The inflate overloads create the tree
 * from login_fragment_account_update, and the bind overloads wrap one already inflated. All of
 * them reach ViewDataBinding with that layout id and cast its result. The subclass implements
 * setViewModel, and getViewModel reads the shared protected field.
 */
package com.obbetia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonClearEditText;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_login.R;
import com.obbetia.module_login.viewmodel.AccountSettingViewModel;

@SuppressWarnings("InconsistentGetter")
public abstract class LoginFragmentAccountUpdateBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected AccountSettingViewModel mViewModel;

  /**
   * All three view fields are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final CustomFontButton btnComplete;

  @NonNull
  public final CommonClearEditText etNickName;

  @NonNull
  public final CustomTextView tvNickName;

  protected LoginFragmentAccountUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull CustomFontButton btnComplete,
      @NonNull CommonClearEditText etNickName, @NonNull CustomTextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.etNickName = etNickName;
    this.tvNickName = tvNickName;
  }

  /**
   * Only the subclass writes mViewModel, through this method.
   */
  public abstract void setViewModel(@Nullable AccountSettingViewModel viewModel);

  @Nullable
  public AccountSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentAccountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentAccountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<LoginFragmentAccountUpdateBinding>inflateInternal(inflater, R.layout.login_fragment_account_update, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentAccountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentAccountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, since no parent is given.
    return ViewDataBinding.<LoginFragmentAccountUpdateBinding>inflateInternal(inflater, R.layout.login_fragment_account_update, null, false, component);
  }

  public static LoginFragmentAccountUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentAccountUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of a login_fragment_account_update tree, matching the layout id
    // passed here.
    return (LoginFragmentAccountUpdateBinding)bind(component, view, R.layout.login_fragment_account_update);
  }
}
