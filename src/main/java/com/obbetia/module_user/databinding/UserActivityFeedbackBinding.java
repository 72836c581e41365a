/*
 * Declares the binding for the user_activity_feedback layout: four views as public final fields
 * plus a nullable UserFeedbackViewModel. The inflate and bind factories either pass an explicit
 * component or fall back to DataBindingUtil.getDefaultComponent. They all resolve through
 * DataBinderMapperImpl, which builds UserActivityFeedbackBindingImpl.
 */
package com.obbetia.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.widget.flowTag.FlowTagLayout;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.module_user.R;
import com.obbetia.module_user.viewmodel.UserFeedbackViewModel;

public abstract class UserActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnLogOut;

  @NonNull
  public final FlowTagLayout flowCategory;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel only reads it.
   */
  @Bindable
  protected UserFeedbackViewModel mViewModel;

  /**
   * The subclass looks up the four views and passes them in; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected UserActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnLogOut, FlowTagLayout flowCategory, LinearLayout llCategory,
      LinearLayout llComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogOut = btnLogOut;
    this.flowCategory = flowCategory;
    this.llCategory = llCategory;
    this.llComment = llComment;
  }

  /**
   * Accepts null; the subclass decides what storing the model triggers.
   */
  public abstract void setViewModel(@Nullable UserFeedbackViewModel viewModel);

  @Nullable
  public UserFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root as its child.
   */
  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates user_activity_feedback and gets its binding through the mapper, which throws if the
    // root tag doesn't match.
    return ViewDataBinding.<UserActivityFeedbackBinding>inflateInternal(inflater, R.layout.user_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the root element's layout parameters and the view
    // stays detached.
    return ViewDataBinding.<UserActivityFeedbackBinding>inflateInternal(inflater, R.layout.user_activity_feedback, null, false, component);
  }

  public static UserActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from user_activity_feedback, since the mapper rejects a
    // mismatched tag.
    return (UserActivityFeedbackBinding)bind(component, view, R.layout.user_activity_feedback);
  }
}
