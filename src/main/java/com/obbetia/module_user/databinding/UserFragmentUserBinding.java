/*
 * Declares the user screen's binding type: eleven public final view fields, among them six setting
 * rows, the user header RelativeLayout and two text views, plus a bindable UserViewModel. Static
 * inflate overloads fill in DataBindingUtil.getDefaultComponent() where no component is given and
 * reach inflateInternal with R.layout.user_fragment_user. The bind overloads wrap an existing view
 * of that layout. The implementing class supplies setViewModel and fills the fields through the
 * protected constructor.
 */
package com.obbetia.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonItemSettingView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_user.R;
import com.obbetia.module_user.viewmodel.UserViewModel;

public abstract class UserFragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final CommonItemSettingView itemAboutUs;

  @NonNull
  public final CommonItemSettingView itemContact;

  @NonNull
  public final CommonItemSettingView itemCustomerService;

  @NonNull
  public final CommonItemSettingView itemHelp;

  @NonNull
  public final CommonItemSettingView itemLanguage;

  @NonNull
  public final CommonItemSettingView itemPolicy;

  @NonNull
  public final LinearLayoutCompat llLayout;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final CustomTextView tvAccount;

  @NonNull
  public final CustomTextView tvNickName;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected UserViewModel mViewModel;

  /**
   * Each view argument is stored once in its final field; which mapped slot feeds which parameter
   * is decided by the subclass.
   */
  protected UserFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, CommonItemSettingView itemAboutUs,
      CommonItemSettingView itemContact, CommonItemSettingView itemCustomerService,
      CommonItemSettingView itemHelp, CommonItemSettingView itemLanguage,
      CommonItemSettingView itemPolicy, LinearLayoutCompat llLayout, RelativeLayout rlUser,
      CustomTextView tvAccount, CustomTextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.itemAboutUs = itemAboutUs;
    this.itemContact = itemContact;
    this.itemCustomerService = itemCustomerService;
    this.itemHelp = itemHelp;
    this.itemLanguage = itemLanguage;
    this.itemPolicy = itemPolicy;
    this.llLayout = llLayout;
    this.rlUser = rlUser;
    this.tvAccount = tvAccount;
    this.tvNickName = tvNickName;
  }

  /**
   * Left to the subclass, which stores the value, marks bindings dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the inflated view comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so the hierarchy is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<UserFragmentUserBinding>inflateInternal(inflater, R.layout.user_fragment_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached hierarchy.
    return ViewDataBinding.<UserFragmentUserBinding>inflateInternal(inflater, R.layout.user_fragment_user, null, false, component);
  }

  public static UserFragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a user_fragment_user layout, since the lookup is
    // by that layout id.
    return (UserFragmentUserBinding)bind(component, view, R.layout.user_fragment_user);
  }
}
