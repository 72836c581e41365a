/*
 * Holds typed references to the five views of the main_item_device layout and creates them by
 * inflating that layout or by attaching to an already inflated view. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * component-taking overloads, which pass the layout id to ViewDataBinding. No bindable variable is
 * declared, so callers fill the views directly through the public fields.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonItemSmallText;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public abstract class MainItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final CustomTextView tvDeviceStatus;

  @NonNull
  public final CommonItemSmallText tvModel;

  @NonNull
  public final CustomFontTextView tvName;

  /**
   * Called by the concrete binding with the views it found; each view goes into a final field, and
   * _localFieldCount is the number of observable fields ViewDataBinding tracks.
   */
  protected MainItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevice, ConstraintLayout llContent, CustomTextView tvDeviceStatus,
      CommonItemSmallText tvModel, CustomFontTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.llContent = llContent;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvModel = tvModel;
    this.tvName = tvName;
  }

  @NonNull
  public static MainItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; the returned root view is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemDeviceBinding>inflateInternal(inflater, R.layout.main_item_device, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root view unattached and without parent layout params.
    return ViewDataBinding.<MainItemDeviceBinding>inflateInternal(inflater, R.layout.main_item_device, null, false, component);
  }

  public static MainItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated main_item_device, since the cast relies on
    // that layout id.
    return (MainItemDeviceBinding)bind(component, view, R.layout.main_item_device);
  }
}
