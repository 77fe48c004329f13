/*
 * Holds the four level RecyclerViews of the category picker and the bindable view data whose
 * observables set their visibility; the subclass registers the observables and implements
 * setViewData.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.data.viewdata.PickEaxmViewData;

/**
 * Abstract binding for pick_select_layout: the four level columns of the category picker.
 */
public abstract class PickSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  /**
   * setViewData writes this and marks the binding dirty; assigning the public field directly
   * schedules no rebind.
   */
  @Bindable
  public PickEaxmViewData mViewData;

  public PickSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
  }

  /**
   * Null clears the stored data; the next bind then returns early and leaves the column
   * visibilities unchanged.
   */
  public abstract void setViewData(@Nullable PickEaxmViewData viewData);
}
