/*
 * Declares the typed handle for the main_activity_plant_edit layout: two CustomFontButton and six
 * CommonItemText references plus a bindable PlantEditModel slot. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with that one layout id. The concrete
 * subclass picked by the data binding library hands the located views to the protected
 * constructor, which stores them in the public fields. Callers obtain an instance from one of
 * these factories and then supply a model through the abstract setViewModel.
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
import com.obbetia.module_main.viewmodel.PlantEditModel;

public abstract class MainActivityPlantEditBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnDelete;

  @NonNull
  public final CustomFontButton btnSubmit;

  @NonNull
  public final CommonItemText etAdministrativeArea;

  @NonNull
  public final CommonItemText etPlantAddress;

  @NonNull
  public final CommonItemText etPlantName;

  @NonNull
  public final CommonItemText etTimeZone;

  @NonNull
  public final CommonItemText tvCompany;

  @NonNull
  public final CommonItemText tvName;

  /**
   * Read by getViewModel and assigned by the subclass's setViewModel override; it stays null until
   * a model is supplied.
   */
  @Bindable
  protected PlantEditModel mViewModel;

  /**
   * Receives views the subclass has already located, in declared field order; _localFieldCount
   * goes to ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected MainActivityPlantEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnDelete, CustomFontButton btnSubmit, CommonItemText etAdministrativeArea,
      CommonItemText etPlantAddress, CommonItemText etPlantName, CommonItemText etTimeZone,
      CommonItemText tvCompany, CommonItemText tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnSubmit = btnSubmit;
    this.etAdministrativeArea = etAdministrativeArea;
    this.etPlantAddress = etPlantAddress;
    this.etPlantName = etPlantName;
    this.etTimeZone = etTimeZone;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable PlantEditModel viewModel);

  @Nullable
  public PlantEditModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityPlantEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree is
    // left detached for the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPlantEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<MainActivityPlantEditBinding>inflateInternal(inflater, R.layout.main_activity_plant_edit, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static MainActivityPlantEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload, so the root view is created without a container and
    // gets no parent layout parameters until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPlantEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<MainActivityPlantEditBinding>inflateInternal(inflater, R.layout.main_activity_plant_edit, null, false, _bindingComponent);
  }

  public static MainActivityPlantEditBinding bind(@NonNull View view) {
    // Binds an already inflated tree instead of inflating one; the view must come from
    // main_activity_plant_edit, because the layout id passed below decides which binding class the
    // library builds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityPlantEditBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The downcast depends on the library mapping main_activity_plant_edit to this binding type.
    return (MainActivityPlantEditBinding)bind(_bindingComponent, view, R.layout.main_activity_plant_edit);
  }
}
