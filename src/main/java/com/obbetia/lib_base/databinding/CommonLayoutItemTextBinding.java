/*
 * Holds typed references to the text-row layout's eight required children under a LinearLayout
 * root. Among them are an edit field, a tip image, a divider, an inner RelativeLayout row, three
 * CustomTextViews and a plain View. Callers get an instance only through inflate or bind, and
 * inflate always finishes by calling bind on the new root. bind checks each id in a fixed order
 * and throws if any child is absent, so every public field is non-null once construction succeeds.
 * getRoot exposes the outer LinearLayout, not the rlItem row inside it.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomEditView;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public final class CommonLayoutItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditView etEnd;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final CustomTextView titleTextView;

  @NonNull
  public final CustomTextView tvEnd;

  @NonNull
  public final View tvPoint;

  @NonNull
  public final CustomTextView tvTitle;

  private CommonLayoutItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditView etEnd, @NonNull AppCompatImageView ivTip, @NonNull View line,
      @NonNull RelativeLayout rlItem, @NonNull CustomTextView titleTextView,
      @NonNull CustomTextView tvEnd, @NonNull View tvPoint, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.etEnd = etEnd;
    this.ivTip = ivTip;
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
  public static CommonLayoutItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root manually below means the returned root is
    // always the inflated layout itself, whichever flag is passed.
    View root = inflater.inflate(R.layout.common_layout_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup; the eight checks run in the
    // order et_end, iv_tip, line, rl_item, titleTextView, tv_end, tv_point, tv_title, and the
    // first null stops the rest.
    missingId: {
      id = R.id.et_end;
      CustomEditView etEnd = ViewBindings.findChildViewById(rootView, id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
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

      // Reached only when all eight lookups found a view; the cast requires the root to be a
      // LinearLayout.
      return new CommonLayoutItemTextBinding((LinearLayout) rootView, etEnd, ivTip, line, rlItem,
          titleTextView, tvEnd, tvPoint, tvTitle);
    }
    // getResourceName turns the stored numeric id into its full package:type/entry name so the
    // message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
