/*
 * Declares the serial-number entry screen's binding. It exposes a commit button, a CommonItemText
 * input and a background view, and holds an optional InputSnViewModel. The static inflate and bind
 * methods resolve R.layout.main_activity_input_sn. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated forms.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonItemText;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.InputSnViewModel;

public abstract class MainActivityInputSnBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btCommitSn;

  @NonNull
  public final CommonItemText cetSn;

  @NonNull
  public final View viewBg;

  /**
   * Null until the subclass's setViewModel stores one, and never observed for changes.
   */
  @Bindable
  protected InputSnViewModel mViewModel;

  /**
   * Takes three views already cast by the caller, and stores them unchanged.
   */
  protected MainActivityInputSnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btCommitSn, CommonItemText cetSn, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommitSn = btCommitSn;
    this.cetSn = cetSn;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable InputSnViewModel viewModel);

  @Nullable
  public InputSnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityInputSnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityInputSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityInputSnBinding>inflateInternal(inflater, R.layout.main_activity_input_sn, null, false, component);
  }

  @NonNull
  public static MainActivityInputSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityInputSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityInputSnBinding>inflateInternal(inflater, R.layout.main_activity_input_sn, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityInputSnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityInputSnBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of main_activity_input_sn; the result is narrowed to
    // this type.
    return (MainActivityInputSnBinding)bind(component, view, R.layout.main_activity_input_sn);
  }
}
