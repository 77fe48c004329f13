/*
 * Declares the typed binding for the appearance_activity_product_component layout. It holds the
 * layout's back image, content container, empty view, clearable search field, included loading
 * layout, divider and top bar, with a ClickHandler and a SearchVM as bindable variables. The
 * constructor stores each view under a field whose name differs from its parameter, and it marks
 * the loading layout's binding as contained. The setters are abstract so that a subclass schedules
 * rebinds, and the getters return the stored fields. Every static inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with this layout's resource, using
 * DataBindingUtil's default component when none is given.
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
import com.dalrotia.commoncomponent.viewmodel.SearchVM;
import com.dalrotia.cp_search.EditText_Clear;
import com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding;

import unnamed.ClickHandler;

import landaria.zjwidget.emptyview.CommonViewErrorView;

public abstract class AppearanceActivityProductComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout conentLL;

  @NonNull
  public final CommonViewErrorView emptyView;

  @NonNull
  public final EditText_Clear etSearch;

  @NonNull
  public final BaseLayoutLoadingBinding loadingLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Assign this through setClickHandler: writing the public field directly skips the subclass's
   * rebind.
   */
  @Bindable
  public ClickHandler mClickHandler;

  /**
   * Assign this through setViewModel, because writing the public field directly schedules no
   * rebind.
   */
  @Bindable
  public SearchVM mViewModel;

  /**
   * The parameter order fixes the field mapping: imageView goes to back, containerLL to conentLL,
   * searchEditText to etSearch and rootLayout to topBar. A subclass must pass the views in exactly
   * this order.
   */
  public AppearanceActivityProductComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout containerLL,
      CommonViewErrorView emptyView, EditText_Clear searchEditText,
      BaseLayoutLoadingBinding loadingLayout, View divider, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = imageView;
    this.conentLL = containerLL;
    this.emptyView = emptyView;
    this.etSearch = searchEditText;
    this.loadingLayout = loadingLayout;
    // Marks the included loading binding as this binding's child. It relies on the field assigned
    // on the line above.
    setContainedBinding(this.loadingLayout);
    this.divider = divider;
    this.topBar = rootLayout;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable SearchVM viewModel);

  @Nullable
  public SearchVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AppearanceActivityProductComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppearanceActivityProductComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; the binding
    // is returned either way.
    return ViewDataBinding.<AppearanceActivityProductComponentBinding>inflateInternal(inflater, R.layout.appearance_activity_product_component, root, attachToRoot, component);
  }

  @NonNull
  public static AppearanceActivityProductComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppearanceActivityProductComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is left detached and its root layout params are not
    // resolved against a container.
    return ViewDataBinding.<AppearanceActivityProductComponentBinding>inflateInternal(inflater, R.layout.appearance_activity_product_component, null, false, component);
  }

  public static AppearanceActivityProductComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppearanceActivityProductComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout, since that layout id is what bind uses to
    // pick the binding.
    return (AppearanceActivityProductComponentBinding)bind(component, view, R.layout.appearance_activity_product_component);
  }
}
