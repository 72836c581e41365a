/*
 * Declares the data-binding class for the pop_share_article layout: final fields for its views,
 * set once through the constructor, plus a bindable ShareArticlePopView variable. Every inflate
 * and bind overload routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * pop_share_article layout id. Overloads that take no component use DataBindingUtil's default
 * component. The class is abstract, so any instance returned is a concrete subclass that
 * implements setPop.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lihang.ShadowLayout;
import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.ShareArticlePopView;

public abstract class PopShareArticleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextInputEditText etLink;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final View line;

  @NonNull
  public final ShadowLayout sdlShare;

  @NonNull
  public final TextInputLayout tlLink;

  @NonNull
  public final TextInputLayout tlTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing value for the layout's pop variable; it is null until assigned, and getPop returns it
   * as is.
   */
  @Bindable
  protected ShareArticlePopView mPop;

  protected PopShareArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnShare, ConstraintLayout clRoot, TextInputEditText etLink,
      TextInputEditText etTitle, View line, ShadowLayout sdlShare, TextInputLayout tlLink,
      TextInputLayout tlTitle, TextView tvContent, TextView tvLink, TextView tvTitle) {
    // _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
    // observable fields referenced by the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.clRoot = clRoot;
    this.etLink = etLink;
    this.etTitle = etTitle;
    this.line = line;
    this.sdlShare = sdlShare;
    this.tlLink = tlLink;
    this.tlTitle = tlTitle;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract; the concrete binding subclass supplies how the pop variable is stored and
   * applied.
   */
  public abstract void setPop(@Nullable ShareArticlePopView pop);

  @Nullable
  public ShareArticlePopView getPop() {
    return mPop;
  }

  @NonNull
  public static PopShareArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopShareArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopShareArticleBinding>inflateInternal(inflater, R.layout.pop_share_article, root, attachToRoot, component);
  }

  @NonNull
  public static PopShareArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopShareArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // added somewhere.
    return ViewDataBinding.<PopShareArticleBinding>inflateInternal(inflater, R.layout.pop_share_article, null, false, component);
  }

  @NonNull
  public static PopShareArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopShareArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and narrows the result to
    // this type.
    return (PopShareArticleBinding)bind(component, view, R.layout.pop_share_article);
  }
}
