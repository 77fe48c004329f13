/*
 * Declares the binding for layout_multiple_scrollview, with rootLayout, leftText and rightText as
 * final views and a bindable ClickHandler. The factories without a component fall back to
 * DataBindingUtil's default component; the others inflate R.layout.layout_multiple_scrollview
 * through ViewDataBinding.inflateInternal or bind a view that already exists. setListener is
 * abstract and implemented by the Impl subclass, which stores mListener for its click callbacks.
 */
package com.dalrotia.cp_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_filter.R;

import unnamed.ClickHandler;

public abstract class LayoutMultipleScrollviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * Read by the subclass's click callbacks when a click arrives; no view holds a copy.
   */
  @Bindable
  public ClickHandler mListener;

  public LayoutMultipleScrollviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  /**
   * Null is allowed; clicks are then ignored by the subclass.
   */
  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutMultipleScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMultipleScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMultipleScrollviewBinding>inflateInternal(inflater, R.layout.layout_multiple_scrollview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMultipleScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMultipleScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params come only when the view is later added to a container.
    return ViewDataBinding.<LayoutMultipleScrollviewBinding>inflateInternal(inflater, R.layout.layout_multiple_scrollview, null, false, component);
  }

  public static LayoutMultipleScrollviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMultipleScrollviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build for the given view.
    return (LayoutMultipleScrollviewBinding)bind(component, view, R.layout.layout_multiple_scrollview);
  }
}
