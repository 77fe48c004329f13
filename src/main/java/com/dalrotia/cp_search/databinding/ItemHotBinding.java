/*
 * Declares the popular-word row binding's view and its bindable word and click handler, which the
 * generated subclass sets and binds.
 */
package com.dalrotia.cp_search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import unnamed.ItemClickListener2;

/**
 * Abstract binding for item_hot: one popular search word.
 */
public abstract class ItemHotBinding extends ViewDataBinding {
  /**
   * The row's root TextView, handed in by the subclass from its mapped views.
   */
  @NonNull
  public final TextView hotTv;

  @Bindable
  public String mItem;

  @Bindable
  public ItemClickListener2 mClickHandler;

  public ItemHotBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hotTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotTv = hotTv;
  }

  public abstract void setItem(@Nullable String item);

  public abstract void setClickHandler(@Nullable ItemClickListener2 clickHandler);
}
