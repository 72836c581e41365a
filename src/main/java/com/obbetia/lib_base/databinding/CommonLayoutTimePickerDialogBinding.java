/*
 * Gives typed access to the time-picker dialog layout: a FrameLayout root, two divider Views, a
 * warning ImageView, a LinearLayout row, two NumberPickers, two CustomFontTextViews and a
 * TextView. inflate turns the layout resource into a view tree and always finishes with bind. bind
 * looks up all nine children by id in a fixed order and constructs the binding only when every
 * lookup succeeds. Any absent child ends the process with a NullPointerException naming it.
 * Callers then read or set the pickers and buttons through the public final fields, and attach or
 * display getRoot.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.numberpicker.NumberPicker;

public final class CommonLayoutTimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final CustomFontTextView tvCancel;

  @NonNull
  public final CustomFontTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private CommonLayoutTimePickerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View divideLine, @NonNull View horizontalLine, @NonNull ImageView ivWarning,
      @NonNull LinearLayout llTime, @NonNull NumberPicker npHour, @NonNull NumberPicker npMinute,
      @NonNull CustomFontTextView tvCancel, @NonNull CustomFontTextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.horizontalLine = horizontalLine;
    this.ivWarning = ivWarning;
    this.llTime = llTime;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; parent still shapes the
    // layout parameters, and the manual addView that follows does the attaching.
    View root = inflater.inflate(R.layout.common_layout_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutTimePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divide_line, horizontal_line, iv_warning, ll_time, np_hour, np_minute,
    // tv_cancel, tv_confirm, tv_title; id always holds the one last tried, so if np_minute is
    // missing, the earlier seven succeed and the message names np_minute.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.np_hour;
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.np_minute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CustomFontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      CustomFontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine children were found; the root is cast to FrameLayout, which throws
      // ClassCastException for any other root type.
      return new CommonLayoutTimePickerDialogBinding((FrameLayout) rootView, divideLine,
          horizontalLine, ivWarning, llTime, npHour, npMinute, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName maps the failed numeric id to its package:type/entry name, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
