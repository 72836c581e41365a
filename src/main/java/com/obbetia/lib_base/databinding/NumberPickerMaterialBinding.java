/*
 * Binds the number_picker_material layout, whose root is itself an EditText, so there are no
 * children to look up and bind just wraps the given view.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obbetia.lib_base.R;

public final class NumberPickerMaterialBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText npNumberpickerInput;

  private NumberPickerMaterialBinding(@NonNull EditText rootView,
      @NonNull EditText npNumberpickerInput) {
    this.rootView = rootView;
    this.npNumberpickerInput = npNumberpickerInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_picker_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerMaterialBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts, since casting null succeeds, and would
    // yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The input field and the root are the same object; a root that is not an EditText throws
    // ClassCastException.
    EditText npNumberpickerInput = (EditText) rootView;

    return new NumberPickerMaterialBinding((EditText) rootView, npNumberpickerInput);
  }
}
