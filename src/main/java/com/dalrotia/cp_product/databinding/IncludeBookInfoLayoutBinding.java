/*
 * Declares the binding for include_book_info_layout: a title TextView and a RecyclerView, driven
 * by a ProductItemWraper and an Integer type. The static inflate and bind overloads all resolve to
 * the same layout id through ViewDataBinding. The abstract setters leave dirty tracking and
 * rebinding to the subclass.
 */
package com.dalrotia.cp_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.R;

import com.dalrotia.cp_product.data.ProductItemWraper;

public abstract class IncludeBookInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set it through setBookInfo; assigning the field directly marks nothing dirty, so no rebind
   * follows.
   */
  @Bindable
  public ProductItemWraper mBookInfo;

  /**
   * It is boxed so it can be null. The subclass unboxes null to 0, which matches neither of the
   * two styled cases.
   */
  @Bindable
  public Integer mType;

  /**
   * The views arrive already located by the subclass; this constructor only stores them.
   */
  public IncludeBookInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setBookInfo(@Nullable ProductItemWraper bookInfo);

  @Nullable
  public ProductItemWraper getBookInfo() {
    return mBookInfo;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static IncludeBookInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBookInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated view comes back detached.
    return ViewDataBinding.<IncludeBookInfoLayoutBinding>inflateInternal(inflater, R.layout.include_book_info_layout, null, false, component);
  }

  @NonNull
  public static IncludeBookInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this path and the one below share a single inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBookInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeBookInfoLayoutBinding>inflateInternal(inflater, R.layout.include_book_info_layout, root, attachToRoot, component);
  }

  public static IncludeBookInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBookInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited static bind returns the base ViewDataBinding type.
    return (IncludeBookInfoLayoutBinding)bind(component, view, R.layout.include_book_info_layout);
  }
}
