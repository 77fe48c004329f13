/*
 * Declares the typed binding for the appearance_activity_more_product layout. It holds public
 * final references to the layout's image view, container, empty view, included loading layout and
 * top bar, plus two bindable variables: a ClickHandler and a MoreProductVM. The setters are
 * abstract so that a subclass decides how a variable change marks work and schedules a rebind, and
 * the getters just return the stored fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource, and DataBindingUtil's
 * default component fills in when none is given.
 */
package com.dalrotia.commoncomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.viewmodel.MoreProductVM;
import com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding;

import unnamed.ClickHandler;

import landaria.zjwidget.emptyview.CommonViewErrorView;

public abstract class AppearanceActivityMoreProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout containerLL;

  @NonNull
  public final CommonViewErrorView emptyView;

  @NonNull
  public final BaseLayoutLoadingBinding loadingLayout;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Assign this through setClickHandler: writing the public field directly sets no dirty bit and
   * requests no rebind.
   */
  @Bindable
  public ClickHandler mClickHandler;

  @Bindable
  public MoreProductVM mViewModel;

  public AppearanceActivityMoreProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout containerLL,
      CommonViewErrorView emptyView, BaseLayoutLoadingBinding loadingLayout,
      RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.containerLL = containerLL;
    this.emptyView = emptyView;
    this.loadingLayout = loadingLayout;
    // Marks the included loading layout's binding as belonging to this one. It must come after the
    // assignment above, because the argument is that field.
    setContainedBinding(this.loadingLayout);
    this.topBar = topBar;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable MoreProductVM viewModel);

  @Nullable
  public MoreProductVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AppearanceActivityMoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; the binding
    // is returned in either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppearanceActivityMoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppearanceActivityMoreProductBinding>inflateInternal(inflater, R.layout.appearance_activity_more_product, root, attachToRoot, component);
  }

  @NonNull
  public static AppearanceActivityMoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppearanceActivityMoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any container, and the
    // inflated view is left detached.
    return ViewDataBinding.<AppearanceActivityMoreProductBinding>inflateInternal(inflater, R.layout.appearance_activity_more_product, null, false, component);
  }

  public static AppearanceActivityMoreProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppearanceActivityMoreProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for view, and the cast assumes
    // view is the root of this same layout.
    return (AppearanceActivityMoreProductBinding)bind(component, view, R.layout.appearance_activity_more_product);
  }
}
