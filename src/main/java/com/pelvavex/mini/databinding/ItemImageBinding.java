/*
 * Declares the typed handle for the picked-image cell layout: a delete button, an image view, and
 * two bindable variables, an ImageItem and an AddressClickHandler. The inflate factories create
 * the item_image layout, and the bind factories wrap an existing view from it. The subclass
 * implements the setters and decides what the views show.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Assigned only by the subclass setter, which also schedules a rebind; the getter just returns
   * it.
   */
  @Bindable
  public ImageItem mItem;

  @Bindable
  public AddressClickHandler mClickHandler;

  /**
   * The subclass supplies deleteButton from slot 2 and imageView from slot 1.
   */
  public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteButton, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.imageView = imageView;
  }

  public abstract void setItem(@Nullable ImageItem item);

  @Nullable
  public ImageItem getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable AddressClickHandler clickHandler);

  @Nullable
  public AddressClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated cell.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the cell gets no parent-derived layout params.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, which is what makes the cast hold.
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
