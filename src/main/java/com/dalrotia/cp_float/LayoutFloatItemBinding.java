/*
 * Abstract data-binding class for float_layout_item. It holds the icon and two text views of the
 * inflated layout, plus the bindable presenter and config variables. The inflate overloads inflate
 * the layout through ViewDataBinding.inflateInternal, and bind wraps a view that is already
 * inflated. Both use the default binding component unless one is passed. The concrete
 * LayoutFloatItemBindingImpl is what the mapper creates from the root tag, and it implements the
 * abstract setters.
 */
package com.dalrotia.cp_float;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import unnamed.ClickHandler;
import unnamed.Config;

public abstract class LayoutFloatItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * mPresenter and mConfig are written only by the subclass setters. The getters return them as
   * they are, so they are null until set.
   */
  @Bindable
  public ClickHandler mPresenter;

  @Bindable
  public Config mConfig;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed on
   * to ViewDataBinding.
   */
  public LayoutFloatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setPresenter(@Nullable ClickHandler presenter);

  @Nullable
  public ClickHandler getPresenter() {
    return mPresenter;
  }

  public abstract void setConfig(@Nullable Config config);

  @Nullable
  public Config getConfig() {
    return mConfig;
  }

  @NonNull
  public static LayoutFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFloatItemBinding>inflateInternal(inflater, com.dalrotia.cp_float.R.layout.float_layout_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout_ parameters are not applied and the view is
    // not attached anywhere.
    return ViewDataBinding.<LayoutFloatItemBinding>inflateInternal(inflater, com.dalrotia.cp_float.R.layout.float_layout_item, null, false, component);
  }

  public static LayoutFloatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding resolves the binding through the mappers by layout id.
    // The cast fails if the view belongs to a different layout.
    return (LayoutFloatItemBinding)bind(component, view, com.dalrotia.cp_float.R.layout.float_layout_item);
  }
}
