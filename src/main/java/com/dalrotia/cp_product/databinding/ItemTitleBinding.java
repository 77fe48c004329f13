package com.dalrotia.cp_product.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_title as the product list's first row uses it: the title text of a
 * "more" page.
 */
public abstract class ItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  public ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
