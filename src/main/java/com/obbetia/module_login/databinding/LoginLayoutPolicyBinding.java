/*
 * Wraps the inflated login policy layout and hands out typed references to its agreement checkbox,
 * flex row and four text views. Both inflate overloads end in bind, which looks up each child by
 * id and throws if any is absent; only after every lookup succeeds does it build the binding. The
 * root must be a LinearLayout. The fields are set once in the private constructor, so a binding
 * holds every view or is never created.
 */
package com.obbetia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_login.R;

public final class LoginLayoutPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final FlexboxLayout llBottom;

  @NonNull
  public final CustomTextView tvPrivacyPolicy;

  @NonNull
  public final CustomTextView tvTip1;

  @NonNull
  public final CustomTextView tvTip2;

  @NonNull
  public final CustomTextView tvUserAgreement;

  private LoginLayoutPolicyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull FlexboxLayout llBottom, @NonNull CustomTextView tvPrivacyPolicy,
      @NonNull CustomTextView tvTip1, @NonNull CustomTextView tvTip2,
      @NonNull CustomTextView tvUserAgreement) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.llBottom = llBottom;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching is
    // done afterward by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.login_layout_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutPolicyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the label is left with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FlexboxLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      CustomTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      CustomTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      CustomTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      CustomTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LoginLayoutPolicyBinding((LinearLayout) rootView, cbAgreement, llBottom,
          tvPrivacyPolicy, tvTip1, tvTip2, tvUserAgreement);
    }
    // For example, if tv_tip1 is the first absent child, id still holds R.id.tv_tip1 here and the
    // message ends with its full resource name in package:id/tv_tip1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
