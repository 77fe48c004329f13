/*
 * Declares the binding for the feedback_fragment2 layout. It holds final references to a back
 * icon, a RecyclerView, a SmartRefreshLayout and an empty-state view. It also has a state model
 * and a feedback view model as bindable variables, whose setters a subclass implements. The static
 * inflate overloads build the tree and return this type, and bind wraps an existing view of that
 * layout. The overloads that take no component use the default one from DataBindingUtil.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.feedback.viewmodel.FeedbackViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.LayoutStateModel;

public abstract class FeedbackFragment2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View emptyView;

  /**
   * The getters below return these fields as last stored, and setting them is left to the
   * subclass's setters.
   */
  @Bindable
  public LayoutStateModel stateViewModel;

  @Bindable
  public FeedbackViewModel viewModel;

  /**
   * emptyView is typed as a plain View, so any view type in the layout can fill it.
   */
  public FeedbackFragment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }

  public abstract void setStateViewModel(@Nullable LayoutStateModel stateViewModel);

  @Nullable
  public LayoutStateModel getStateViewModel() {
    return stateViewModel;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FeedbackFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackFragment2Binding>inflateInternal(inflater, R.layout.feedback_fragment2, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FeedbackFragment2Binding>inflateInternal(inflater, R.layout.feedback_fragment2, null, false, component);
  }

  public static FeedbackFragment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackFragment2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view whose tree came from feedback_fragment2 and casts it to this
    // type.
    return (FeedbackFragment2Binding)bind(component, view, R.layout.feedback_fragment2);
  }
}
