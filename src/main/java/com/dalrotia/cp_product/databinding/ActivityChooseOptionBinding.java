/*
 * Declares the typed holder for the activity_choose_option layout. It keeps six view references
 * that the subclass constructor passes in, plus two bindable variables: a ChooseOptViewModel and a
 * ClickHandler. Every static inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.activity_choose_option, so callers get an instance without naming the concrete
 * subclass. The setters are abstract so that the subclass can mark what changed and schedule a
 * rebind.
 */
package com.dalrotia.cp_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.PickExamView;
import com.dalrotia.cp_product.R;
import com.dalrotia.cp_product.view.viewmodel.ChooseOptViewModel;

import unnamed.ClickHandler;

public abstract class ActivityChooseOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView dragSortRv;

  @NonNull
  public final PickExamView pickExamView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only the subclass setter writes this field. Assigning it directly would skip the dirty mark
   * and no rebind would follow.
   */
  @Bindable
  public ChooseOptViewModel mViewModel;

  @Bindable
  public ClickHandler mClickHandler;

  public ActivityChooseOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView dragSortRv, PickExamView pickExamView, RelativeLayout topBar,
      TextView tvAction, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.dragSortRv = dragSortRv;
    this.pickExamView = pickExamView;
    this.topBar = topBar;
    this.tvAction = tvAction;
    this.tvLabel = tvLabel;
  }

  public abstract void setViewModel(@Nullable ChooseOptViewModel viewModel);

  @Nullable
  public ChooseOptViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityChooseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(), so each path
    // ends in inflateInternal with the same layout id.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the returned view is detached until the
    // caller adds it to a parent.
    return ViewDataBinding.<ActivityChooseOptionBinding>inflateInternal(inflater, R.layout.activity_choose_option, null, false, component);
  }

  @NonNull
  public static ActivityChooseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag is passed through, so when it is true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseOptionBinding>inflateInternal(inflater, R.layout.activity_choose_option, root, attachToRoot, component);
  }

  public static ActivityChooseOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited static bind returns the base ViewDataBinding type.
    return (ActivityChooseOptionBinding)bind(component, view, R.layout.activity_choose_option);
  }
}
