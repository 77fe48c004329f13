/*
 * Declares the view fields and the bindable presenter and config for the filter view layout, plus
 * static inflate and bind helpers that all resolve to the layout id
 * R.layout.filter_layout_filterview. Instances are built as FilterLayoutFilterviewBindingImpl.
 * That Impl implements the two setters and binds config's title, config's arrow state and
 * presenter's click handling to these views.
 */
package com.dalrotia.cp_navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_navigation.R;

import unnamed.ClickHandler;
import unnamed.FilterConfig;

public abstract class FilterLayoutFilterviewBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout filterFrame;

  @NonNull
  public final LinearLayout filterItemLayout;

  @NonNull
  public final LinearLayout filterTopViewLayout;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final Space topSpaceView;

  @Bindable
  public ClickHandler presenter;

  @Bindable
  public FilterConfig config;

  /**
   * Views are passed by position from the Impl's bindings array. Two ImageViews, two TextViews and
   * two LinearLayouts share types, so a reordered parameter list still compiles but binds the
   * wrong views.
   */
  public FilterLayoutFilterviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView expandIcon, View bottomLineView, TextView titleText,
      LinearLayout filterTopViewLayout, ImageView toggleIcon, FrameLayout filterFrame,
      TextView countText, LinearLayout filterItemLayout, Space topSpaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIcon = expandIcon;
    this.bottomLineView = bottomLineView;
    this.titleText = titleText;
    this.filterTopViewLayout = filterTopViewLayout;
    this.toggleIcon = toggleIcon;
    this.filterFrame = filterFrame;
    this.countText = countText;
    this.filterItemLayout = filterItemLayout;
    this.topSpaceView = topSpaceView;
  }

  public abstract void setPresenter(@Nullable ClickHandler presenter);

  @Nullable
  public ClickHandler getPresenter() {
    return presenter;
  }

  public abstract void setConfig(@Nullable FilterConfig config);

  @Nullable
  public FilterConfig getConfig() {
    return config;
  }

  @NonNull
  public static FilterLayoutFilterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterLayoutFilterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FilterLayoutFilterviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filter_layout_filterview, root, attachToRoot, component);
  }

  @NonNull
  public static FilterLayoutFilterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterLayoutFilterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FilterLayoutFilterviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filter_layout_filterview, null, false, component);
  }

  public static FilterLayoutFilterviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterLayoutFilterviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns this layout's Impl. A wrong or missing root tag throws
    // in the mapper first.
    return (FilterLayoutFilterviewBinding)bind(component, view, R.layout.filter_layout_filterview);
  }
}
