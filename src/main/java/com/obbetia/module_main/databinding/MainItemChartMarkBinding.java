/*
 * Holds typed references to the three views of the main_item_chart_mark layout, whose root is a
 * LinearLayoutCompat, plus one bindable MarkViewBean. Inflation and binding go through overloads
 * that fill in DataBindingUtil's default component and forward to the deprecated component-taking
 * forms. Those forms hand the layout id to ViewDataBinding. The bean is written through the
 * abstract setData of the concrete class and read with getData.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.ui.component.MarkViewBean;

public abstract class MainItemChartMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final CustomTextView tvDate;

  /**
   * Assigned by the concrete binding's setData and exposed under BR.data; it stays null until a
   * bean is set.
   */
  @Bindable
  protected MarkViewBean mData;

  /**
   * Stores the views located by the concrete binding; _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected MainItemChartMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState, LinearLayoutCompat llContent, CustomTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.llContent = llContent;
    this.tvDate = tvDate;
  }

  @NonNull
  public static MainItemChartMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller attaches the returned root view itself, and root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemChartMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemChartMarkBinding>inflateInternal(inflater, R.layout.main_item_chart_mark, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemChartMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemChartMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created unattached and without parent layout params.
    return ViewDataBinding.<MainItemChartMarkBinding>inflateInternal(inflater, R.layout.main_item_chart_mark, null, false, component);
  }

  public static MainItemChartMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemChartMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated main_item_chart_mark; the cast relies on that
    // layout id.
    return (MainItemChartMarkBinding)bind(component, view, R.layout.main_item_chart_mark);
  }

  /**
   * Implemented by the concrete binding; setVariable also calls it when the id is BR.data.
   */
  public abstract void setData(@Nullable MarkViewBean data);

  @Nullable
  public MarkViewBean getData() {
    return mData;
  }
}
