/*
 * Gives typed access to a small-text item layout whose LinearLayout root holds a RelativeLayout
 * row, title text views, an end text view, an editable end field and two plain views. inflate
 * creates the tree detached, adds it to the parent when asked, and passes the root to bind. bind
 * resolves seven children by id in a fixed order. It returns a binding only if all seven are
 * found; otherwise it throws NullPointerException naming the first absent id.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomEditView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public final class CommonLayoutItemSmallTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Editable end field, present alongside the end text view tvEnd; bind requires both.
   */
  @NonNull
  public final CustomEditView etEnd;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Separate from tvTitle: found under titleTextView, though both are CustomTextView.
   */
  @NonNull
  public final CustomTextView titleTextView;

  @NonNull
  public final CustomTextView tvEnd;

  /**
   * Typed as plain View, so only View methods are available through it.
   */
  @NonNull
  public final View tvPoint;

  @NonNull
  public final CustomTextView tvTitle;

  private CommonLayoutItemSmallTextBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditView etEnd, @NonNull View line, @NonNull RelativeLayout rlItem,
      @NonNull CustomTextView titleTextView, @NonNull CustomTextView tvEnd, @NonNull View tvPoint,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.etEnd = etEnd;
    this.line = line;
    this.rlItem = rlItem;
    this.titleTextView = titleTextView;
    this.tvEnd = tvEnd;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemSmallTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemSmallTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root pointing at the layout's LinearLayout, which bind then casts.
    View root = inflater.inflate(R.layout.common_layout_item_small_text, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemSmallTextBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that the error path after the block reports the view
    // that broke out.
    missingId: {
      id = R.id.et_end;
      // The generic lookup casts on assignment, so a non-CustomEditView under et_end throws
      // ClassCastException here.
      CustomEditView etEnd = ViewBindings.findChildViewById(rootView, id);
      if (etEnd == null) {
        break missingId;
      }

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

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_end;
      CustomTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_point;
      View tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed; any other root type
      // throws ClassCastException.
      return new CommonLayoutItemSmallTextBinding((LinearLayout) rootView, etEnd, line, rlItem,
          titleTextView, tvEnd, tvPoint, tvTitle);
    }
    // For example, a tree missing tv_title passes the first six lookups and the message names
    // tv_title through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
