/*
 * Holds the root layout and name text of the item_city layout with its CityViewModel and click
 * handler. Static factories inflate that layout or bind to a view already inflated from it. Every
 * factory ends in the library's inflateInternal or bind with R.layout.item_city.
 */
package com.pelvavex.mini.databinding;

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

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.CityViewModel;

public abstract class ItemCityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Read through getViewModel and written through the abstract setViewModel, which a subclass
   * implements.
   */
  @Bindable
  public CityViewModel mViewModel;

  @Bindable
  public AddressClickHandler mPresenter;

  /**
   * The base class reserves _localFieldCount observable registrations.
   */
  public ItemCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable CityViewModel viewModel);

  @Nullable
  public CityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable AddressClickHandler presenter);

  @Nullable
  public AddressClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCityBinding>inflateInternal(inflater, R.layout.item_city, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the root view.
    return ViewDataBinding.<ItemCityBinding>inflateInternal(inflater, R.layout.item_city, null, false, component);
  }

  public static ItemCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_city.
    return (ItemCityBinding)bind(component, view, R.layout.item_city);
  }
}
