/*
 * View binding for common_custom_sms_code. It gives typed access to a code-request text view, a
 * code text field and a divider under a LinearLayout root. inflate creates the view detached, adds
 * it to the parent only on request, and hands it to bind. bind looks up the three ids in order and
 * builds the binding only if all exist, otherwise it throws a NullPointerException naming the
 * missing id.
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
import com.obbetia.lib_base.widget.fontview.CustomFontEditText;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public final class CommonCustomSmsCodeBinding implements ViewBinding {
  /**
   * This is private and returned by getRoot as the LinearLayout the layout inflates to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView btnVerCode;

  @NonNull
  public final CustomFontEditText etVerCode;

  @NonNull
  public final View viewLine;

  private CommonCustomSmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView btnVerCode, @NonNull CustomFontEditText etVerCode,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnVerCode = btnVerCode;
    this.etVerCode = etVerCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root, so bind receives the right view even when
    // attaching.
    View root = inflater.inflate(R.layout.common_custom_sms_code, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomSmsCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks out, leaving id set to that view's id for the message below.
    missingId: {
      id = R.id.btn_ver_code;
      CustomTextView btnVerCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerCode == null) {
        break missingId;
      }

      id = R.id.et_ver_code;
      CustomFontEditText etVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when all
      // children were found.
      return new CommonCustomSmsCodeBinding((LinearLayout) rootView, btnVerCode, etVerCode,
          viewLine);
    }
    // Converts the numeric id to its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
