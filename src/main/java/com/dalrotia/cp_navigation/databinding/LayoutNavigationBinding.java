package com.dalrotia.cp_navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_navigation.R;

import unnamed.ClickHandler;

/**
 * Binding for the navi_layout_main layout. It exposes seven views, four of which carry no binding
 * expressions and are found by id only. Its one bindable click handler drives titleView and
 * contentLayout.
 */
public abstract class LayoutNavigationBinding extends ViewDataBinding {
  @NonNull
  public final View divView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout naviTopViewLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView topNaviRecyclerView;

  @NonNull
  public final Space topSpaceView;

  /**
   * Assigning this field directly does not rebind; setClickHandler is the route that updates the
   * views' listener.
   */
  @Bindable
  public ClickHandler mClickHandler;

  public LayoutNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divView, LinearLayout rootLayout, TextView titleView, LinearLayout naviTopViewLayout,
      FrameLayout contentLayout, RecyclerView topNaviRecyclerView, Space topSpaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divView = divView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.naviTopViewLayout = naviTopViewLayout;
    this.contentLayout = contentLayout;
    this.topNaviRecyclerView = topNaviRecyclerView;
    this.topSpaceView = topSpaceView;
  }

  /**
   * Passing null clears the click listener on titleView and contentLayout at the next rebind.
   */
  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationBinding>inflateInternal(inflater, R.layout.navi_layout_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you must call this explicitly, always pass a
   * DataBindingComponent and never Object.
   */
  @Deprecated
  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent; the caller must attach the returned root view.
    return ViewDataBinding.<LayoutNavigationBinding>inflateInternal(inflater, R.layout.navi_layout_main, null, false, component);
  }

  public static LayoutNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you must call this explicitly, always pass a
   * DataBindingComponent and never Object.
   */
  @Deprecated
  public static LayoutNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a navi_layout_main inflation for this cast to hold.
    return (LayoutNavigationBinding)bind(component, view, R.layout.navi_layout_main);
  }
}
