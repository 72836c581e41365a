/*
 * Wraps the inflated switch-row layout so its root RelativeLayout and five child views, a divider,
 * an inner row, a Switch and two CustomTextViews, can be reached as typed fields. Both inflate
 * overloads end in bind, which finds every child by resource id and either builds the object or
 * throws. The result is never half-filled. getRoot hands back the RelativeLayout that the caller
 * places in a hierarchy.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public final class CommonLayoutItemSwitchBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final Switch stBtn;

  @NonNull
  public final CustomTextView titleTextView;

  @NonNull
  public final CustomTextView tvTitle;

  private CommonLayoutItemSwitchBtnBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout rlItem, @NonNull Switch stBtn,
      @NonNull CustomTextView titleTextView, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.rlItem = rlItem;
    this.stBtn = stBtn;
    this.titleTextView = titleTextView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemSwitchBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemSwitchBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent still lets it resolve layout
    // parameters; attaching is done by hand afterwards, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.common_layout_item_switch_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemSwitchBtnBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found; if both line and st_btn are missing, the exception names line because it is checked
    // first.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.st_btn;
      Switch stBtn = ViewBindings.findChildViewById(rootView, id);
      if (stBtn == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view is not a RelativeLayout.
      return new CommonLayoutItemSwitchBtnBinding((RelativeLayout) rootView, line, rlItem, stBtn,
          titleTextView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
