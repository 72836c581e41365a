/*
 * Binds the icon-and-text toast layout, a ConstraintLayout root with one required ImageView and
 * one TextView. inflate produces the view tree and passes its root to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one absent. getRoot returns
 * the ConstraintLayout for use as the displayed view.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;

public final class CommonLayoutSkyIconTextToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvToast;

  private CommonLayoutSkyIconTextToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutSkyIconTextToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutSkyIconTextToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflation instead of by the inflater, so the same
    // root reaches bind either way.
    View root = inflater.inflate(R.layout.common_layout_sky_icon_text_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutSkyIconTextToastBinding bind(@NonNull View rootView) {
    int id;
    // iv_icon is checked before tv_toast, so if both are absent the message names iv_icon.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new CommonLayoutSkyIconTextToastBinding((ConstraintLayout) rootView, ivIcon, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
