/*
 * Exposes the views of the address_select_activity layout and two bindable variables, a
 * ProvinceViewModel and a LayoutStateModel, for a subclass that performs the binding. inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and bind overloads attach to
 * an existing view of that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The view fields are set once in the constructor, while
 * the two model fields change only through the abstract setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.user.viewmodel.ProvinceViewModel;
import com.pelvavex.mini.view.widget.CommonTitleBar;

import unnamed.LayoutStateModel;

public abstract class AddressSelectActivityBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RecyclerView topRecyclerView;

  /**
   * Null until setProvinceViewModel is called; the subclass reads this field when it rebinds.
   */
  @Bindable
  public ProvinceViewModel mProvinceViewModel;

  /**
   * Null until setCityViewModel is called; the subclass reads this field when it rebinds.
   */
  @Bindable
  public LayoutStateModel mCityViewModel;

  public AddressSelectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView, RecyclerView recyclerView, CommonTitleBar titleBar,
      RecyclerView topRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.topRecyclerView = topRecyclerView;
  }

  public abstract void setProvinceViewModel(@Nullable ProvinceViewModel provinceViewModel);

  @Nullable
  public ProvinceViewModel getProvinceViewModel() {
    return mProvinceViewModel;
  }

  public abstract void setCityViewModel(@Nullable LayoutStateModel cityViewModel);

  @Nullable
  public LayoutStateModel getCityViewModel() {
    return mCityViewModel;
  }

  @NonNull
  public static AddressSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddressSelectActivityBinding>inflateInternal(inflater, R.layout.address_select_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddressSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<AddressSelectActivityBinding>inflateInternal(inflater, R.layout.address_select_activity, null, false, component);
  }

  public static AddressSelectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressSelectActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by the address_select_activity layout id and casts it
    // to this type.
    return (AddressSelectActivityBinding)bind(component, view, R.layout.address_select_activity);
  }
}
