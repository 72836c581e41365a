/*
 * Declares typed fields for the views of main_fragment_timebased_set, plus the static entry points
 * that create a binding for it. inflate builds a new view tree, while bind wraps a tree that
 * already exists. Both routes go through ViewDataBinding with the same layout id and are cast to
 * this type. The concrete subclass fills the final fields through the protected constructor. The
 * model is stored by the subclass's setViewModel and read back by getViewModel.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonItemLineText;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.PlantModeViewModel;

public abstract class MainFragmentTimebasedSetBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btReset;

  @NonNull
  public final LinearLayout clLayout;

  @NonNull
  public final CommonItemLineText itChargeEndTime;

  @NonNull
  public final CommonItemLineText itChargeStartTime;

  @NonNull
  public final CommonItemLineText itDischargeEndTime;

  @NonNull
  public final CommonItemLineText itDischargeStartTime;

  @NonNull
  public final CommonItemLineText itEndChargeSoc;

  @NonNull
  public final CommonItemLineText itEndDischargeSoc;

  @NonNull
  public final CommonItemLineText itFrequency;

  @NonNull
  public final CommonItemLineText itMaxChargingPower;

  @NonNull
  public final CommonItemLineText itMaxDischargePower;

  @Bindable
  protected PlantModeViewModel mViewModel;

  /**
   * Subclasses pass each view already cast from their slot array. The fields are final, so these
   * references never change after construction.
   */
  protected MainFragmentTimebasedSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton btReset, LinearLayout clLayout,
      CommonItemLineText itChargeEndTime, CommonItemLineText itChargeStartTime,
      CommonItemLineText itDischargeEndTime, CommonItemLineText itDischargeStartTime,
      CommonItemLineText itEndChargeSoc, CommonItemLineText itEndDischargeSoc,
      CommonItemLineText itFrequency, CommonItemLineText itMaxChargingPower,
      CommonItemLineText itMaxDischargePower) {
    // _localFieldCount is how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btReset = btReset;
    this.clLayout = clLayout;
    this.itChargeEndTime = itChargeEndTime;
    this.itChargeStartTime = itChargeStartTime;
    this.itDischargeEndTime = itDischargeEndTime;
    this.itDischargeStartTime = itDischargeStartTime;
    this.itEndChargeSoc = itEndChargeSoc;
    this.itEndDischargeSoc = itEndDischargeSoc;
    this.itFrequency = itFrequency;
    this.itMaxChargingPower = itMaxChargingPower;
    this.itMaxDischargePower = itMaxDischargePower;
  }

  /**
   * The implementation decides whether storing a model also triggers a rebind.
   */
  public abstract void setViewModel(@Nullable PlantModeViewModel viewModel);

  @Nullable
  public PlantModeViewModel getViewModel() {
    // Returns null while no model has been set.
    return mViewModel;
  }

  @NonNull
  public static MainFragmentTimebasedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentTimebasedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters, and it may be null.
    return ViewDataBinding.<MainFragmentTimebasedSetBinding>inflateInternal(inflater, R.layout.main_fragment_timebased_set, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentTimebasedSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentTimebasedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters
    // taken from one.
    return ViewDataBinding.<MainFragmentTimebasedSetBinding>inflateInternal(inflater, R.layout.main_fragment_timebased_set, null, false, component);
  }

  public static MainFragmentTimebasedSetBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from main_fragment_timebased_set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentTimebasedSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is this class or a subclass of it.
    return (MainFragmentTimebasedSetBinding)bind(component, view, R.layout.main_fragment_timebased_set);
  }
}
