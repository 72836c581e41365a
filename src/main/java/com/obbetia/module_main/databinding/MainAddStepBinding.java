/*
 * Binds the main_add_step layout, whose views are inflated directly into a caller-supplied parent,
 * so that parent becomes the binding's root. bind looks up six CustomTextView and two ImageView
 * children one at a time, recording each id before the lookup. At the first miss it leaves the
 * labelled block, so the exception names exactly that id. The binding is constructed only when all
 * eight are found.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;

public final class MainAddStepBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, not a view created by
   * the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView ivStepOne;

  @NonNull
  public final CustomTextView ivStepThree;

  @NonNull
  public final CustomTextView ivStepTwo;

  @NonNull
  public final CustomTextView tvStepOne;

  @NonNull
  public final CustomTextView tvStepThree;

  @NonNull
  public final CustomTextView tvStepTwo;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  private MainAddStepBinding(@NonNull View rootView, @NonNull CustomTextView ivStepOne,
      @NonNull CustomTextView ivStepThree, @NonNull CustomTextView ivStepTwo,
      @NonNull CustomTextView tvStepOne, @NonNull CustomTextView tvStepThree,
      @NonNull CustomTextView tvStepTwo, @NonNull ImageView view1, @NonNull ImageView view2) {
    this.rootView = rootView;
    this.ivStepOne = ivStepOne;
    this.ivStepThree = ivStepThree;
    this.ivStepTwo = ivStepTwo;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAddStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked explicitly because it is required: the layout's children are added to
    // it, and it is the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; the returned view is ignored
    // because bind searches parent itself.
    inflater.inflate(R.layout.main_add_step, parent);
    return bind(parent);
  }

  @NonNull
  public static MainAddStepBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id still names the view that was
    // missing; if iv_step_three and view2 were both absent, only iv_step_three would be reported.
    missingId: {
      id = R.id.iv_step_one;
      CustomTextView ivStepOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStepOne == null) {
        break missingId;
      }

      id = R.id.iv_step_three;
      CustomTextView ivStepThree = ViewBindings.findChildViewById(rootView, id);
      if (ivStepThree == null) {
        break missingId;
      }

      id = R.id.iv_step_two;
      CustomTextView ivStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      CustomTextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_three;
      CustomTextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      CustomTextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new MainAddStepBinding(rootView, ivStepOne, ivStepThree, ivStepTwo, tvStepOne,
          tvStepThree, tvStepTwo, view1, view2);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
