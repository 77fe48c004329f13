/*
 * Declares the view fields and bindable variables for a search layout and provides static
 * factories that either inflate appearance_activity_search or attach to a view already inflated
 * from it. The overloads without a component argument pass DataBindingUtil's default component to
 * the overloads that take one. Subclasses implement the two setters, while the getters read the
 * protected-by-convention fields directly.
 */
package com.dalrotia.commoncomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.viewmodel.SearchVM;

import unnamed.ClickHandler;

public abstract class AppearanceActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout searchParent;

  /**
   * Written by the subclass setter and returned by getViewModel.
   */
  @Bindable
  public SearchVM mViewModel;

  @Bindable
  public ClickHandler mHandler;

  /**
   * Only stores views that the subclass has already looked up; the local field count tells the
   * base class how many observed fields to reserve.
   */
  public AppearanceActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout searchParent, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchParent = searchParent;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable SearchVM viewModel);

  @Nullable
  public SearchVM getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static AppearanceActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppearanceActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppearanceActivitySearchBinding>inflateInternal(inflater, R.layout.appearance_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static AppearanceActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppearanceActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<AppearanceActivitySearchBinding>inflateInternal(inflater, R.layout.appearance_activity_search, null, false, component);
  }

  /**
   * The view must come from appearance_activity_search, since the result is cast to this type.
   */
  public static AppearanceActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppearanceActivitySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppearanceActivitySearchBinding)bind(component, view, R.layout.appearance_activity_search);
  }
}
