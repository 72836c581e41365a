/*
 * Abstract binding for the main_activity_ota layout. It exposes an update button, two images, a
 * title and six text views as final fields, plus a bindable OtaViewModel. Every inflate and bind
 * overload resolves through the main_activity_ota layout id, letting the framework build the
 * concrete subclass, and overloads without a component use DataBindingUtil's default component.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomBoldTextView;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.OtaViewModel;

public abstract class MainActivityOtaBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btUpdate;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CustomTextView toolbarContentTitle;

  @NonNull
  public final CustomTextView tvCurrentVer;

  @NonNull
  public final CustomTextView tvLatestVer;

  @NonNull
  public final CustomTextView tvUpdating;

  @NonNull
  public final CustomTextView tvUpdatingTip;

  @NonNull
  public final CustomBoldTextView tvWifiCommunicator;

  /**
   * Bindable, so a property id exists for it; whether setting it rebinds anything is decided by
   * the subclass.
   */
  @Bindable
  protected OtaViewModel mViewModel;

  /**
   * The views arrive already found and cast from the subclass's slot array, in this parameter
   * order.
   */
  protected MainActivityOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btUpdate, ImageView ivAir, AppCompatImageView ivBack,
      CustomTextView toolbarContentTitle, CustomTextView tvCurrentVer, CustomTextView tvLatestVer,
      CustomTextView tvUpdating, CustomTextView tvUpdatingTip,
      CustomBoldTextView tvWifiCommunicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdate = btUpdate;
    this.ivAir = ivAir;
    this.ivBack = ivBack;
    this.toolbarContentTitle = toolbarContentTitle;
    this.tvCurrentVer = tvCurrentVer;
    this.tvLatestVer = tvLatestVer;
    this.tvUpdating = tvUpdating;
    this.tvUpdatingTip = tvUpdatingTip;
    this.tvWifiCommunicator = tvWifiCommunicator;
  }

  /**
   * Implemented by the subclass, which decides whether a new view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable OtaViewModel viewModel);

  @Nullable
  public OtaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.<MainActivityOtaBinding>inflateInternal(inflater, R.layout.main_activity_ota, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params on the layout's root element are not applied.
    return ViewDataBinding.<MainActivityOtaBinding>inflateInternal(inflater, R.layout.main_activity_ota, null, false, component);
  }

  public static MainActivityOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to build for an already inflated view.
    return (MainActivityOtaBinding)bind(component, view, R.layout.main_activity_ota);
  }
}
