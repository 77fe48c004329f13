/*
 * Declares the views of item_type_seven and the product wrapper and click listener bound to them.
 * Unlike item_type_one, four and five, it has no included info layout. Marks come from markRv, a
 * plain RecyclerView, so the constructor registers no contained binding and only stores the views.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.data.ProductItemWraper;

import unnamed.ItemClickListener2;

/**
 * Abstract binding for item_type_seven: one product row of list style 7.
 */
public abstract class ItemTypeSevenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout productRL;

  /**
   * Just a view reference; nothing in this class fills it.
   */
  @NonNull
  public final RecyclerView markRv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout consultLL;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final TextView checkTv;

  @Bindable
  public ProductItemWraper mItem;

  @Bindable
  public ItemClickListener2 mClickHandler;

  public ItemTypeSevenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout productRL, RecyclerView markRv, TextView priceTv, LinearLayout consultLL, TextView serviceTv, TextView checkTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productRL = productRL;
    this.markRv = markRv;
    this.priceTv = priceTv;
    this.consultLL = consultLL;
    this.serviceTv = serviceTv;
    this.checkTv = checkTv;
  }

  public abstract void setItem(@Nullable ProductItemWraper item);

  public abstract void setClickHandler(@Nullable ItemClickListener2 clickHandler);

  /**
   * Returns mItem as last stored, which is null before any item is set.
   */
  @Nullable
  public ProductItemWraper getItem() {
    return mItem;
  }
}
