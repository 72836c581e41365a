/*
 * Wraps the main_view_markview layout without data binding: it finds a RecyclerView and a
 * CustomTextView under a ShadowLayout root and keeps them in final fields. inflate builds the
 * layout and passes it to bind, which throws a NullPointerException naming the first required view
 * it cannot find.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public final class MainViewMarkviewBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView rlMark;

  @NonNull
  public final CustomTextView tvTime;

  private MainViewMarkviewBinding(@NonNull ShadowLayout rootView, @NonNull RecyclerView rlMark,
      @NonNull CustomTextView tvTime) {
    this.rootView = rootView;
    this.rlMark = rlMark;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the new root, not the parent; with attachToParent true
    // the root is added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.main_view_markview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewMarkviewBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID when a lookup fails
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, leaving id at the view
    // that was missing.
    missingId: {
      id = R.id.rl_mark;
      RecyclerView rlMark = ViewBindings.findChildViewById(rootView, id);
      if (rlMark == null) {
        break missingId;
      }

      // Checked only after rl_mark was found, so when both are absent the message names rl_mark.
      id = R.id.tv_time;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ShadowLayout, otherwise it throws ClassCastException.
      return new MainViewMarkviewBinding((ShadowLayout) rootView, rlMark, tvTime);
    }
    // Converts the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
