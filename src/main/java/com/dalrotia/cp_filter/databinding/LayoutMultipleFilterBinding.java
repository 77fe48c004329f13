/*
 * Declares the binding for layout_multiple_filter: six final view fields, a bindable
 * MoreFilterEntity and ItemClickListener2, and static inflate and bind factories. The overloads
 * without a component use DataBindingUtil's default component; the others inflate or bind
 * R.layout.layout_multiple_filter through ViewDataBinding. Both setters are abstract: the Impl
 * subclass stores the value, marks it dirty and schedules a rebind, while the getters just return
 * the stored fields.
 */
package com.dalrotia.cp_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_filter.R;
import com.dalrotia.cp_filter.entity.MoreFilterEntity;
import com.dalrotia.cp_filter.view.MultipleRecycleView;

import unnamed.ItemClickListener2;

/**
 * Base binding for layout_multiple_filter. It holds a title, icon and arrow images, two
 * MultipleRecycleViews and a mChildFilterRVLayout, plus a bindable MoreFilterEntity and ItemClickListener2.
 */
public abstract class LayoutMultipleFilterBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from views the subclass took out of the inflated tree.
   */
  @NonNull
  public final ImageView mChildFilterArrowIV;

  @NonNull
  public final RelativeLayout mChildFilterRVLayout;

  @NonNull
  public final MultipleRecycleView mChildFilterRecyclerView;

  @NonNull
  public final TextView mChildTitleTV;

  @NonNull
  public final ImageView mFilterArrowIV;

  @NonNull
  public final MultipleRecycleView filterRecyclerView;

  /**
   * Its name goes into the title text, and the same object is passed to the listener on each arrow
   * click.
   */
  @Bindable
  public MoreFilterEntity mFilterEntity;

  /**
   * Read at click time rather than bound into a view.
   */
  @Bindable
  public ItemClickListener2 mListener;

  public LayoutMultipleFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mChildFilterArrowIV, RelativeLayout mChildFilterRVLayout, MultipleRecycleView mChildFilterRecyclerView,
      TextView mChildTitleTV, ImageView mFilterArrowIV, MultipleRecycleView filterRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mChildFilterArrowIV = mChildFilterArrowIV;
    this.mChildFilterRVLayout = mChildFilterRVLayout;
    this.mChildFilterRecyclerView = mChildFilterRecyclerView;
    this.mChildTitleTV = mChildTitleTV;
    this.mFilterArrowIV = mFilterArrowIV;
    this.filterRecyclerView = filterRecyclerView;
  }

  /**
   * Null is allowed; the subclass then passes a null name to the title text.
   */
  public abstract void setFilterEntity(@Nullable MoreFilterEntity filterEntity);

  @Nullable
  public MoreFilterEntity getFilterEntity() {
    return mFilterEntity;
  }

  /**
   * This listener receives clicks from both mChildFilterArrowIV and mFilterArrowIV.
   */
  public abstract void setListener(@Nullable ItemClickListener2 listener);

  @Nullable
  public ItemClickListener2 getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutMultipleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMultipleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMultipleFilterBinding>inflateInternal(inflater, R.layout.layout_multiple_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMultipleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMultipleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params are applied yet.
    return ViewDataBinding.<LayoutMultipleFilterBinding>inflateInternal(inflater, R.layout.layout_multiple_filter, null, false, component);
  }

  public static LayoutMultipleFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMultipleFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build for the given view.
    return (LayoutMultipleFilterBinding)bind(component, view, R.layout.layout_multiple_filter);
  }
}
