/*
 * Gives typed access to the views of the recommend_column_activity layout and holds its two
 * bindable variables, a RecommendColumnViewModel and a ClickHandler2. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The setters are abstract, so the
 * subclass decides what storing a new variable value triggers, while the getters just read the
 * public fields.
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
import com.pelvavex.mini.view.column.viewmodel.RecommendColumnViewModel;
import com.pelvavex.mini.view.widget.CommonTitleBar;

import unnamed.ClickHandler2;

public abstract class RecommendColumnActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final View topLine;

  @Bindable
  public RecommendColumnViewModel mViewModel;

  @Bindable
  public ClickHandler2 mClickHandler;

  /**
   * Stores views that the subclass has already looked up. _localFieldCount goes to ViewDataBinding
   * and sets how many observable slots this binding can register.
   */
  public RecommendColumnActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CommonTitleBar titleBar, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
    this.topLine = topLine;
  }

  public abstract void setViewModel(@Nullable RecommendColumnViewModel viewModel);

  @Nullable
  public RecommendColumnViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable ClickHandler2 clickHandler);

  @Nullable
  public ClickHandler2 getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static RecommendColumnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendColumnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates recommend_column_activity into root; attachToRoot decides whether the result is
    // added to root or only uses it for layout params.
    return ViewDataBinding.<RecommendColumnActivityBinding>inflateInternal(inflater, R.layout.recommend_column_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendColumnActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendColumnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not added to any
    // ViewGroup.
    return ViewDataBinding.<RecommendColumnActivityBinding>inflateInternal(inflater, R.layout.recommend_column_activity, null, false, component);
  }

  public static RecommendColumnActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendColumnActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for a binding of this layout id on an already inflated view, then
    // narrows it to this type.
    return (RecommendColumnActivityBinding)bind(component, view, R.layout.recommend_column_activity);
  }
}
