/*
 * Declares the typed handle for the grid parameters layout, exposing four text rows as public
 * final fields and an AdvanceSetViewModel slot read through getViewModel. The static inflate
 * overloads create the binding from main_fragment_grid_parameters, with or without a parent. The
 * bind overloads attach it to a view already inflated from that layout. A concrete subclass fills
 * the fields through the constructor and implements setViewModel.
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
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.AdvanceSetViewModel;

public abstract class MainFragmentGridParametersBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemText tvGridVoltageType;

  @NonNull
  public final CommonItemText tvNominalFrequency;

  @NonNull
  public final CommonItemText tvNominalVoltage;

  @NonNull
  public final CommonItemText tvStandardCode;

  /**
   * Bindable so the viewModel id exists for setVariable; getViewModel returns null until a
   * subclass stores a model.
   */
  @Bindable
  protected AdvanceSetViewModel mViewModel;

  /**
   * The views are assigned once here; _localFieldCount is passed to the base class unchanged.
   */
  protected MainFragmentGridParametersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonItemText tvGridVoltageType, CommonItemText tvNominalFrequency,
      CommonItemText tvNominalVoltage, CommonItemText tvStandardCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGridVoltageType = tvGridVoltageType;
    this.tvNominalFrequency = tvNominalFrequency;
    this.tvNominalVoltage = tvNominalVoltage;
    this.tvStandardCode = tvStandardCode;
  }

  /**
   * Subclasses implement this, so whether setting the model also schedules a rebind depends on the
   * concrete class.
   */
  public abstract void setViewModel(@Nullable AdvanceSetViewModel viewModel);

  @Nullable
  public AdvanceSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentGridParametersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentGridParametersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_fragment_grid_parameters; attachToRoot controls whether the new tree is added
    // to root.
    return ViewDataBinding.<MainFragmentGridParametersBinding>inflateInternal(inflater, R.layout.main_fragment_grid_parameters, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentGridParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentGridParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentGridParametersBinding>inflateInternal(inflater, R.layout.main_fragment_grid_parameters, null, false, component);
  }

  public static MainFragmentGridParametersBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentGridParametersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects which binding is created or returned for the view.
    return (MainFragmentGridParametersBinding)bind(component, view, R.layout.main_fragment_grid_parameters);
  }
}
