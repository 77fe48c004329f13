/*
 * Declares the abstract data-binding type for the single-grid layout. It exposes an ImageView and
 * a RecyclerView and carries two bindable variables, a MultipleEntity and an ItemClickListener2.
 * Their setters are abstract so a subclass can mark them dirty, while the getters just return the
 * fields. Each inflate and bind overload ends in ViewDataBinding with the layout_single_grid id;
 * the ones without a component pass DataBindingUtil's default component.
 */
package com.dalrotia.cp_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_filter.entity.MultipleEntity;

import unnamed.ItemClickListener2;

/**
 * Created through the static factories; the framework supplies the concrete subclass for
 * layout_single_grid.
 */
public abstract class LayoutSingleGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setEntity runs; the subclass reads it for the name text and passes it along on
   * image clicks.
   */
  @Bindable
  public MultipleEntity mEntity;

  /**
   * Null until setListener runs; when it is null, clicks do nothing.
   */
  @Bindable
  public ItemClickListener2 mListener;

  /**
   * Views are found by the subclass and passed in, so both fields are final once constructed.
   */
  public LayoutSingleGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations must store the value here and schedule a rebind for the layout to show it.
   */
  public abstract void setEntity(@Nullable MultipleEntity entity);

  @Nullable
  public MultipleEntity getEntity() {
    return mEntity;
  }

  public abstract void setListener(@Nullable ItemClickListener2 listener);

  @Nullable
  public ItemClickListener2 getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutSingleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutSingleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used only as the parent, and the view is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, com.dalrotia.cp_filter.R.layout.layout_single_grid, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutSingleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<LayoutSingleGridBinding>inflateInternal(inflater, com.dalrotia.cp_filter.R.layout.layout_single_grid, null, false, component);
  }

  public static LayoutSingleGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutSingleGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast narrows the generic result of ViewDataBinding's
    // static bind.
    return (LayoutSingleGridBinding)bind(component, view, com.dalrotia.cp_filter.R.layout.layout_single_grid);
  }
}
