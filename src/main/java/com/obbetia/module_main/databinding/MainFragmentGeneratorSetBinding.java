/*
 * Declares the typed handle for the generator settings layout, with one switch row and five text
 * rows as public final fields plus an AdvanceSetViewModel slot. The static inflate overloads build
 * it from main_fragment_generator_set, and the bind overloads attach it to an already inflated
 * view. A concrete subclass supplies the views through the constructor and implements
 * setViewModel.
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

import com.obbetia.lib_base.widget.CommonItemSwitchButton;
import com.obbetia.lib_base.widget.CommonItemText;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel;

public abstract class MainFragmentGeneratorSetBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemSwitchButton btGenerator;

  @NonNull
  public final CommonItemText tvDryForce;

  @NonNull
  public final CommonItemText tvGeneratorEndSoc;

  @NonNull
  public final CommonItemText tvGeneratorStartSoc;

  @NonNull
  public final CommonItemText tvMaximumGenChargePower;

  @NonNull
  public final CommonItemText tvMaximumInputGenerator;

  /**
   * Bindable so setVariable can accept it under the viewModel id; null until a subclass stores
   * one.
   */
  @Bindable
  protected AdvanceSetViewModel mViewModel;

  /**
   * The views arrive in the parameter order the concrete class passes and are kept for the
   * binding's lifetime.
   */
  protected MainFragmentGeneratorSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonItemSwitchButton btGenerator, CommonItemText tvDryForce,
      CommonItemText tvGeneratorEndSoc, CommonItemText tvGeneratorStartSoc,
      CommonItemText tvMaximumGenChargePower, CommonItemText tvMaximumInputGenerator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGenerator = btGenerator;
    this.tvDryForce = tvDryForce;
    this.tvGeneratorEndSoc = tvGeneratorEndSoc;
    this.tvGeneratorStartSoc = tvGeneratorStartSoc;
    this.tvMaximumGenChargePower = tvMaximumGenChargePower;
    this.tvMaximumInputGenerator = tvMaximumInputGenerator;
  }

  public abstract void setViewModel(@Nullable AdvanceSetViewModel viewModel);

  @Nullable
  public AdvanceSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentGeneratorSetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentGeneratorSetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not added to root, but root still gives it
    // layout parameters.
    return ViewDataBinding.<MainFragmentGeneratorSetBinding>inflateInternal(inflater, R.layout.main_fragment_generator_set, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentGeneratorSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentGeneratorSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentGeneratorSetBinding>inflateInternal(inflater, R.layout.main_fragment_generator_set, null, false, component);
  }

  public static MainFragmentGeneratorSetBinding bind(@NonNull View view) {
    // Reuses the view already inflated; no new inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentGeneratorSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding is created or returned for this view.
    return (MainFragmentGeneratorSetBinding)bind(component, view, R.layout.main_fragment_generator_set);
  }
}
