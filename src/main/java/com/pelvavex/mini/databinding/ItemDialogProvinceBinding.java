/*
 * Abstract binding for item_dialog_province with two bound values: a ProvinceItem shown in the row
 * and an AddressClickHandler that receives clicks. The subclass implements the setters, which mark
 * the binding dirty; the getters only return the fields. The static inflate and bind methods use
 * the default DataBindingComponent unless one is passed in.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.ProvinceItem;

public abstract class ItemDialogProvinceBinding extends ViewDataBinding {
  @Bindable
  public ProvinceItem mItem;

  @Bindable
  public AddressClickHandler mHandler;

  public ItemDialogProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ProvinceItem item);

  @Nullable
  public ProvinceItem getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable AddressClickHandler handler);

  @Nullable
  public AddressClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemDialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemDialogProvinceBinding>inflateInternal(inflater, R.layout.item_dialog_province, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<ItemDialogProvinceBinding>inflateInternal(inflater, R.layout.item_dialog_province, null, false, component);
  }

  public static ItemDialogProvinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogProvinceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the item_dialog_province layout for the cast to hold.
    return (ItemDialogProvinceBinding)bind(component, view, R.layout.item_dialog_province);
  }
}
