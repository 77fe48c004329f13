/*
 * Declares the view fields and bound variables of the product list layout, plus static factories
 * that inflate layout_product_list or attach to a view already holding it. A concrete subclass
 * passes every view in through the constructor and implements the three setters. The getters here
 * just return the fields those setters write. The inflate and bind overloads without a component
 * fall through to the ones taking DataBindingUtil's default component, and those call
 * inflateInternal or the base bind with this layout's id.
 */
package com.dalrotia.cp_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_filter.DropDownMenu;
import com.dalrotia.cp_product.R;
import com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ClickHandler;
import unnamed.ProductsViewConfig;

import landaria.zjwidget.emptyview.CommonViewErrorView;

public abstract class LayoutProductListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final CommonViewErrorView emptyView;

  @NonNull
  public final ViewStubProxy firstRowNew;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final LinearLayout lineBg;

  @NonNull
  public final RecyclerView dateFilterRv;

  @NonNull
  public final TextView moreTv;

  /**
   * mClickHandler is read and written through getPresenter and setPresenter, not accessors named
   * after the field.
   */
  @Bindable
  public ClickHandler mClickHandler;

  @Bindable
  public ProductsViewConfig mConfig;

  @Bindable
  public String mTitle;

  /**
   * loadingLayout is the nested binding of an included layout, not a plain view.
   */
  @NonNull
  public final BaseLayoutLoadingBinding loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final ViewStubProxy sencondRowNew;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final RelativeLayout titleRL;

  public LayoutProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, DropDownMenu dropDownMenu, CommonViewErrorView emptyView,
      ViewStubProxy firstRowNew, FrameLayout frRoot, LinearLayout lineBg,
      BaseLayoutLoadingBinding loadingLayout, RecyclerView dateFilterRv, TextView moreTv,
      TextView subtitleTv, SmartRefreshLayout refreshLayout, RecyclerView productRv,
      ViewStubProxy sencondRowNew, TextView titleTv, RelativeLayout titleRL) {
    // Arguments are matched by position, and moreTv, subtitleTv and titleTv are all TextViews, as
    // are productRv and dateFilterRv both RecyclerViews, so passing them in a different order
    // would compile but wire the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dropDownMenu = dropDownMenu;
    this.emptyView = emptyView;
    this.firstRowNew = firstRowNew;
    this.frRoot = frRoot;
    this.lineBg = lineBg;
    this.loadingLayout = loadingLayout;
    // Links the included loading binding to this one as its containing binding.
    setContainedBinding(this.loadingLayout);
    this.dateFilterRv = dateFilterRv;
    this.moreTv = moreTv;
    this.subtitleTv = subtitleTv;
    this.refreshLayout = refreshLayout;
    this.productRv = productRv;
    this.sencondRowNew = sencondRowNew;
    this.titleTv = titleTv;
    this.titleRL = titleRL;
  }

  /**
   * Abstract so the subclass can also mark the handler dirty and notify observers when it changes.
   */
  public abstract void setPresenter(@Nullable ClickHandler clickHandler);

  public abstract void setConfig(@Nullable ProductsViewConfig config);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public ClickHandler getPresenter() {
    return mClickHandler;
  }

  @Nullable
  public ProductsViewConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static LayoutProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<LayoutProductListBinding>inflateInternal(inflater, R.layout.layout_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created unattached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutProductListBinding>inflateInternal(inflater, R.layout.layout_product_list, null, false, component);
  }

  public static LayoutProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate anything; it binds to an existing hierarchy and casts the result to this
    // binding type.
    return (LayoutProductListBinding)bind(component, view, R.layout.layout_product_list);
  }
}
