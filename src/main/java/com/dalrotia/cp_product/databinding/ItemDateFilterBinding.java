/*
 * Declares the shape of a date-chip row binding: the chip text view and the spacers to its left
 * and right are handed in once by the subclass constructor and stay final. mItem and mPresenter
 * are bindable fields filled through the abstract setters, and the getters return them as stored,
 * so both are null until a setter runs.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_product.data.DateFilterEntity;

import unnamed.ClickHandler;

/**
 * Abstract binding for item_date_filter: one date chip with a spacer on each side.
 */
public abstract class ItemDateFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDateFilterTV;

  @NonNull
  public final View leftSpceView;

  @NonNull
  public final View rightSpceView;

  /**
   * Public and mutable, so assigning it directly skips the dirty bit and rebind that setItem
   * schedules in ItemDateFilterBindingImpl.
   */
  @Bindable
  public DateFilterEntity mItem;

  @Bindable
  public ClickHandler mPresenter;

  public ItemDateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDateFilterTV, View leftSpceView, View rightSpceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDateFilterTV = itemDateFilterTV;
    this.leftSpceView = leftSpceView;
    this.rightSpceView = rightSpceView;
  }

  public abstract void setItem(@Nullable DateFilterEntity item);

  public abstract void setPresenter(@Nullable ClickHandler presenter);

  @Nullable
  public DateFilterEntity getItem() {
    return mItem;
  }

  @Nullable
  public ClickHandler getPresenter() {
    return mPresenter;
  }
}
