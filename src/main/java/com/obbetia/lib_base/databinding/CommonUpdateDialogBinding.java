/*
 * Holds typed references to the update dialog layout: its FrameLayout root and its title, version,
 * cancel and confirm text views. inflate inflates the layout without attaching it, adds the root
 * to parent only when asked, and then hands the root to bind. bind looks up each required child by
 * id and throws, naming the resource of the first missing one.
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
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public final class CommonUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView tvCancel;

  @NonNull
  public final CustomFontTextView tvConfirm;

  @NonNull
  public final CustomTextView tvNewVersion;

  @NonNull
  public final CustomTextView tvTitle;

  private CommonUpdateDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView tvCancel, @NonNull CustomFontTextView tvConfirm,
      @NonNull CustomTextView tvNewVersion, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNewVersion = tvNewVersion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false gives the root layout params from parent while leaving attachment to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.common_update_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the id that was not found. For example, if tv_confirm is absent, tvCancel is found first, id
    // becomes R.id.tv_confirm, and the exception names that resource.
    missingId: {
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

      id = R.id.tv_new_version;
      CustomTextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a FrameLayout.
      return new CommonUpdateDialogBinding((FrameLayout) rootView, tvCancel, tvConfirm,
          tvNewVersion, tvTitle);
    }
    // getResourceName turns the stored id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
