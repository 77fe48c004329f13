/*
 * Declares the views and bindable inputs of the item_category_column_new layout: a container, a
 * follow ImageButton and an icon, plus a CategoryItem2 item and an AddressClickHandler presenter.
 * It also provides the static methods that inflate that layout or attach to a view already
 * inflated from it. A subclass supplies the setters, and the getters only return what those
 * setters last stored.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.CategoryItem2;

public abstract class ItemCategoryColumnNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton followButton;

  @NonNull
  public final ImageView cateIcon;

  @Bindable
  public CategoryItem2 mItem;

  @Bindable
  public AddressClickHandler mPresenter;

  /**
   * The subclass passes in views it has already looked up. _localFieldCount is the number of
   * observable slots that subclass watches.
   */
  public ItemCategoryColumnNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageButton followButton, ImageView cateIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.followButton = followButton;
    this.cateIcon = cateIcon;
  }

  /**
   * Implementations store the value and request a rebind instead of updating views at once.
   */
  public abstract void setItem(@Nullable CategoryItem2 item);

  @Nullable
  public CategoryItem2 getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable AddressClickHandler presenter);

  @Nullable
  public AddressClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemCategoryColumnNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component. The deprecated forms
    // take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryColumnNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate. The result is cast to this abstract
    // type.
    return (ItemCategoryColumnNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category_column_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryColumnNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryColumnNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return (ItemCategoryColumnNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category_column_new, null, false, component);
  }

  public static ItemCategoryColumnNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryColumnNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_category_column_new.
    return (ItemCategoryColumnNewBinding)ViewDataBinding.bind(component, view, R.layout.item_category_column_new);
  }
}
