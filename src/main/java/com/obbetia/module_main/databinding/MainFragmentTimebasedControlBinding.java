/*
 * Gives typed access to the views of the main_fragment_timebased_control layout and holds a
 * bindable PlantModeViewModel. Apart from btChargeGrid, the views come in three parallel sets: one
 * without a suffix, one ending in 2 and one ending in 3. Each set has a ConstraintLayout, a
 * start-time row and an end-time row, an ImageView and a CustomTextView. Static inflate methods
 * inflate the layout and return a binding already connected to its views, and bind wraps a view
 * that was inflated elsewhere. A subclass finds the views and implements setViewModel.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.CommonItemLineText;
import com.obbetia.lib_base.widget.CommonItemSwitchButton;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.PlantModeViewModel;

public abstract class MainFragmentTimebasedControlBinding extends ViewDataBinding {
  /**
   * This is the only CommonItemSwitchButton here, and it has no numbered counterpart, unlike the
   * other views.
   */
  @NonNull
  public final CommonItemSwitchButton btChargeGrid;

  /**
   * clLayout, clLayout2 and clLayout3 head the three parallel sets. Code that changes one set
   * usually needs the matching field in the other two sets.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clLayout2;

  @NonNull
  public final ConstraintLayout clLayout3;

  /**
   * The end-time rows are paired by suffix with the start-time rows below: itChargeEndTime2 goes
   * with itChargeStartTime2.
   */
  @NonNull
  public final CommonItemLineText itChargeEndTime;

  @NonNull
  public final CommonItemLineText itChargeEndTime2;

  @NonNull
  public final CommonItemLineText itChargeEndTime3;

  @NonNull
  public final CommonItemLineText itChargeStartTime;

  @NonNull
  public final CommonItemLineText itChargeStartTime2;

  @NonNull
  public final CommonItemLineText itChargeStartTime3;

  /**
   * The arrow images follow the same suffix pattern, so ivArrow3 belongs to the same set as
   * clLayout3.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final CustomTextView tvFrequency;

  @NonNull
  public final CustomTextView tvFrequency2;

  @NonNull
  public final CustomTextView tvFrequency3;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until a model is set.
   */
  @Bindable
  protected PlantModeViewModel mViewModel;

  /**
   * Each parameter is stored unchanged, and the parameter order fixes which view fills which
   * field, so a subclass must pass the views in exactly this order.
   */
  protected MainFragmentTimebasedControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonItemSwitchButton btChargeGrid, ConstraintLayout clLayout,
      ConstraintLayout clLayout2, ConstraintLayout clLayout3, CommonItemLineText itChargeEndTime,
      CommonItemLineText itChargeEndTime2, CommonItemLineText itChargeEndTime3,
      CommonItemLineText itChargeStartTime, CommonItemLineText itChargeStartTime2,
      CommonItemLineText itChargeStartTime3, ImageView ivArrow, ImageView ivArrow2,
      ImageView ivArrow3, CustomTextView tvFrequency, CustomTextView tvFrequency2,
      CustomTextView tvFrequency3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChargeGrid = btChargeGrid;
    this.clLayout = clLayout;
    this.clLayout2 = clLayout2;
    this.clLayout3 = clLayout3;
    this.itChargeEndTime = itChargeEndTime;
    this.itChargeEndTime2 = itChargeEndTime2;
    this.itChargeEndTime3 = itChargeEndTime3;
    this.itChargeStartTime = itChargeStartTime;
    this.itChargeStartTime2 = itChargeStartTime2;
    this.itChargeStartTime3 = itChargeStartTime3;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.tvFrequency = tvFrequency;
    this.tvFrequency2 = tvFrequency2;
    this.tvFrequency3 = tvFrequency3;
  }

  public abstract void setViewModel(@Nullable PlantModeViewModel viewModel);

  @Nullable
  public PlantModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentTimebasedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root only supplies layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentTimebasedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_fragment_timebased_control and returns the binding for its
    // root view, typed as this class.
    return ViewDataBinding.<MainFragmentTimebasedControlBinding>inflateInternal(inflater, R.layout.main_fragment_timebased_control, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentTimebasedControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentTimebasedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached and with no parent layout
    // parameters.
    return ViewDataBinding.<MainFragmentTimebasedControlBinding>inflateInternal(inflater, R.layout.main_fragment_timebased_control, null, false, component);
  }

  public static MainFragmentTimebasedControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentTimebasedControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from main_fragment_timebased_control.
    return (MainFragmentTimebasedControlBinding)bind(component, view, R.layout.main_fragment_timebased_control);
  }
}
