/*
 * Binds the main_component_statistics layout, which is inflated into a caller-supplied parent that
 * becomes the binding's root. bind walks seven required children in a fixed order: ct_bg, ll_name,
 * ll_value, tv_name, tv_unit, tv_value, view_line. It builds the binding only when all of them
 * resolve. The first missing id stops the search and is reported in a NullPointerException.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public final class MainComponentStatisticsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout ctBg;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvUnit;

  @NonNull
  public final CustomFontTextView tvValue;

  /**
   * Kept as a plain View, since bind looks it up without a narrower type.
   */
  @NonNull
  public final View viewLine;

  private MainComponentStatisticsBinding(@NonNull View rootView, @NonNull ConstraintLayout ctBg,
      @NonNull LinearLayout llName, @NonNull LinearLayout llValue, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvUnit, @NonNull CustomFontTextView tvValue, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ctBg = ctBg;
    this.llName = llName;
    this.llValue = llValue;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainComponentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the layout is attached to it and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated view returned here is discarded: the views now live inside parent, which is
    // what bind receives.
    inflater.inflate(R.layout.main_component_statistics, parent);
    return bind(parent);
  }

  @NonNull
  public static MainComponentStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ct_bg;
      ConstraintLayout ctBg = ViewBindings.findChildViewById(rootView, id);
      if (ctBg == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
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

      id = R.id.tv_unit;
      CustomTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      CustomFontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      // findChildViewById searches the descendants of rootView, not rootView itself, so none of
      // these ids may sit on the root view.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MainComponentStatisticsBinding(rootView, ctBg, llName, llValue, tvName, tvUnit,
          tvValue, viewLine);
    }
    // Reached only through a break, so id is the first view not found; when all seven are present
    // the method returns above and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
