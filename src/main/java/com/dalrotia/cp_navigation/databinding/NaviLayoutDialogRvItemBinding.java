package com.dalrotia.cp_navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for the navi_layout_dialog_rv_item layout. It has one nameView and two variables: a
 * click handler and a NaviRvBean config.
 */
public abstract class NaviLayoutDialogRvItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @Bindable
  public ClickHandler mClickHandler;

  /**
   * Its titleName2 fills nameView, and it is also the object handed to the click handler.
   */
  @Bindable
  public NaviRvBean mConfig;

  public NaviLayoutDialogRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  /**
   * The click handler is read when the click happens, so changing it needs no view update.
   */
  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * A null config clears nameView's text at the next rebind.
   */
  public abstract void setConfig(@Nullable NaviRvBean config);

  @Nullable
  public NaviRvBean getConfig() {
    return mConfig;
  }

  @NonNull
  public static NaviLayoutDialogRvItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NaviLayoutDialogRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NaviLayoutDialogRvItemBinding>inflateInternal(inflater, R.layout.navi_layout_dialog_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static NaviLayoutDialogRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you must call this explicitly, always pass a
   * DataBindingComponent and never Object.
   */
  @Deprecated
  @NonNull
  public static NaviLayoutDialogRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent; the caller must attach the root view.
    return ViewDataBinding.<NaviLayoutDialogRvItemBinding>inflateInternal(inflater, R.layout.navi_layout_dialog_rv_item, null, false, component);
  }

  public static NaviLayoutDialogRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you must call this explicitly, always pass a
   * DataBindingComponent and never Object.
   */
  @Deprecated
  public static NaviLayoutDialogRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a navi_layout_dialog_rv_item inflation for this cast to hold.
    return (NaviLayoutDialogRvItemBinding)bind(component, view, R.layout.navi_layout_dialog_rv_item);
  }
}
