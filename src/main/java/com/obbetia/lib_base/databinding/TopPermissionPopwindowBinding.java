/*
 * Binds the top_permission_popwindow layout: a LinearLayout root with two CustomTextView children
 * for a message and a title. Inflation goes through bind, which checks each child by id in turn.
 * If a child is missing, bind throws a NullPointerException carrying the resource name of the
 * first missing one.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public final class TopPermissionPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clLayout;

  @NonNull
  public final CustomTextView tvMsg;

  @NonNull
  public final CustomTextView tvTitle;

  private TopPermissionPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clLayout, @NonNull CustomTextView tvMsg, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPermissionPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPermissionPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching happens below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.top_permission_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPermissionPopwindowBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // clLayout is the root view cast to LinearLayout, the same object getRoot returns. The cast
      // runs first, so a wrong root type gives ClassCastException rather than the missing-view
      // error.
      LinearLayout clLayout = (LinearLayout) rootView;

      // tv_msg is checked before tv_title, so when both are missing the error names tv_msg.
      id = R.id.tv_msg;
      CustomTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TopPermissionPopwindowBinding((LinearLayout) rootView, clLayout, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
