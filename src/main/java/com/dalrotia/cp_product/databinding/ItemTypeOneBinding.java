/*
 * Declares the views of item_type_one, a row with a teacher list and an original price next to the
 * price, plus the bindable product wrapper and click listener. The concrete binding writes both
 * variables and rebinds. markLayout is an included layout's binding.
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
 * Abstract binding for item_type_one: one product row of list style 1.
 */
public abstract class ItemTypeOneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout productRL;

  @NonNull
  public final IncludeInfoLayoutBinding markLayout;

  /**
   * ItemTypeOneBindingImpl never fills teacherRv or serviceTv, so code holding the binding must.
   */
  @NonNull
  public final RecyclerView teacherRv;

  @NonNull
  public final TextView priceTv;

  /**
   * Set from getOriginalPrice in each rebind that has an item.
   */
  @NonNull
  public final TextView originalPrice;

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

  public ItemTypeOneBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout productRL, IncludeInfoLayoutBinding markLayout, RecyclerView teacherRv, TextView priceTv, TextView originalPrice, LinearLayout consultLL, TextView serviceTv, TextView checkTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productRL = productRL;
    this.markLayout = markLayout;
    this.teacherRv = teacherRv;
    this.priceTv = priceTv;
    this.originalPrice = originalPrice;
    this.consultLL = consultLL;
    this.serviceTv = serviceTv;
    this.checkTv = checkTv;
    // Links markLayout to this binding so the included layout's rebind requests pass through the
    // row.
    setContainedBinding(this.markLayout);
  }

  public abstract void setItem(@Nullable ProductItemWraper item);

  public abstract void setClickHandler(@Nullable ItemClickListener2 clickHandler);

  /**
   * Returns the product last stored in mItem, which is null before any is set.
   */
  @Nullable
  public ProductItemWraper getItem() {
    return mItem;
  }
}
