/*
 * Abstract data-binding class for float_layout_main. It exposes six views of the inflated layout:
 * the icon, two text views, bottomBgLayout, dragLayout as a DragFloatLayout, and the root
 * FrameLayout. It also holds the bindable presenter and config variables. The inflate and bind
 * overloads work as in the item binding, but use the float_layout_main resource. The mapper builds
 * LayoutFloatViewBindingImpl when the root tag is "layout/float_layout_main_0".
 */
package com.dalrotia.cp_float;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import unnamed.ClickHandler;
import unnamed.Config;

public abstract class LayoutFloatViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout bottomBgLayout;

  /**
   * Typed as DragFloatLayout, so the layout must place that class at this view. Otherwise the cast
   * in the subclass constructor throws.
   */
  @NonNull
  public final DragFloatLayout dragLayout;

  /**
   * The layout's root view, held in slot 0 of the binding array in the subclass.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @Bindable
  public ClickHandler mPresenter;

  @Bindable
  public Config mConfig;

  /**
   * Only stores the view references. The subclass chooses which array slot feeds each parameter.
   */
  public LayoutFloatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText, FrameLayout bottomBgLayout,
      DragFloatLayout dragLayout, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomBgLayout = bottomBgLayout;
    this.dragLayout = dragLayout;
    this.rootLayout = rootLayout;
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
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFloatViewBinding>inflateInternal(inflater, com.dalrotia.cp_float.R.layout.float_layout_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout_ parameters are not
    // applied.
    return ViewDataBinding.<LayoutFloatViewBinding>inflateInternal(inflater, com.dalrotia.cp_float.R.layout.float_layout_main, null, false, component);
  }

  public static LayoutFloatViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloatViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper by layout id. The cast fails if the view was inflated from another
    // layout.
    return (LayoutFloatViewBinding)bind(component, view, com.dalrotia.cp_float.R.layout.float_layout_main);
  }
}
