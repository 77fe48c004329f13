/*
 * Base binding for the collect_fragment layout. It exposes the recycler view, the pull-to-refresh
 * layout and the included state layout, and it declares three bindable variables whose setters a
 * subclass implements. The static inflate and bind helpers obtain an instance either from a fresh
 * inflation or from a view already inflated from this layout.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.mine.viewmodel.CollectViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.LayoutStateModel;

public abstract class CollectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the included layout's binding rather than a plain view. The subclass sets its variables
   * during each binding pass.
   */
  @NonNull
  public final LayoutStateBinding layoutState;

  @Bindable
  public CollectViewModel mViewModel;

  /**
   * Stays null until setClickHandler stores a handler. The getter returns the last value stored.
   */
  @Bindable
  public unnamed.ClickHandler2 mClickHandler;

  @Bindable
  public LayoutStateModel mDataHandler;

  public CollectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding layoutState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.layoutState = layoutState;
    // Registers the included binding as a child, so its rebind requests go through this binding.
    setContainedBinding(this.layoutState);
  }

  public abstract void setClickHandler(@Nullable unnamed.ClickHandler2 clickHandler);

  @Nullable
  public unnamed.ClickHandler2 getClickHandler() {
    return mClickHandler;
  }

  public abstract void setDataHandler(@Nullable LayoutStateModel dataHandler);

  @Nullable
  public LayoutStateModel getDataHandler() {
    return mDataHandler;
  }

  public abstract void setViewModel(@Nullable CollectViewModel viewModel);

  @Nullable
  public CollectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. The view is added to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload takes an explicit component. The other overloads pass the default one.
    return ViewDataBinding.<CollectFragmentBinding>inflateInternal(inflater, R.layout.collect_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes produce no params until the view is
    // attached somewhere.
    return ViewDataBinding.<CollectFragmentBinding>inflateInternal(inflater, R.layout.collect_fragment, null, false, component);
  }

  public static CollectFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from collect_fragment. It wraps that view instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectFragmentBinding)bind(component, view, R.layout.collect_fragment);
  }
}
