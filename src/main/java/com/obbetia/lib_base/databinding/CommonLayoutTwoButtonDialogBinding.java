/*
 * Holds typed references to the views of the two-button dialog layout, so callers avoid repeated
 * ID lookups. A binding comes either from inflate, which inflates the layout and passes its root
 * to bind, or from bind called on a view that is already inflated. bind looks up ten child views
 * by ID and throws a NullPointerException naming the first ID that is absent, so every public
 * field is non-null once construction succeeds. The root must be a FrameLayout, since bind casts
 * it.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

/**
 * Fields are final and set once in the private constructor, so outside code can get an instance
 * only through inflate or bind.
 */
public final class CommonLayoutTwoButtonDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final View divideLine;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final CustomFontTextView tvCancel;

  @NonNull
  public final CustomFontTextView tvConfirm;

  @NonNull
  public final CustomTextView tvMsg;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final CustomFontTextView tvTitle;

  private CommonLayoutTwoButtonDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull View divideLine, @NonNull View horizontalLine,
      @NonNull ImageView ivIcon, @NonNull ImageView ivWarning, @NonNull CustomFontTextView tvCancel,
      @NonNull CustomFontTextView tvConfirm, @NonNull CustomTextView tvMsg,
      @NonNull TextView tvTip, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.divideLine = divideLine;
    this.horizontalLine = horizontalLine;
    this.ivIcon = ivIcon;
    this.ivWarning = ivWarning;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so the parent only supplies layout params, then attaches
    // by hand; a true attachToParent therefore needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.common_layout_two_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutTwoButtonDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets each failed lookup break out to the shared error path while id still
    // holds the ID that was not found; reaching the return means all ten views exist.
    missingId: {
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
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

      id = R.id.tv_msg;
      CustomTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new CommonLayoutTwoButtonDialogBinding((FrameLayout) rootView, cbSelected, divideLine,
          horizontalLine, ivIcon, ivWarning, tvCancel, tvConfirm, tvMsg, tvTip, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, a missing tv_tip yields a name ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
