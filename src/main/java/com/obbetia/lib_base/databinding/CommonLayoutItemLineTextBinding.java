/*
 * Exposes the views of a one-line item layout: a RelativeLayout root holding a title, an end text,
 * an arrow icon, a content container and a divider. Creation flows through inflate into bind. bind
 * fetches each child by id in alphabetical order of the ids. On the first absent one it leaves the
 * labeled block and throws NullPointerException with that id's resource name. Every field of a
 * returned binding is therefore non-null.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public final class CommonLayoutItemLineTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CustomTextView tvEnd;

  @NonNull
  public final CustomTextView tvTitle;

  private CommonLayoutItemLineTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull View line, @NonNull LinearLayout llContent,
      @NonNull CustomTextView tvEnd, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.line = line;
    this.llContent = llContent;
    this.tvEnd = tvEnd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root pointing at the RelativeLayout instead
    // of at the parent.
    View root = inflater.inflate(R.layout.common_layout_item_line_text, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemLineTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first so that the code after the block can name the view that broke
    // out.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The search covers views below rootView; findChildViewById does not match rootView itself.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_end;
      CustomTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all five children are found.
      return new CommonLayoutItemLineTextBinding((RelativeLayout) rootView, ivArrow, line,
          llContent, tvEnd, tvTitle);
    }
    // For example, if tv_end is missing, the lookups for iv_arrow, line and ll_content succeed and
    // the message names tv_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
