/*
 * Declares the exam picker layout's four lists, its status text and a bindable PickExamViewData,
 * with static factories that inflate pick_exam_layout or bind to an existing view. setViewModel is
 * left to the concrete subclass, and getViewModel returns whatever mViewModel currently holds.
 * Overloads without a component delegate to those taking DataBindingUtil's default component.
 */
package com.dalrotia.cp_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.R;

import unnamed.PickExamViewData;

public abstract class PickExamLayoutBinding extends ViewDataBinding {
  /**
   * Null until a view model is set.
   */
  @Bindable
  public PickExamViewData mViewModel;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView fourthList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView thirdList;

  /**
   * The lists are passed positionally as first, fourth, second, third, so a caller must follow
   * this sequence; all four are RecyclerViews, and a wrong order would still compile.
   */
  public PickExamLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstList, RecyclerView fourthList, RecyclerView secondList,
      RecyclerView thirdList, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstList = firstList;
    this.fourthList = fourthList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable PickExamViewData viewModel);

  @Nullable
  public PickExamViewData getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PickExamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickExamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pick_exam_layout with the given component; the non-deprecated overload supplies the
    // default one.
    return ViewDataBinding.<PickExamLayoutBinding>inflateInternal(inflater, R.layout.pick_exam_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PickExamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickExamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PickExamLayoutBinding>inflateInternal(inflater, R.layout.pick_exam_layout, null, false, component);
  }

  public static PickExamLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickExamLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from pick_exam_layout, without inflating.
    return (PickExamLayoutBinding)bind(component, view, R.layout.pick_exam_layout);
  }
}
