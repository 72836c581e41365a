/*
 * Declares the create-plant form's binding. It exposes the layout's button and six CommonItemText
 * rows as final fields and holds an optional CreatePlantModel. Callers reach it through the static
 * inflate and bind methods, which all resolve R.layout.main_activity_create_plant. The short
 * overloads forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so every
 * path ends in inflateInternal or the library's bind. The concrete subclass supplies setViewModel
 * and fills the view fields.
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
import com.obbetia.module_main.viewmodel.CreatePlantModel;

public abstract class MainActivityCreatePlantBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnLogin;

  @NonNull
  public final CommonItemText etAdministrativeArea;

  @NonNull
  public final CommonItemText etPlantAddress;

  @NonNull
  public final CommonItemText etPlantName;

  @NonNull
  public final CommonItemText etTimeZone;

  /**
   * tvCompany and tvName use the same CommonItemText row type as the editable et fields.
   */
  @NonNull
  public final CommonItemText tvCompany;

  @NonNull
  public final CommonItemText tvName;

  /**
   * Written only by setViewModel in the subclass. getViewModel returns null until one is set.
   */
  @Bindable
  protected CreatePlantModel mViewModel;

  /**
   * Each view argument is stored unchanged. The caller has already cast it from the mapped
   * bindings array, so a null here means the layout lacked that id.
   */
  protected MainActivityCreatePlantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton btnLogin, CommonItemText etAdministrativeArea,
      CommonItemText etPlantAddress, CommonItemText etPlantName, CommonItemText etTimeZone,
      CommonItemText tvCompany, CommonItemText tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etAdministrativeArea = etAdministrativeArea;
    this.etPlantAddress = etPlantAddress;
    this.etPlantName = etPlantName;
    this.etTimeZone = etTimeZone;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable CreatePlantModel viewModel);

  @Nullable
  public CreatePlantModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityCreatePlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) but lets the component argument pick the
    // default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityCreatePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a root view that the caller must add to a container
    // itself.
    return ViewDataBinding.<MainActivityCreatePlantBinding>inflateInternal(inflater, R.layout.main_activity_create_plant, null, false, component);
  }

  @NonNull
  public static MainActivityCreatePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityCreatePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every overload inflates the same main_activity_create_plant tree.
    return ViewDataBinding.<MainActivityCreatePlantBinding>inflateInternal(inflater, R.layout.main_activity_create_plant, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityCreatePlantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityCreatePlantBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (MainActivityCreatePlantBinding)bind(component, view, R.layout.main_activity_create_plant);
  }
}
