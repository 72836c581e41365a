/*
 * Typed handle on the main_fragment_backup_load layout, exposing its two switch rows and three
 * text rows as final fields and holding an AdvanceSetViewModel for layout expressions. Instances
 * come from the static inflate methods, which build a new view tree, or from bind, which wraps an
 * existing one. ViewDataBinding chooses the concrete subclass, whose constructor fills the fields.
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

public abstract class MainFragmentBackupLoadBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemSwitchButton btBackupLoad;

  @NonNull
  public final CommonItemSwitchButton btSupportNormalLoad;

  @NonNull
  public final CommonItemText tvMaxBackupOutput;

  @NonNull
  public final CommonItemText tvMinBackupOutput;

  @NonNull
  public final CommonItemText tvRatedOutput;

  /**
   * Null until a caller sets it through the subclass's setViewModel; getViewModel just returns it.
   */
  @Bindable
  protected AdvanceSetViewModel mViewModel;

  /**
   * The view parameters arrive in alphabetical order of field name, and the subclass must pass
   * each one from the matching array slot.
   */
  protected MainFragmentBackupLoadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonItemSwitchButton btBackupLoad,
      CommonItemSwitchButton btSupportNormalLoad, CommonItemText tvMaxBackupOutput,
      CommonItemText tvMinBackupOutput, CommonItemText tvRatedOutput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBackupLoad = btBackupLoad;
    this.btSupportNormalLoad = btSupportNormalLoad;
    this.tvMaxBackupOutput = tvMaxBackupOutput;
    this.tvMinBackupOutput = tvMinBackupOutput;
    this.tvRatedOutput = tvRatedOutput;
  }

  public abstract void setViewModel(@Nullable AdvanceSetViewModel viewModel);

  @Nullable
  public AdvanceSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentBackupLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the non-deprecated forms pass
   * the library default.
   */
  @NonNull
  @Deprecated
  public static MainFragmentBackupLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBackupLoadBinding>inflateInternal(inflater, R.layout.main_fragment_backup_load, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBackupLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBackupLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<MainFragmentBackupLoadBinding>inflateInternal(inflater, R.layout.main_fragment_backup_load, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating a new tree.
   */
  public static MainFragmentBackupLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBackupLoadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainFragmentBackupLoadBinding)bind(component, view, R.layout.main_fragment_backup_load);
  }
}
