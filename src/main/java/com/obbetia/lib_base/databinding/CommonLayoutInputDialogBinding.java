/*
 * Holds the views of an input-dialog layout: a FrameLayout root with a title, an edit field,
 * cancel and confirm text views, and two divider views. Callers create it with inflate, which
 * inflates the tree detached, optionally adds the root to a parent, and then calls bind. bind can
 * also be called directly on a tree that is already inflated. It resolves the six children in a
 * fixed order. It either returns a binding with every field set or throws NullPointerException
 * naming the first missing id.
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

public final class CommonLayoutInputDialogBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the FrameLayout type.
   */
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
  public final CustomFontTextView tvTitle;

  private CommonLayoutInputDialogBinding(@NonNull FrameLayout rootView, @NonNull View divideLine,
      @NonNull View divideLineHorizontal, @NonNull CustomEditView etMsg,
      @NonNull CustomFontTextView tvCancel, @NonNull CustomFontTextView tvConfirm,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.divideLineHorizontal = divideLineHorizontal;
    this.etMsg = etMsg;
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
  public static CommonLayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the XML root's layout attributes
    // produce no layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here and handled by addView below, so root is the
    // layout's own FrameLayout and bind can cast it.
    View root = inflater.inflate(R.layout.common_layout_input_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id set to the
    // view that was not found.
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
      // The generic lookup casts on assignment, so a view of another type under et_msg fails here
      // with ClassCastException.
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

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A rootView that is not a FrameLayout throws ClassCastException here, after all six lookups
      // have passed.
      return new CommonLayoutInputDialogBinding((FrameLayout) rootView, divideLine,
          divideLineHorizontal, etMsg, tvCancel, tvConfirm, tvTitle);
    }
    // Converts the numeric id into its resource name, in the form package:id/tv_confirm, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
