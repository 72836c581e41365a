/*
 * Binds the single-button dialog layout, a FrameLayout root with a divider View, an ImageView, two
 * TextViews and a CustomFontTextView, into one typed object. inflate builds the view tree and
 * always returns bind's result. bind searches for each child by id, throwing on the first miss, so
 * a binding exists only when all five children do. Callers read the views through the public final
 * fields and the root through getRoot.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;

public final class CommonLayoutSingleButtonDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final CustomFontTextView tvTitle;

  private CommonLayoutSingleButtonDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View horizontalLine, @NonNull ImageView ivIcon, @NonNull TextView tvConfirm,
      @NonNull TextView tvMsg, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutSingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutSingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when the caller asks, addView below does it, keeping the
    // returned root the inflated layout.
    View root = inflater.inflate(R.layout.common_layout_single_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutSingleButtonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run horizontal_line, iv_icon, tv_confirm, tv_msg, tv_title; id keeps the one being
    // tried, so a break reports the earliest missing view in that order.
    missingId: {
      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all five lookups return views; the root must be a FrameLayout or the
      // cast throws.
      return new CommonLayoutSingleButtonDialogBinding((FrameLayout) rootView, horizontalLine,
          ivIcon, tvConfirm, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
