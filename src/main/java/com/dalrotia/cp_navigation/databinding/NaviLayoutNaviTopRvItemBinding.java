package com.dalrotia.cp_navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_navigation.R;

import unnamed.ClickHandler;
import unnamed.NaviRvBean;

/**
 * Binding for the navi_layout_navi_top_rv_item layout. It has four views and three variables:
 * config, click handler and indicatorView.
 */
public abstract class NaviLayoutNaviTopRvItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleView;

  /**
   * These variable fields are public. Writing them directly skips the abstract setters, through
   * which a concrete subclass learns of a change.
   */
  @Bindable
  public NaviRvBean mConfig;

  @Bindable
  public ClickHandler mClickHandler;

  /**
   * The binding variable here is itself a View, not bean data; the setter accepts null.
   */
  @Bindable
  public View mIndicatorView;

  /**
   * The views arrive already located, and this constructor only stores them.
   */
  public NaviLayoutNaviTopRvItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, View dividerView, LinearLayout itemLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.itemLayout = itemLayout;
    this.titleView = titleView;
  }

  public abstract void setConfig(@Nullable NaviRvBean config);

  @Nullable
  public NaviRvBean getConfig() {
    return mConfig;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Abstract so the concrete subclass decides how an indicator change is applied.
   */
  public abstract void setIndicatorView(@Nullable View indicatorView);

  @Nullable
  public View getIndicatorView() {
    return mIndicatorView;
  }

  @NonNull
  public static NaviLayoutNaviTopRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you must call this explicitly, always pass a
   * DataBindingComponent and never Object.
   */
  @Deprecated
  @NonNull
  public static NaviLayoutNaviTopRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NaviLayoutNaviTopRvItemBinding>inflateInternal(inflater, R.layout.navi_layout_navi_top_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static NaviLayoutNaviTopRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you must call this explicitly, always pass a
   * DataBindingComponent and never Object.
   */
  @Deprecated
  @NonNull
  public static NaviLayoutNaviTopRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent; the caller must attach the returned root view.
    return ViewDataBinding.<NaviLayoutNaviTopRvItemBinding>inflateInternal(inflater, R.layout.navi_layout_navi_top_rv_item, null, false, component);
  }

  public static NaviLayoutNaviTopRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you must call this explicitly, always pass a
   * DataBindingComponent and never Object.
   */
  @Deprecated
  public static NaviLayoutNaviTopRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a navi_layout_navi_top_rv_item inflation for this cast to hold.
    return (NaviLayoutNaviTopRvItemBinding)bind(component, view, R.layout.navi_layout_navi_top_rv_item);
  }
}
