/*
 * Wraps the main_switch_text_button layout without data binding: it finds a Switch and a
 * CustomTextView under a RelativeLayout root and keeps them in final fields. inflate creates the
 * layout and hands it to bind, which stops with a NullPointerException naming the first view it
 * cannot find.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public final class MainSwitchTextButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch stBtn;

  @NonNull
  public final CustomTextView tvOnOff;

  private MainSwitchTextButtonBinding(@NonNull RelativeLayout rootView, @NonNull Switch stBtn,
      @NonNull CustomTextView tvOnOff) {
    this.rootView = rootView;
    this.stBtn = stBtn;
    this.tvOnOff = tvOnOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSwitchTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSwitchTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself rather than the parent; when
    // attachToParent is true the root is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.main_switch_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSwitchTextButtonBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID when a lookup fails
    int id;
    // A break leaves this labeled block, skips the return and reaches the throw with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.st_btn;
      Switch stBtn = ViewBindings.findChildViewById(rootView, id);
      if (stBtn == null) {
        break missingId;
      }

      id = R.id.tv_on_off;
      CustomTextView tvOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOff == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new MainSwitchTextButtonBinding((RelativeLayout) rootView, stBtn, tvOnOff);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_on_off is
    // reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
