/*
 * Holds typed references to an item_filter_single_grid_choice cell: a FilterCheckedLayout and a
 * FilterCheckedTextView, plus a bindable MoreFilterItemEntity and a click handler. inflate builds
 * that layout, and bind wraps a view already built from it. Each goes through ViewDataBinding with
 * the default component unless a component is given. A subclass must supply setItem and
 * setClickHandler, and the getters only return what those setters stored.
 */
package com.dalrotia.cp_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_filter.R;
import com.dalrotia.cp_filter.entity.MoreFilterItemEntity;
import com.dalrotia.cp_filter.view.FilterCheckedLayout;
import com.dalrotia.cp_filter.view.FilterCheckedTextView;

import unnamed.ItemClickListener2;

public abstract class ItemFilterSingleGridChoiceBinding extends ViewDataBinding {
  @NonNull
  public final FilterCheckedLayout mCheckLayout;

  @NonNull
  public final FilterCheckedTextView mCheckedTV;

  /**
   * Stays null until a setter assigns it; getItem returns this same reference.
   */
  @Bindable
  public MoreFilterItemEntity mItem;

  @Bindable
  public ItemClickListener2 mClickHandler;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the two views are stored as given,
   * with no null check here.
   */
  public ItemFilterSingleGridChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterCheckedLayout mCheckLayout, FilterCheckedTextView mCheckedTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCheckLayout = mCheckLayout;
    this.mCheckedTV = mCheckedTV;
  }

  public abstract void setItem(@Nullable MoreFilterItemEntity item);

  @Nullable
  public MoreFilterItemEntity getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable ItemClickListener2 clickHandler);

  @Nullable
  public ItemClickListener2 getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemFilterSingleGridChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterSingleGridChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterSingleGridChoiceBinding>inflateInternal(inflater, R.layout.item_filter_single_grid_choice, root, attachToRoot, component);
  }

  /**
   * With no parent the cell comes back detached, inflated with a null root and attachToRoot false.
   */
  @NonNull
  public static ItemFilterSingleGridChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterSingleGridChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterSingleGridChoiceBinding>inflateInternal(inflater, R.layout.item_filter_single_grid_choice, null, false, component);
  }

  /**
   * The view must have been inflated from item_filter_single_grid_choice, because that layout id
   * is passed with it to the lookup.
   */
  public static ItemFilterSingleGridChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterSingleGridChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemFilterSingleGridChoiceBinding)bind(component, view, R.layout.item_filter_single_grid_choice);
  }
}
