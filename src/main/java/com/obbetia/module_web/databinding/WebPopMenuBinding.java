/*
 * Binding for the web_pop_menu layout. It keeps the views that carry ids and the WebFmViewModel
 * variable. Every static inflate and bind overload ends in a ViewDataBinding call that carries
 * R.layout.web_pop_menu, so a binding can only come from that layout. getViewModel returns
 * whatever the subclass last stored in mViewModel, and it is null until setViewModel runs.
 */
package com.obbetia.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obbetia.module_web.R;
import com.obbetia.module_web.viewmodel.WebFmViewModel;

/**
 * Abstract binding for web_pop_menu, the web page's menu popup; fields hold the views that have
 * ids, and setViewModel is left to the subclass.
 */
public abstract class WebPopMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final GridLayout glMenu;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected WebFmViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches. WebPopMenuBindingImpl
   * passes 0.
   */
  protected WebPopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDismiss, ConstraintLayout clRoot, GridLayout glMenu, View line,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.clRoot = clRoot;
    this.glMenu = glMenu;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable WebFmViewModel viewModel);

  @Nullable
  public WebFmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent, so callers rarely need the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated cl_root is added to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<WebPopMenuBinding>inflateInternal(inflater, R.layout.web_pop_menu, root, attachToRoot, component);
  }

  @NonNull
  public static WebPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the caller decides where the root goes. WebFragment
    // puts it in a PopupWindow.
    return ViewDataBinding.<WebPopMenuBinding>inflateInternal(inflater, R.layout.web_pop_menu, null, false, component);
  }

  public static WebPopMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebPopMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view's tag was set by this layout's binding.
    return (WebPopMenuBinding)bind(component, view, R.layout.web_pop_menu);
  }
}
