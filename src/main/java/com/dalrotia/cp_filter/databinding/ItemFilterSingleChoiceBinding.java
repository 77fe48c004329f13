/*
 * Holds typed references to an item_filter_single_choice row: a FilterCheckedTextView between two
 * Space views, plus the bindable item and click handler that feed it. Callers get an instance
 * through inflate, which builds the layout, or through bind, which wraps a view already built from
 * that layout. Both go through ViewDataBinding with the default component unless one is passed.
 * The concrete subclass implements the two setters, so setting a variable also schedules a rebind.
 */
package com.dalrotia.cp_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_filter.R;
import com.dalrotia.cp_filter.entity.DefaultFilterEntityItem;
import com.dalrotia.cp_filter.view.FilterCheckedTextView;

import unnamed.ItemClickListener2;

public abstract class ItemFilterSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final FilterCheckedTextView checkTextView;

  @NonNull
  public final Space topSpace;

  /**
   * Read by getItem below and written only by the subclass's setItem, so it stays null until an
   * item is set.
   */
  @Bindable
  public DefaultFilterEntityItem mItem;

  @Bindable
  public ItemClickListener2 mClickHandler;

  public ItemFilterSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace, FilterCheckedTextView checkTextView, Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.checkTextView = checkTextView;
    this.topSpace = topSpace;
  }

  /**
   * Implementations store the item and mark the binding for refresh; the shown text changes only
   * when the pending rebind runs, not during this call.
   */
  public abstract void setItem(@Nullable DefaultFilterEntityItem item);

  @Nullable
  public DefaultFilterEntityItem getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable ItemClickListener2 clickHandler);

  @Nullable
  public ItemClickListener2 getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemFilterSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterSingleChoiceBinding>inflateInternal(inflater, R.layout.item_filter_single_choice, root, attachToRoot, component);
  }

  /**
   * Without a parent the row is inflated detached, with a null root and attachToRoot false, so the
   * caller must add it to a container itself.
   */
  @NonNull
  public static ItemFilterSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterSingleChoiceBinding>inflateInternal(inflater, R.layout.item_filter_single_choice, null, false, component);
  }

  /**
   * The view must come from item_filter_single_choice, because that layout id is passed to the
   * lookup along with the view.
   */
  public static ItemFilterSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterSingleChoiceBinding)bind(component, view, R.layout.item_filter_single_choice);
  }
}
