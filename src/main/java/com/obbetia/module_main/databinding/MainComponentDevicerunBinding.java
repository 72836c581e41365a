/*
 * Binds the main_component_devicerun layout, which is inflated directly into a caller-given parent
 * that then serves as the root. bind searches that root for seven children: a ConstraintLayout, a
 * LinearLayout, two CustomTextViews, an ImageView and two CustomFontTextViews. It constructs the
 * binding only when every one is found; otherwise it throws with the id of the first one missing.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public final class MainComponentDevicerunBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final CustomTextView tvName;

  /**
   * Typed as ImageView, matching the ImageView lookup for R.id.tv_offline in bind.
   */
  @NonNull
  public final ImageView tvOffline;

  @NonNull
  public final CustomTextView tvRemainTime;

  @NonNull
  public final CustomFontTextView tvSymbol;

  @NonNull
  public final CustomFontTextView tvValue;

  private MainComponentDevicerunBinding(@NonNull View rootView, @NonNull ConstraintLayout llRoot,
      @NonNull LinearLayout llValue, @NonNull CustomTextView tvName, @NonNull ImageView tvOffline,
      @NonNull CustomTextView tvRemainTime, @NonNull CustomFontTextView tvSymbol,
      @NonNull CustomFontTextView tvValue) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.llValue = llValue;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.tvRemainTime = tvRemainTime;
    this.tvSymbol = tvSymbol;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainComponentDevicerunBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout's views are attached to it and it is the view that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views, so bind(parent) can find
    // them among its descendants.
    inflater.inflate(R.layout.main_component_devicerun, parent);
    return bind(parent);
  }

  @NonNull
  public static MainComponentDevicerunBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on the first null result the break leaves it naming
    // that view; for example, if tv_remain_time is missing, the message names tv_remain_time and
    // tv_symbol and tv_value are not checked.
    missingId: {
      id = R.id.ll_root;
      ConstraintLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      ImageView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      CustomTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      CustomFontTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_value;
      CustomFontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new MainComponentDevicerunBinding(rootView, llRoot, llValue, tvName, tvOffline,
          tvRemainTime, tvSymbol, tvValue);
    }
    // The message is the fixed prefix followed by the full resource name that getResourceName
    // returns for the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
