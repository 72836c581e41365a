/*
 * Exposes the plant mode screen's binding: one RecyclerView field, the bindable mViewModel
 * reference, and inflate and bind factories for main_fragment_plant_mode. The concrete subclass
 * supplies the list through the constructor and implements setViewModel, and overloads without a
 * component forward to those taking the default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.PlantModeViewModel;

public abstract class MainFragmentPlantModeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryPlant;

  @Bindable
  protected PlantModeViewModel mViewModel;

  /**
   * ryPlant is the only view passed up; the subclass keeps the root layout itself.
   */
  protected MainFragmentPlantModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ryPlant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryPlant = ryPlant;
  }

  public abstract void setViewModel(@Nullable PlantModeViewModel viewModel);

  @Nullable
  public PlantModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentPlantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentPlantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main_fragment_plant_mode and returns the binding registered for it.
    return ViewDataBinding.<MainFragmentPlantModeBinding>inflateInternal(inflater, R.layout.main_fragment_plant_mode, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentPlantModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentPlantModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return the root detached.
    return ViewDataBinding.<MainFragmentPlantModeBinding>inflateInternal(inflater, R.layout.main_fragment_plant_mode, null, false, component);
  }

  public static MainFragmentPlantModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentPlantModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_fragment_plant_mode.
    return (MainFragmentPlantModeBinding)bind(component, view, R.layout.main_fragment_plant_mode);
  }
}
