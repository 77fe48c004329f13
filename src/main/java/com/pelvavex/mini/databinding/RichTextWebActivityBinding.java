/*
 * Gives typed access to the views of the rich_text_web_activity layout, a text view inside a
 * NestedScrollView under a CommonTitleBar, and holds one bindable RichTextViewModel. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). setViewModel is
 * abstract, so the subclass decides whether storing a model triggers any rebind.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.web.viewmodel.RichTextViewModel;
import com.pelvavex.mini.view.widget.CommonTitleBar;

public abstract class RichTextWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  public RichTextViewModel mViewModel;

  /**
   * Stores views the subclass has already looked up. _localFieldCount is passed to ViewDataBinding
   * to size its observable slots.
   */
  public RichTextWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, NestedScrollView scrollView, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable RichTextViewModel viewModel);

  @Nullable
  public RichTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RichTextWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RichTextWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rich_text_web_activity into root; attachToRoot decides whether the result is added
    // to root or root only supplies layout params.
    return ViewDataBinding.<RichTextWebActivityBinding>inflateInternal(inflater, R.layout.rich_text_web_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RichTextWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RichTextWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is not attached to any
    // ViewGroup.
    return ViewDataBinding.<RichTextWebActivityBinding>inflateInternal(inflater, R.layout.rich_text_web_activity, null, false, component);
  }

  public static RichTextWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RichTextWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for a binding of this layout id on an already inflated view and narrows
    // it to this type.
    return (RichTextWebActivityBinding)bind(component, view, R.layout.rich_text_web_activity);
  }
}
