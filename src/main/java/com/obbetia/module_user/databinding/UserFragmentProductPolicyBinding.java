/*
 * Declares the binding for the user_fragment_product_policy layout, whose only view is a PDFView.
 * It has no bindable variable, so there is no model setter or getter. The inflate and bind
 * factories fall back to the default component and resolve through DataBinderMapperImpl, which
 * checks the root tag.
 */
package com.obbetia.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.obbetia.module_user.R;

public abstract class UserFragmentProductPolicyBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfview;

  /**
   * Takes the single PDFView already located in the layout; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected UserFragmentProductPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PDFView pdfview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfview = pdfview;
  }

  @NonNull
  public static UserFragmentProductPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentProductPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper throws if the inflated root's tag is not "layout/user_fragment_product_policy_0".
    return ViewDataBinding.<UserFragmentProductPolicyBinding>inflateInternal(inflater, R.layout.user_fragment_product_policy, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentProductPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentProductPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // applied.
    return ViewDataBinding.<UserFragmentProductPolicyBinding>inflateInternal(inflater, R.layout.user_fragment_product_policy, null, false, component);
  }

  public static UserFragmentProductPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentProductPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper producing UserFragmentProductPolicyBindingImpl for this layout
    // id.
    return (UserFragmentProductPolicyBinding)bind(component, view, R.layout.user_fragment_product_policy);
  }
}
