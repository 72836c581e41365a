/*
 * View binding for common_custom_input_phone. It gives typed access to a phone text field, a
 * country-code label and a divider under a LinearLayout root. inflate builds the view detached,
 * optionally adds it to the parent, and passes it to bind. bind checks the three ids in order and
 * throws a NullPointerException that names the first one it cannot find.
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
import com.obbetia.lib_base.widget.CommonClearEditText;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public final class CommonCustomInputPhoneBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonClearEditText etPhone;

  @NonNull
  public final CustomTextView tvCountryCode;

  @NonNull
  public final View viewLine;

  private CommonCustomInputPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CommonClearEditText etPhone, @NonNull CustomTextView tvCountryCode,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tvCountryCode = tvCountryCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.common_custom_input_phone, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomInputPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup jumps to the error path below; id keeps the value of the failed lookup.
    missingId: {
      id = R.id.et_phone;
      CommonClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeed.
      return new CommonCustomInputPhoneBinding((LinearLayout) rootView, etPhone, tvCountryCode,
          viewLine);
    }
    // For example, a layout without view_line yields a message ending in that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
