/*
 * Declares the views and bindable inputs of the item_category_title layout: a RecyclerView and a
 * toggle text, plus a ColumnViewModel2 item and an AddressClickHandler presenter. It also provides
 * the static methods that inflate that layout or attach to a view already inflated from it. The
 * setters are left to a subclass, and the getters return the fields those setters assign.
 */
package com.pelvavex.mini.databinding;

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

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.ColumnViewModel2;

public abstract class ItemCategoryTitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cateList;

  @NonNull
  public final TextView toggleText;

  @Bindable
  public ColumnViewModel2 mItem;

  @Bindable
  public AddressClickHandler mPresenter;

  /**
   * Views arrive already found by the subclass. _localFieldCount tells the base class how many
   * observable slots the subclass uses.
   */
  public ItemCategoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cateList, TextView toggleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateList = cateList;
    this.toggleText = toggleText;
  }

  /**
   * Implementations store the value and schedule a rebind rather than touching views directly.
   */
  public abstract void setItem(@Nullable ColumnViewModel2 item);

  @Nullable
  public ColumnViewModel2 getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable AddressClickHandler presenter);

  @Nullable
  public AddressClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingUtil component is used whenever none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate. The result is cast to this abstract
    // type.
    return (ItemCategoryTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached.
    return (ItemCategoryTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category_title, null, false, component);
  }

  public static ItemCategoryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from item_category_title.
    return (ItemCategoryTitleBinding)ViewDataBinding.bind(component, view, R.layout.item_category_title);
  }
}
