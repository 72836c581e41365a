/*
 * Holds the views of the log-operation row layout as public final fields and provides the static
 * ways to create or attach this binding. All inflate overloads end in inflateInternal with
 * main_item_log_opration, passing DataBindingUtil's default component when the caller gives none.
 * The two bind overloads do the same for a view that is already inflated. The subclass constructor
 * supplies each view once; no bindable variable is declared.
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

import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public abstract class MainItemLogOprationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRestored;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final CustomTextView tvHandlingRemarks;

  @NonNull
  public final CustomFontTextView tvHandlingStatus;

  @NonNull
  public final CustomTextView tvHandlingTime;

  @NonNull
  public final CustomTextView tvTextHandler;

  @NonNull
  public final View viewDash;

  /**
   * Called only by subclasses, which pass the views found by id. _localFieldCount, the number of
   * observed fields, goes straight to the base class.
   */
  protected MainItemLogOprationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRestored, ConstraintLayout llContent, CustomTextView tvHandlingRemarks,
      CustomFontTextView tvHandlingStatus, CustomTextView tvHandlingTime,
      CustomTextView tvTextHandler, View viewDash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRestored = ivRestored;
    this.llContent = llContent;
    this.tvHandlingRemarks = tvHandlingRemarks;
    this.tvHandlingStatus = tvHandlingStatus;
    this.tvHandlingTime = tvHandlingTime;
    this.tvTextHandler = tvTextHandler;
    this.viewDash = viewDash;
  }

  /**
   * root supplies layout parameters for the inflated row. With attachToRoot true, the row is also
   * added to root, as LayoutInflater does.
   */
  @NonNull
  public static MainItemLogOprationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component; the non-deprecated overloads call it
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static MainItemLogOprationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemLogOprationBinding>inflateInternal(inflater, R.layout.main_item_log_opration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MainItemLogOprationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false to inflateInternal, so the result stays detached.
   */
  @NonNull
  @Deprecated
  public static MainItemLogOprationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainItemLogOprationBinding>inflateInternal(inflater, R.layout.main_item_log_opration, null, false, component);
  }

  /**
   * Expects a view already inflated from main_item_log_opration; the cast assumes the library
   * returns this layout's binding.
   */
  public static MainItemLogOprationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemLogOprationBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemLogOprationBinding)bind(component, view, R.layout.main_item_log_opration);
  }
}
