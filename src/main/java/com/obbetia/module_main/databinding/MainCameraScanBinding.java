/*
 * Declares the typed handle for the main_camera_scan layout: three ImageViews, a FrameLayout, two
 * text views and a bindable ConfigBleViewModel slot. The concrete subclass chosen by the data
 * binding library passes the located views through the protected constructor. Every static inflate
 * or bind overload ends in ViewDataBinding's inflateInternal or bind with the main_camera_scan
 * layout id.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomBoldTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.ConfigBleViewModel;

public abstract class MainCameraScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFl;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final FrameLayout previewView;

  @NonNull
  public final CustomTextView tvTip;

  @NonNull
  public final CustomBoldTextView tvTitle;

  /**
   * Read by getViewModel and assigned by the subclass's setViewModel override; it is null until a
   * model is supplied.
   */
  @Bindable
  protected ConfigBleViewModel mViewModel;

  protected MainCameraScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivFl, ImageView ivHand, FrameLayout previewView,
      CustomTextView tvTip, CustomBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFl = ivFl;
    this.ivHand = ivHand;
    this.previewView = previewView;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ConfigBleViewModel viewModel);

  @Nullable
  public ConfigBleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only contributes layout parameters and the returned tree
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<MainCameraScanBinding>inflateInternal(inflater, R.layout.main_camera_scan, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static MainCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with false means the root view has no container and no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<MainCameraScanBinding>inflateInternal(inflater, R.layout.main_camera_scan, null, false, _bindingComponent);
  }

  public static MainCameraScanBinding bind(@NonNull View view) {
    // Expects a view inflated from main_camera_scan; the layout id passed below decides which
    // binding class is produced for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainCameraScanBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The downcast depends on the library mapping main_camera_scan to this binding type.
    return (MainCameraScanBinding)bind(_bindingComponent, view, R.layout.main_camera_scan);
  }
}
