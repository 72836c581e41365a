/*
 * Exposes the splash layout's single icon view as a typed field and creates instances either by
 * inflating login_activity_splash or by wrapping a view already inflated from it. Every factory
 * funnels into ViewDataBinding with that layout id, and the object returned is cast to this type.
 */
package com.obbetia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_login.R;

@SuppressWarnings("InconsistentGetter")
public abstract class LoginActivitySplashBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the annotation promises callers it is never null.
   */
  @NonNull
  public final ImageView ivIcon;

  protected LoginActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LoginActivitySplashBinding>inflateInternal(inflater, R.layout.login_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree comes back detached, with no parent layout parameters
    // applied.
    return ViewDataBinding.<LoginActivitySplashBinding>inflateInternal(inflater, R.layout.login_activity_splash, null, false, component);
  }

  public static LoginActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the same layout id used for inflation, so view should be the root of a
    // login_activity_splash tree.
    return (LoginActivitySplashBinding)bind(component, view, R.layout.login_activity_splash);
  }
}
