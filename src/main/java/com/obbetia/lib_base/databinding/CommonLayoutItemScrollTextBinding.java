/*
 * Binds an item layout whose LinearLayout root contains a RelativeLayout row, a plain title text
 * view, two ScrollTextView fields and two plain views. inflate creates the tree detached from any
 * parent, adds it to the parent on request, and hands it to bind. bind finds the six children by
 * id and fails on the first one absent. titleTextView and tvTitle are separate views with
 * different ids and types.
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
import com.obbetia.lib_base.widget.ScrollTextView;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;

public final class CommonLayoutItemScrollTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Distinct from tvTitle: this one is found under titleTextView and typed CustomFontTextView.
   */
  @NonNull
  public final CustomFontTextView titleTextView;

  @NonNull
  public final ScrollTextView tvEnd;

  /**
   * Typed as plain View, so no text methods are reachable through it.
   */
  @NonNull
  public final View tvPoint;

  /**
   * Found under tv_title and typed ScrollTextView, unlike titleTextView.
   */
  @NonNull
  public final ScrollTextView tvTitle;

  private CommonLayoutItemScrollTextBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RelativeLayout rlItem, @NonNull CustomFontTextView titleTextView,
      @NonNull ScrollTextView tvEnd, @NonNull View tvPoint, @NonNull ScrollTextView tvTitle) {
    this.rootView = rootView;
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
  public static CommonLayoutItemScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that bind receives the LinearLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.common_layout_item_scroll_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemScrollTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search lets the error path below name the exact view that was
      // missing.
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
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_end;
      // A view under tv_end of another type fails here with ClassCastException rather than with
      // the missing-view message.
      ScrollTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_point;
      View tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ScrollTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child is found; any other root type
      // throws ClassCastException.
      return new CommonLayoutItemScrollTextBinding((LinearLayout) rootView, line, rlItem,
          titleTextView, tvEnd, tvPoint, tvTitle);
    }
    // For example, a tree with everything but tv_point fails after tv_end is found, and the
    // message carries the resource name of tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
