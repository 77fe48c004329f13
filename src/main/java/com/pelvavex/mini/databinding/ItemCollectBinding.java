/*
 * Declares the collection list row binding: references to the cover image, title, praise icon,
 * reward container and count text views, plus two bindable variables, an item wrapper and an
 * AddressClickHandler. The setters are abstract so a concrete subclass can mark its own dirty bits
 * when a variable changes, while the getters just return the fields. Every static inflate and bind
 * helper resolves to R.layout.item_collect, using DataBindingUtil's default component unless a
 * component is passed.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.widget.AspectImageView;
import com.pelvavex.mini.view.widget.EllipsizingTextView;

import unnamed.AddressClickHandler;
import com.pelvavex.mini.view.mine.viewmodel.CollectItemViewModelWrapper;

public abstract class ItemCollectBinding extends ViewDataBinding {
  @NonNull
  public final AspectImageView coverImage;

  @NonNull
  public final EllipsizingTextView titleText;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final LinearLayout rewardContainer;

  @NonNull
  public final TextView countText;

  /**
   * Written only through setItem in the subclass; getItem returns whatever was last set, possibly
   * null.
   */
  @Bindable
  public CollectItemViewModelWrapper mItem;

  /**
   * Written only through setHandler; it stays null until a handler is set.
   */
  @Bindable
  public AddressClickHandler mHandler;

  /**
   * The views arrive already resolved from the layout, and _localFieldCount is forwarded so the
   * base class knows how many observable slots to keep.
   */
  public ItemCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectImageView coverImage, EllipsizingTextView titleText, ImageView praiseIcon,
      LinearLayout rewardContainer, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.praiseIcon = praiseIcon;
    this.rewardContainer = rewardContainer;
    this.countText = countText;
  }

  public abstract void setItem(@Nullable CollectItemViewModelWrapper item);

  @Nullable
  public CollectItemViewModelWrapper getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable AddressClickHandler handler);

  @Nullable
  public AddressClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component so callers do not need one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_collect into parent, attaching it only when attachToParent is true, and
    // returns the binding for the new root.
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated unattached, so layout params a parent would supply are
    // not applied.
    return ViewDataBinding.<ItemCollectBinding>inflateInternal(inflater, R.layout.item_collect, null, false, component);
  }

  public static ItemCollectBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectBinding bind(@NonNull View root, @Nullable Object component) {
    // Gets the binding for an already inflated item_collect root and casts it to this type.
    return (ItemCollectBinding)bind(component, root, R.layout.item_collect);
  }
}
