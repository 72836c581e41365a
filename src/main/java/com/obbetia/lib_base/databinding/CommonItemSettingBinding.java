/*
 * Gives typed access to the setting-row layout, whose ConstraintLayout root holds an arrow icon, a
 * picture, a divider and two text views. inflate builds the tree and passes its root to bind. bind
 * resolves each child by id in a fixed order and stops at the first missing one by breaking out of
 * the labeled block. It then reports that id in a NullPointerException. The root is exposed twice,
 * through getRoot and through llRoot.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public final class CommonItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivPic;

  /**
   * Divider child, held as a plain View.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final CustomTextView tvName;

  private CommonItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull ImageView ivPic, @NonNull View line,
      @NonNull ConstraintLayout llRoot, @NonNull CustomTextView tvContent,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPic = ivPic;
    this.line = line;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater take layout params from parent while
    // still returning the layout's own root.
    View root = inflater.inflate(R.layout.common_item_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so that after a break the code below the block knows
    // which view was missing.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast in place, and a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CommonItemSettingBinding((ConstraintLayout) rootView, ivArrow, ivPic, line, llRoot,
          tvContent, tvName);
    }
    // Reached only through a break; for example, a tree lacking tv_content passes the arrow,
    // picture and divider lookups and then reports tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
