/*
 * View binding for the phone-entry layout: bind looks up three child views by id under a
 * LinearLayout root and wraps them, and both inflate overloads inflate the layout and then
 * delegate to bind. There are no data variables and no rebinding, and the fields are fixed once
 * the object is built.
 */
package com.obbetia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.widget.fontview.CustomFontEditText;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_login.R;

public final class LoginLayoutPhoneBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontEditText etAccount;

  @NonNull
  public final CustomTextView tvCountryCode;

  @NonNull
  public final View viewLine;

  private LoginLayoutPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontEditText etAccount, @NonNull CustomTextView tvCountryCode,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.tvCountryCode = tvCountryCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added to parent afterwards, so parent supplies
    // its layout params. When attachToParent is true, parent must be non-null or the addView call
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.login_layout_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id holding the first view
    // that was not found.
    missingId: {
      id = R.id.et_account;
      CustomFontEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      CustomTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a LinearLayout.
      return new LoginLayoutPhoneBinding((LinearLayout) rootView, etAccount, tvCountryCode,
          viewLine);
    }
    // The resource name of the missing id is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
