/*
 * Declares the abstract data-binding type for the price layout. It holds the start and end price
 * EditText views and a bindable ItemClickListener2, and leaves setListener to a subclass. Its
 * static factories all reach ViewDataBinding with the layout_price resource id. The inflate and
 * bind overloads without a component fill in DataBindingUtil's default component and call the
 * deprecated overloads that take one.
 */
package com.dalrotia.cp_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import unnamed.ItemClickListener2;

/**
 * Instances come only from the static inflate and bind methods; the framework picks the concrete
 * class for layout_price.
 */
public abstract class LayoutPriceBinding extends ViewDataBinding {
  @NonNull
  public final EditText mEndPriceEt;

  @NonNull
  public final EditText mStartPriceEt;

  /**
   * Written by the subclass's setListener and returned unchanged by getListener; stays null until
   * set.
   */
  @Bindable
  public ItemClickListener2 mListener;

  /**
   * The views arrive already located by the subclass, so both final fields are fixed for the
   * binding's lifetime.
   */
  public LayoutPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mEndPriceEt, EditText mStartPriceEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEndPriceEt = mEndPriceEt;
    this.mStartPriceEt = mStartPriceEt;
  }

  public abstract void setListener(@Nullable ItemClickListener2 listener);

  @Nullable
  public ItemClickListener2 getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the inflated view and the view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, com.dalrotia.cp_filter.R.layout.layout_price, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<LayoutPriceBinding>inflateInternal(inflater, com.dalrotia.cp_filter.R.layout.layout_price, null, false, component);
  }

  public static LayoutPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind call returns a generic binding for this layout id, which the
    // cast narrows to this type.
    return (LayoutPriceBinding)bind(component, view, com.dalrotia.cp_filter.R.layout.layout_price);
  }
}
