/*
 * Declares the binding for layout_direct_filter: a root LinearLayout, two TextViews and a bindable
 * ClickHandler, plus static factories. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one; those inflate
 * R.layout.layout_direct_filter through ViewDataBinding.inflateInternal. bind wraps a view that is
 * already inflated. setListener is abstract; the Impl subclass stores mListener and schedules a
 * rebind, and getListener just returns that field.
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

public abstract class LayoutDirectFilterBinding extends ViewDataBinding {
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

  public LayoutDirectFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  public abstract void setListener(@Nullable ClickHandler listener);

  @Nullable
  public ClickHandler getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view is not added to it.
   */
  @NonNull
  public static LayoutDirectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDirectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDirectFilterBinding>inflateInternal(inflater, R.layout.layout_direct_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDirectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDirectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params until it is added to a container.
    return ViewDataBinding.<LayoutDirectFilterBinding>inflateInternal(inflater, R.layout.layout_direct_filter, null, false, component);
  }

  public static LayoutDirectFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDirectFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for the given view.
    return (LayoutDirectFilterBinding)bind(component, view, R.layout.layout_direct_filter);
  }
}
