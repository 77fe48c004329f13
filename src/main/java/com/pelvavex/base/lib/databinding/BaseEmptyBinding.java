/*
 * Declares the binding for the base_empty layout. It has two bindable variables, an empty-state
 * text and an ItemClickListener2 view model, and a concrete subclass supplies their setters.
 * Static factories either inflate the layout or attach to a view that was already inflated from
 * it. Every factory ends in a ViewDataBinding call with R.layout.base_empty, and the shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() as the component.
 */
package com.pelvavex.base.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.lib.R;

import unnamed.ItemClickListener2;

public abstract class BaseEmptyBinding extends ViewDataBinding {
  @Bindable
  public String mEmptyText;

  @Bindable
  public ItemClickListener2 mViewModel;

  /**
   * The local field count goes straight to ViewDataBinding; the generated subclass passes 0
   * because it observes no observable fields.
   */
  public BaseEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ItemClickListener2 viewModel);

  @Nullable
  public ItemClickListener2 getViewModel() {
    return mViewModel;
  }

  public abstract void setEmptyText(@Nullable String emptyText);

  @Nullable
  public String getEmptyText() {
    return mEmptyText;
  }

  @NonNull
  public static BaseEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout params for the new view, and the view is added
    // to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseEmptyBinding>inflateInternal(inflater, R.layout.base_empty, root, attachToRoot, component);
  }

  @NonNull
  public static BaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root has no container layout params, and
    // the caller must add it to a container.
    return ViewDataBinding.<BaseEmptyBinding>inflateInternal(inflater, R.layout.base_empty, null, false, component);
  }

  public static BaseEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a hierarchy inflated from base_empty.
    return (BaseEmptyBinding)bind(component, view, R.layout.base_empty);
  }
}
