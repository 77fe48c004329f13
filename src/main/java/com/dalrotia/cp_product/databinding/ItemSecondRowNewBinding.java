/*
 * Holds the second row's tab layout and its "more" view, both handed in once by the subclass
 * constructor and final afterwards. The binding has no bindable variables.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Abstract binding for item_second_row_new: the second row's tabs and its "more" button.
 */
public abstract class ItemSecondRowNewBinding extends ViewDataBinding {
  @NonNull
  public final View moreView;

  @NonNull
  public final TabLayout tabLayoutExam;

  public ItemSecondRowNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View moreView, TabLayout tabLayoutExam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreView = moreView;
    this.tabLayoutExam = tabLayoutExam;
  }
}
