/*
 * View binding for the bottom_list_popwindow layout. It exposes one RecyclerView list, a title, a
 * close icon, two buttons in a row and a divider, all under a ConstraintLayout root. inflate
 * builds the view detached, attaches it manually when requested and passes it to bind. bind
 * resolves each child by id in order and throws a NullPointerException that names the first absent
 * id.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;

public final class BottomListPopwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontButton btnLeft;

  /**
   * This holds the root itself, cast to ConstraintLayout, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView rcServerList;

  @NonNull
  public final CustomFontButton tvSure;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public final View viewLine;

  private BottomListPopwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontButton btnLeft, @NonNull ConstraintLayout clLayout,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView rcServerList, @NonNull CustomFontButton tvSure,
      @NonNull CustomFontTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.clLayout = clLayout;
    this.ivClose = ivClose;
    this.llBtn = llBtn;
    this.rcServerList = rcServerList;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomListPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomListPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own top view; attaching happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.bottom_list_popwindow, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomListPopwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup jumps past the constructor to the error path; id keeps the value of the
    // lookup that failed.
    missingId: {
      id = R.id.btn_left;
      CustomFontButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here before the later ids are
      // checked.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rc_server_list;
      RecyclerView rcServerList = ViewBindings.findChildViewById(rootView, id);
      if (rcServerList == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      CustomFontButton tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only once all seven child lookups have returned non-null views.
      return new BottomListPopwindowBinding((ConstraintLayout) rootView, btnLeft, clLayout, ivClose,
          llBtn, rcServerList, tvSure, tvTitle, viewLine);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
