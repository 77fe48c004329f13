/*
 * Declares the typed view handle for the history row layout: five views from the layout plus two
 * bindable variables, a HistroyItemViewModelWrapper and an AddressClickHandler. The static inflate
 * factories create the item_history_common layout, and the bind factories wrap a view already
 * inflated from it. The concrete subclass implements the setters and the pass that writes item
 * data into the views.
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
import com.pelvavex.mini.view.mine.viewmodel.HistroyItemViewModelWrapper;

public abstract class ItemHistoryCommonBinding extends ViewDataBinding {
  @NonNull
  public final AspectImageView image;

  @NonNull
  public final EllipsizingTextView title;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView countText;

  /**
   * Kept here so getItem works; the subclass setter assigns it, marks it dirty and schedules a
   * rebind.
   */
  @Bindable
  public HistroyItemViewModelWrapper mItem;

  @Bindable
  public AddressClickHandler mClickHandler;

  /**
   * The subclass hands over the views in layout slot order; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  public ItemHistoryCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectImageView image, EllipsizingTextView title, ImageView praiseIcon,
      LinearLayout rewardLayout, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.praiseIcon = praiseIcon;
    this.rewardLayout = rewardLayout;
    this.countText = countText;
  }

  public abstract void setItem(@Nullable HistroyItemViewModelWrapper item);

  @Nullable
  public HistroyItemViewModelWrapper getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable AddressClickHandler clickHandler);

  @Nullable
  public AddressClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemHistoryCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any binding adapters set there apply to this row
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.<ItemHistoryCommonBinding>inflateInternal(inflater, R.layout.item_history_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no parent-derived layout params.
    return ViewDataBinding.<ItemHistoryCommonBinding>inflateInternal(inflater, R.layout.item_history_common, null, false, component);
  }

  public static ItemHistoryCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for the view, which is what
    // makes the cast hold.
    return (ItemHistoryCommonBinding)bind(component, view, R.layout.item_history_common);
  }
}
