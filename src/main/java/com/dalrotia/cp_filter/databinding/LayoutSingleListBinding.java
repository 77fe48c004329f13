/*
 * Declares the abstract data-binding type for the single-list layout. It exposes only a
 * RecyclerView and declares no bindable variables. Its static inflate and bind overloads all reach
 * ViewDataBinding with the layout_single_list resource id. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it.
 */
package com.dalrotia.cp_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Obtained through inflate or bind; the framework supplies the concrete subclass for
 * layout_single_list.
 */
public abstract class LayoutSingleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView is found by the subclass and passed in, so the field is final and set once.
   */
  public LayoutSingleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only serves as the
    // parent for inflation.
    return ViewDataBinding.inflateInternal(inflater, com.dalrotia.cp_filter.R.layout.layout_single_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view, so the caller adds the returned root
    // where needed.
    return ViewDataBinding.<LayoutSingleListBinding>inflateInternal(inflater, com.dalrotia.cp_filter.R.layout.layout_single_list, null, false, component);
  }

  public static LayoutSingleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutSingleListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view; the cast narrows the generic binding that ViewDataBinding's
    // static bind returns for this layout id.
    return (LayoutSingleListBinding)bind(component, view, com.dalrotia.cp_filter.R.layout.layout_single_list);
  }
}
