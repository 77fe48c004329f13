/*
 * Holds the views of a fragment layout, which are a list, a SmartRefreshLayout and an included
 * state layout, together with three bindable variables: the view model, a ClickHandler2 and a
 * LayoutStateModel. The constructor registers the included layout's binding as contained, so it is
 * managed with this one. Static factories inflate or bind R.layout.qida_collect_fragment. Concrete
 * subclasses implement all three setters.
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
import com.pelvavex.mini.view.mine.viewmodel.QidaCollectViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ClickHandler2;
import unnamed.LayoutStateModel;

public abstract class QidaCollectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The binding of the included state layout. It is passed in already created and registered in
   * the constructor.
   */
  @NonNull
  public final LayoutStateBinding stateBinding;

  @Bindable
  public QidaCollectViewModel mViewModel;

  /**
   * Read through getHandler. It is set only by the subclass's setHandler.
   */
  @Bindable
  public ClickHandler2 mHandler;

  /**
   * Read through getListener. It is set only by the subclass's setListener.
   */
  @Bindable
  public LayoutStateModel mListener;

  public QidaCollectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateBinding = stateBinding;
    // Registers the included binding with this one, so its pending bindings are run as part of
    // this binding's passes.
    setContainedBinding(this.stateBinding);
  }

  public abstract void setViewModel(@Nullable QidaCollectViewModel viewModel);

  @Nullable
  public QidaCollectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each of the three variables has its own abstract setter, so a subclass decides how a change is
   * propagated.
   */
  public abstract void setHandler(@Nullable ClickHandler2 handler);

  @Nullable
  public ClickHandler2 getHandler() {
    return mHandler;
  }

  public abstract void setListener(@Nullable LayoutStateModel listener);

  @Nullable
  public LayoutStateModel getListener() {
    return mListener;
  }

  @NonNull
  public static QidaCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QidaCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QidaCollectFragmentBinding>inflateInternal(inflater, R.layout.qida_collect_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QidaCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QidaCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QidaCollectFragmentBinding>inflateInternal(inflater, R.layout.qida_collect_fragment, null, false, component);
  }

  public static QidaCollectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QidaCollectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding came from qida_collect_fragment.
    return (QidaCollectFragmentBinding)bind(component, view, R.layout.qida_collect_fragment);
  }
}
