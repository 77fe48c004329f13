/*
 * Declares the fields and accessors for a state container layout: a FrameLayout, three included
 * child bindings (load state, mini loading, no data) and four bindable variables. Setters are
 * abstract and left to the concrete binding, and the getters return the stored fields. Static
 * factories inflate R.layout.layout_state or bind a view to it, using the default component when
 * none is given.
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

public abstract class LayoutStateBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutLoadStateBinding layoutLoadState;

  @NonNull
  public final LayoutLoadingMiniBinding layoutLoading;

  @NonNull
  public final LayoutDataStateBinding layoutNoData;

  /**
   * The concrete binding passes this handler to the load-state include as its listener.
   */
  @Bindable
  public LayoutStateModel mRefreshHandler;

  /**
   * May be null; the concrete binding unboxes null to 0 before using it.
   */
  @Bindable
  public Integer mState;

  @Bindable
  public View mView;

  @Bindable
  public PagedViewModel mViewModel;

  public LayoutStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoadStateBinding layoutLoadState, LayoutLoadingMiniBinding layoutLoading,
      LayoutDataStateBinding layoutNoData, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLoadState = layoutLoadState;
    // Each include is registered as contained in this binding, so its rebind requests are handled
    // through this parent.
    setContainedBinding(this.layoutLoadState);
    this.layoutLoading = layoutLoading;
    setContainedBinding(this.layoutLoading);
    this.layoutNoData = layoutNoData;
    setContainedBinding(this.layoutNoData);
    this.container = container;
  }

  public abstract void setRefreshHandler(@Nullable LayoutStateModel refreshHandler);

  @Nullable
  public LayoutStateModel getRefreshHandler() {
    return mRefreshHandler;
  }

  public abstract void setState(@Nullable Integer state);

  @Nullable
  public Integer getState() {
    return mState;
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
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast in the overload below assumes the view was inflated from layout_state.
   */
  public static LayoutStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStateBinding>inflateInternal(inflater, R.layout.layout_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStateBinding>inflateInternal(inflater, R.layout.layout_state, null, false, component);
  }

  @Deprecated
  public static LayoutStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStateBinding)bind(component, view, R.layout.layout_state);
  }
}
