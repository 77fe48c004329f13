/*
 * Abstract data binding base for the item_works layout. It exposes five typed views and two
 * bindable variables, a WorksItemViewModelWrapper and an AddressClickHandler. The static inflate
 * and bind helpers all resolve R.layout.item_works through ViewDataBinding and return a concrete
 * subclass, which must implement both setters.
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
import com.pelvavex.mini.view.column.viewmodel.WorksItemViewModelWrapper;

public abstract class ItemWorksBinding extends ViewDataBinding {
  @NonNull
  public final AspectImageView coverImage;

  @NonNull
  public final EllipsizingTextView titleText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countText;

  /**
   * Read by the getters below; only the subclass setters are meant to assign them and trigger a
   * rebind.
   */
  @Bindable
  public WorksItemViewModelWrapper mItemData;

  @Bindable
  public AddressClickHandler mClickHandler;

  /**
   * The views are handed over already mapped; _localFieldCount is the number of observable slots
   * the subclass tracks.
   */
  public ItemWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectImageView coverImage, EllipsizingTextView titleText, ImageView playIcon,
      LinearLayout contentLayout, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.playIcon = playIcon;
    this.contentLayout = contentLayout;
    this.countText = countText;
  }

  public abstract void setItemData(@Nullable WorksItemViewModelWrapper itemData);

  @Nullable
  public WorksItemViewModelWrapper getItemData() {
    return mItemData;
  }

  public abstract void setClickHandler(@Nullable AddressClickHandler clickHandler);

  @Nullable
  public AddressClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_works into root, attaching only if attachToRoot is true, and
    // returns the binding generated for that layout.
    return ViewDataBinding.<ItemWorksBinding>inflateInternal(inflater, R.layout.item_works, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorksBinding>inflateInternal(inflater, R.layout.item_works, null, false, component);
  }

  public static ItemWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_works view; the cast assumes the view was inflated from that
    // layout.
    return (ItemWorksBinding)bind(component, view, R.layout.item_works);
  }
}
