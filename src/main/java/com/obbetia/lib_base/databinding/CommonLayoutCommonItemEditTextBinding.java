/*
 * Binds the edit-text item layout, which is inflated straight into a caller's parent rather than
 * built as a standalone tree. inflate adds the layout's children directly to that parent and then
 * binds against the parent itself. As a result, the parent becomes rootView and every child lookup
 * runs beneath it. bind resolves six children by id in order and throws NullPointerException
 * naming the first one absent.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;

public final class CommonLayoutCommonItemEditTextBinding implements ViewBinding {
  /**
   * A plain View, since it is whatever view the caller passes to bind or inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBottomLine;

  private CommonLayoutCommonItemEditTextBinding(@NonNull View rootView,
      @NonNull Barrier barrierBottom, @NonNull EditText etValue, @NonNull ImageView ivExplain,
      @NonNull TextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.etValue = etValue;
    this.ivExplain = ivExplain;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutCommonItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: without it the children have nowhere to go and bind has no root, so
    // a null parent fails at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so the children join it immediately; calling
    // it twice on the same parent adds a second set of children.
    inflater.inflate(R.layout.common_layout_common_item_edit_text, parent);
    // Binds against parent, not the inflated result, so getRoot returns the caller's view.
    return bind(parent);
  }

  /**
   * rootView may be any view that contains the six ids below it; the root itself is never cast.
   */
  @NonNull
  public static CommonLayoutCommonItemEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new CommonLayoutCommonItemEditTextBinding(rootView, barrierBottom, etValue, ivExplain,
          tvSubTitle, tvTitle, vBottomLine);
    }
    // id holds whichever lookup failed; for instance, a tree lacking v_bottom_line reports that
    // name after the first five lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
