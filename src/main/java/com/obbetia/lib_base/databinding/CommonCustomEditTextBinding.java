/*
 * View binding for common_custom_edit_text, whose views are inflated straight into a
 * caller-supplied parent. That parent then becomes the binding's root. It gives typed access to a
 * checkbox, a text field, a title and an error label. bind finds each child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomFontEditText;
import com.obbetia.lib_base.widget.fontview.CustomTextView;

public final class CommonCustomEditTextBinding implements ViewBinding {
  /**
   * This is typed as View because the root is whatever parent the layout was inflated into, not a
   * view the layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final CustomFontEditText editText;

  @NonNull
  public final CustomTextView titleTextView;

  @NonNull
  public final CustomTextView tvError;

  private CommonCustomEditTextBinding(@NonNull View rootView, @NonNull CheckBox cbEye,
      @NonNull CustomFontEditText editText, @NonNull CustomTextView titleTextView,
      @NonNull CustomTextView tvError) {
    this.rootView = rootView;
    this.cbEye = cbEye;
    this.editText = editText;
    this.titleTextView = titleTextView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout's views need a parent to be inflated into.
   */
  @NonNull
  public static CommonCustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check gives a clear "parent" message instead of a failure deeper in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the children land directly
    // inside it.
    inflater.inflate(R.layout.common_custom_edit_text, parent);
    // Binding the parent, not the inflated result, makes parent the root returned by getRoot.
    return bind(parent);
  }

  @NonNull
  public static CommonCustomEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result breaks out of this labeled block with id still set to the missing view's id.
    missingId: {
      id = R.id.cb_eye;
      CheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.editText;
      CustomFontEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      CustomTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all four children were found; rootView is not cast, so any View type
      // works.
      return new CommonCustomEditTextBinding(rootView, cbEye, editText, titleTextView, tvError);
    }
    // getResourceName turns the failing numeric id into a readable package:type/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
