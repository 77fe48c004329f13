/*
 * Declares the binding for the item_seacrch_recommand_works layout, a work card with a cover
 * image, title, praise icon, reward layout, count text and a rounded root layout. It holds a
 * WorksItemViewModelWrapper item and an AddressClickHandler as bound variables, and its static
 * inflate and bind methods create or attach the binding for that layout id, using
 * DataBindingUtil's default component when none is passed.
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

import com.gcssloop.widget.RCRelativeLayout;
import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import com.pelvavex.mini.view.column.viewmodel.WorksItemViewModelWrapper;

public abstract class ItemSeacrchRecommandWorksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView praiseIcon;

  /**
   * Supplied by the subclass from an id lookup, not a binding tag; no expression in the subclass
   * writes to it.
   */
  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RCRelativeLayout rootLayout;

  @Bindable
  public WorksItemViewModelWrapper mItem;

  /**
   * Consulted only when the root is clicked, so swapping it needs no rebind.
   */
  @Bindable
  public AddressClickHandler mClickHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass passes
   * 2, one for the praised flag and one for the praise count.
   */
  public ItemSeacrchRecommandWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, TextView titleView, ImageView praiseIcon,
      LinearLayout rewardLayout, TextView countView, RCRelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.titleView = titleView;
    this.praiseIcon = praiseIcon;
    this.rewardLayout = rewardLayout;
    this.countView = countView;
    this.rootLayout = rootLayout;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable WorksItemViewModelWrapper item);

  @Nullable
  public WorksItemViewModelWrapper getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable AddressClickHandler clickHandler);

  @Nullable
  public AddressClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemSeacrchRecommandWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSeacrchRecommandWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_seacrch_recommand_works under root; attachToRoot decides whether it is also
    // added to root.
    return ViewDataBinding.<ItemSeacrchRecommandWorksBinding>inflateInternal(inflater, R.layout.item_seacrch_recommand_works, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeacrchRecommandWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSeacrchRecommandWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSeacrchRecommandWorksBinding>inflateInternal(inflater, R.layout.item_seacrch_recommand_works, null, false, component);
  }

  public static ItemSeacrchRecommandWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeacrchRecommandWorksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ItemSeacrchRecommandWorksBinding)bind(component, view, R.layout.item_seacrch_recommand_works);
  }
}
