/*
 * Binds the loading layout, which has one looked-up child, a ProgressBar held as ivAvatar, plus
 * the root LinearLayout, which is also exposed as llLoading. Both inflate paths end in bind, so
 * they share the same check and the same failure when the view is missing.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;

public final class CommonLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ivAvatar;

  @NonNull
  public final LinearLayout llLoading;

  private CommonLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ivAvatar, @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on the parent afterwards, so the parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.common_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ProgressBar ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This is the same object as rootView; the cast fails if the root is not a LinearLayout.
      LinearLayout llLoading = (LinearLayout) rootView;

      return new CommonLoadingLayoutBinding((LinearLayout) rootView, ivAvatar, llLoading);
    }
    // The only way to reach this line is a null ivAvatar, so the message always names iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
