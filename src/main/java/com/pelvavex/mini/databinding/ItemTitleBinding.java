/*
 * Declares the view and bindable state of a title row: a LinearLayout, a column item and a click
 * handler, with abstract setters left to a subclass. Every static helper ends in the library's
 * inflateInternal or bind for layout item_title, using the default binding component unless one is
 * passed.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.ColumnItem;

public abstract class ItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Exposed through getTitleItem; only the subclass's setTitleItem is declared to change it.
   */
  @Bindable
  public ColumnItem titleItem;

  @Bindable
  public AddressClickHandler listener;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

  public abstract void setTitleItem(@Nullable ColumnItem titleItem);

  @Nullable
  public ColumnItem getTitleItem() {
    return titleItem;
  }

  public abstract void setListener(@Nullable AddressClickHandler listener);

  @Nullable
  public AddressClickHandler getListener() {
    return listener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleBinding>inflateInternal(inflater, R.layout.item_title, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view.
   */
  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTitleBinding>inflateInternal(inflater, R.layout.item_title, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast assumes it came from item_title.
   */
  public static ItemTitleBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (ItemTitleBinding)bind(component, view, R.layout.item_title);
  }
}
