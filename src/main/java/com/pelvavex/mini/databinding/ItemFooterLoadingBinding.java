/*
 * Abstract binding for the item_footer_loading layout, with no variables. It exposes static
 * inflate and bind methods only. Overloads without a component use the default
 * DataBindingComponent, and the attachToRoot flag decides whether the inflated view is added to
 * the supplied parent.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public abstract class ItemFooterLoadingBinding extends ViewDataBinding {

  public ItemFooterLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemFooterLoadingBinding>inflateInternal(inflater, R.layout.item_footer_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<ItemFooterLoadingBinding>inflateInternal(inflater, R.layout.item_footer_loading, null, false, component);
  }

  public static ItemFooterLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFooterLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_footer_loading for the cast to hold.
    return (ItemFooterLoadingBinding)bind(component, view, R.layout.item_footer_loading);
  }
}
