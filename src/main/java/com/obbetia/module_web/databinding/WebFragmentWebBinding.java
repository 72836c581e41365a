/*
 * Base binding for the web_fragment_web layout. It holds final references to seven views of that
 * layout and the bound WebFmViewModel, and it offers the static ways to create an instance. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.web_fragment_web, and
 * bind ends in ViewDataBinding.bind with the same id. The concrete class therefore comes from the
 * data binding mapper, which for this layout builds WebFragmentWebBindingImpl. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so the subclass
 * stores the model and schedules the rebind.
 */
package com.obbetia.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obbetia.module_web.R;
import com.obbetia.module_web.viewmodel.WebFmViewModel;

public abstract class WebFragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnForward;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final CoordinatorLayout clWebRoot;

  @NonNull
  public final TextInputEditText etWeb;

  @NonNull
  public final TextInputLayout tlWeb;

  @Bindable
  protected WebFmViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * must already be cast from the mapped view array.
   */
  protected WebFragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView btnBack, AppCompatImageView btnForward,
      AppCompatImageView btnMenu, CoordinatorLayout clWebRoot, TextInputEditText etWeb,
      TextInputLayout tlWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnMenu = btnMenu;
    this.clWebRoot = clWebRoot;
    this.etWeb = etWeb;
    this.tlWeb = tlWeb;
  }

  public abstract void setViewModel(@Nullable WebFmViewModel viewModel);

  @Nullable
  public WebFmViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static WebFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebFragmentWebBinding>inflateInternal(inflater, R.layout.web_fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static WebFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached: root is null and attachToRoot is false.
    return ViewDataBinding.<WebFragmentWebBinding>inflateInternal(inflater, R.layout.web_fragment_web, null, false, component);
  }

  public static WebFragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebFragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must match web_fragment_web, otherwise the mapper throws; the result is cast
    // to this base type.
    return (WebFragmentWebBinding)bind(component, view, R.layout.web_fragment_web);
  }
}
