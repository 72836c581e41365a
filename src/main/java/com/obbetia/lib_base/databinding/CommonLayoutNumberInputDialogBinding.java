/*
 * Collects the seven required children of the number-input dialog layout under a FrameLayout root.
 * These are two divider Views, a CustomEditView, three CustomFontTextViews and one CustomTextView.
 * inflate creates the tree from the layout resource and hands its root to bind. bind fetches each
 * child by id, stopping at the first absent one with a NullPointerException that names it. Because
 * construction happens only after all lookups succeed, no field of a returned binding is null.
 * getRoot returns the FrameLayout for the caller to show or attach.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomEditView;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public final class CommonLayoutNumberInputDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final View divideLineHorizontal;

  @NonNull
  public final CustomEditView etMsg;

  @NonNull
  public final CustomFontTextView tvCancel;

  @NonNull
  public final CustomFontTextView tvConfirm;

  @NonNull
  public final CustomTextView tvError;

  @NonNull
  public final CustomFontTextView tvTitle;

  private CommonLayoutNumberInputDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View divideLine, @NonNull View divideLineHorizontal, @NonNull CustomEditView etMsg,
      @NonNull CustomFontTextView tvCancel, @NonNull CustomFontTextView tvConfirm,
      @NonNull CustomTextView tvError, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.divideLineHorizontal = divideLineHorizontal;
    this.etMsg = etMsg;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutNumberInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutNumberInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; addView below performs the attachment, so
    // passing true with a parent adds the root exactly once.
    View root = inflater.inflate(R.layout.common_layout_number_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutNumberInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every search, so after a break it holds the id that failed; for
    // example, if tv_error and tv_title are both absent, the message names tv_error since it is
    // looked up earlier.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.divide_line_horizontal;
      View divideLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (divideLineHorizontal == null) {
        break missingId;
      }

      id = R.id.et_msg;
      CustomEditView etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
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

      id = R.id.tv_error;
      CustomTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; the cast throws ClassCastException otherwise.
      return new CommonLayoutNumberInputDialogBinding((FrameLayout) rootView, divideLine,
          divideLineHorizontal, etMsg, tvCancel, tvConfirm, tvError, tvTitle);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
