/*
 * Declares the typed binding for the include_info_layout_no_consult layout. It carries the list,
 * text and container views found at inflation, plus the bindable item, type and listener
 * variables. Each getter returns its m-prefixed field, and each setter is abstract so an
 * implementing class controls how a new value is pushed to the views. The inflate and bind
 * overloads all resolve to R.layout.include_info_layout_no_consult, and the forms without a
 * component use DataBindingUtil's default component.
 */
package com.dalrotia.cp_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.R;

import unnamed.ItemClickListener2;
import com.dalrotia.cp_product.data.ProductItemWraper;

public abstract class IncludeInfoLayoutNoConsultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout container;

  /**
   * Written by the setItem implementation before the binding is marked dirty; getItem only reads
   * it.
   */
  @Bindable
  public ProductItemWraper mItem;

  @Bindable
  public Integer mType;

  /**
   * Read through getListener; what a click does with it depends on the implementing class.
   */
  @Bindable
  public ItemClickListener2 mListener;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The views come in
   * already resolved, so the constructor only keeps them.
   */
  public IncludeInfoLayoutNoConsultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, TextView text, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.text = text;
    this.container = container;
  }

  public abstract void setListener(@Nullable ItemClickListener2 listener);

  @Nullable
  public ItemClickListener2 getListener() {
    return mListener;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setItem(@Nullable ProductItemWraper item);

  @Nullable
  public ProductItemWraper getItem() {
    return mItem;
  }

  @NonNull
  public static IncludeInfoLayoutNoConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply layout parameters while the new view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeInfoLayoutNoConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeInfoLayoutNoConsultBinding>inflateInternal(inflater, R.layout.include_info_layout_no_consult, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeInfoLayoutNoConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeInfoLayoutNoConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root has no container layout parameters and is not
    // attached.
    return ViewDataBinding.<IncludeInfoLayoutNoConsultBinding>inflateInternal(inflater, R.layout.include_info_layout_no_consult, null, false, component);
  }

  /**
   * Binds to a view already inflated from include_info_layout_no_consult instead of creating a new
   * one.
   */
  public static IncludeInfoLayoutNoConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeInfoLayoutNoConsultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeInfoLayoutNoConsultBinding)bind(component, view, R.layout.include_info_layout_no_consult);
  }
}
