/*
 * Declares the binding for the user_fragment_contact layout: two buttons, an image and a text view
 * as public fields, plus a UserAboutViewModel, the same model type the about layout uses. The
 * inflate and bind factories delegate to ViewDataBinding, passing the default component when none
 * is given. DataBinderMapperImpl checks the tag and returns UserFragmentContactBindingImpl.
 */
package com.obbetia.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomFontWithImgButton;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_user.R;
import com.obbetia.module_user.viewmodel.UserAboutViewModel;

public abstract class UserFragmentContactBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontWithImgButton btnCall;

  @NonNull
  public final CustomFontWithImgButton btnMessage;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final CustomTextView tvServingYou;

  /**
   * Written by UserFragmentContactBindingImpl.setViewModel and stays null until then.
   */
  @Bindable
  protected UserAboutViewModel mViewModel;

  /**
   * The parameter order must match the array indices UserFragmentContactBindingImpl uses when it
   * calls this constructor.
   */
  protected UserFragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontWithImgButton btnCall, CustomFontWithImgButton btnMessage, ImageView ivQrCode,
      CustomTextView tvServingYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnMessage = btnMessage;
    this.ivQrCode = ivQrCode;
    this.tvServingYou = tvServingYou;
  }

  /**
   * Null is accepted; the implementation only stores the reference.
   */
  public abstract void setViewModel(@Nullable UserAboutViewModel viewModel);

  @Nullable
  public UserAboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates user_fragment_contact, and the mapper turns the root into a
    // UserFragmentContactBindingImpl after checking its tag.
    return ViewDataBinding.<UserFragmentContactBinding>inflateInternal(inflater, R.layout.user_fragment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the view itself.
    return ViewDataBinding.<UserFragmentContactBinding>inflateInternal(inflater, R.layout.user_fragment_contact, null, false, component);
  }

  public static UserFragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from another layout fails in the mapper's tag check instead of in this cast.
    return (UserFragmentContactBinding)bind(component, view, R.layout.user_fragment_contact);
  }
}
