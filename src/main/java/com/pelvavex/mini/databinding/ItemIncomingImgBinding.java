/*
 * Declares the typed handle for an incoming image message row: a rounded image view, a circular
 * avatar and a bindable IncomingImageItem. The inflate factories create the item_incoming_img
 * layout, and the bind factories wrap an existing view from it. The subclass implements setItem
 * and the update pass.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.widget.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.IncomingImageItem;

public abstract class ItemIncomingImgBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Named item rather than mItem; getItem returns this field directly.
   */
  @Bindable
  public IncomingImageItem item;

  /**
   * The subclass passes imageView from slot 2 and avatar from slot 1.
   */
  public ItemIncomingImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView imageView, CircleImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.avatar = avatar;
  }

  public abstract void setItem(@Nullable IncomingImageItem item);

  @Nullable
  public IncomingImageItem getItem() {
    return item;
  }

  @NonNull
  public static ItemIncomingImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated row.
    return ViewDataBinding.<ItemIncomingImgBinding>inflateInternal(inflater, R.layout.item_incoming_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomingImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no parent-derived layout params.
    return ViewDataBinding.<ItemIncomingImgBinding>inflateInternal(inflater, R.layout.item_incoming_img, null, false, component);
  }

  public static ItemIncomingImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, which is what makes the cast hold.
    return (ItemIncomingImgBinding)bind(component, view, R.layout.item_incoming_img);
  }
}
