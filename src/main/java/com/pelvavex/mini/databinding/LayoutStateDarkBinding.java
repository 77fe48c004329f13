/*
 * Declares the fields and accessors for a dark state container layout: one FrameLayout and three
 * bindable variables, a refresh handler, a view and a paged view model. Unlike the light state
 * layout, it has no state variable and no included bindings. Setters are abstract and left to the
 * concrete binding; getters return the stored fields. Static factories inflate or bind
 * R.layout.layout_state_dark, using the default component when none is passed.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.viewmodel.PagedViewModel;

import unnamed.LayoutStateModel;

public abstract class LayoutStateDarkBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @Bindable
  public LayoutStateModel mRefreshHandler;

  @Bindable
  public View mView;

  @Bindable
  public PagedViewModel mViewModel;

  public LayoutStateDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container reference is final, so it stays tied to the FrameLayout given at construction.
    this.container = container;
  }

  public abstract void setRefreshHandler(@Nullable LayoutStateModel refreshHandler);

  @Nullable
  public LayoutStateModel getRefreshHandler() {
    return mRefreshHandler;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable PagedViewModel viewModel);

  @Nullable
  public PagedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutStateDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutStateDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStateDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root as a child.
    return ViewDataBinding.<LayoutStateDarkBinding>inflateInternal(inflater, R.layout.layout_state_dark, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStateDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStateDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutStateDarkBinding>inflateInternal(inflater, R.layout.layout_state_dark, null, false, component);
  }

  @Deprecated
  public static LayoutStateDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_state_dark.
    return (LayoutStateDarkBinding)bind(component, view, R.layout.layout_state_dark);
  }
}
