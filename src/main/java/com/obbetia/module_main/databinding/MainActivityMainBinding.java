/*
 * Abstract binding for the main screen, holding a bottom navigation bar, a ViewPager2 and a
 * bindable MainViewModel. Each inflate and bind overload resolves through the main_activity_main
 * layout id, and those without a component use DataBindingUtil's default component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.MainViewModel;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationBar bottomBar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Bindable, so setting it can raise a property change for this variable id; the subclass does
   * so.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The two views are passed in already cast from the subclass's slot array.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationBar bottomBar, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.viewPager2 = viewPager2;
  }

  /**
   * The implementation also marks the binding dirty so the new view model's commands reach the
   * views.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, and root only supplies layout
    // params.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is always returned unattached.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework pick the concrete binding for an already inflated view.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
