/*
 * Declares the data-binding class for the shared toolbar layout. It exposes a ConstraintLayout
 * root, a Toolbar, a back image, the title text, a right-side image and text and a shadow view,
 * plus a bindable BaseViewModel. The inflate and bind overloads resolve through ViewDataBinding
 * with R.layout.common_toolbar, and the ones without a component fall back to DataBindingUtil's
 * default component. A subclass supplies setViewModel.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.base.BaseViewModel;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public abstract class CommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CustomTextView toolbarContentTitle;

  @NonNull
  public final AppCompatImageView toolbarRightImg;

  @NonNull
  public final AppCompatTextView toolbarRightText;

  @NonNull
  public final View toolbarShadow;

  /**
   * Set through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The views arrive already found by the subclass; this constructor only stores them, and
   * _localFieldCount goes to ViewDataBinding.
   */
  protected CommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, Toolbar homeToolbar, AppCompatImageView ivBack,
      CustomTextView toolbarContentTitle, AppCompatImageView toolbarRightImg,
      AppCompatTextView toolbarRightText, View toolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.homeToolbar = homeToolbar;
    this.ivBack = ivBack;
    this.toolbarContentTitle = toolbarContentTitle;
    this.toolbarRightImg = toolbarRightImg;
    this.toolbarRightText = toolbarRightText;
    this.toolbarShadow = toolbarShadow;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonToolbarBinding>inflateInternal(inflater, R.layout.common_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<CommonToolbarBinding>inflateInternal(inflater, R.layout.common_toolbar, null, false, component);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from common_toolbar, the layout ID passed to
    // ViewDataBinding's bind.
    return (CommonToolbarBinding)bind(component, view, R.layout.common_toolbar);
  }
}
