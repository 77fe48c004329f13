/*
 * Declares the choice_question_fragment layout's binding. It holds eight typed views, among them a
 * submit button, a RecyclerView inside a NestedScrollView, title and content TextViews and a
 * ViewStubProxy, plus the bindable exerciseState and viewModel variables. Instances come from
 * inflating that layout or binding an existing view, and every factory ends in inflateInternal or
 * bind on R.layout.choice_question_fragment. The setters are abstract, so a subclass decides how
 * storing a variable schedules view updates. The getters only return the last stored value.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.exercise.viewmodel.ChoiceQuestionViewModel;

import unnamed.ClickHandler2;

public abstract class ChoiceQuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  /**
   * A ViewStubProxy rather than a plain view: the stub's layout is inflated only when requested,
   * so its inflated view may be absent until then.
   */
  @NonNull
  public final ViewStubProxy stubView;

  /**
   * Written by the subclass's setExerciseState; getExerciseState reads it without side effects.
   */
  @Bindable
  public ClickHandler2 mExerciseState;

  @Bindable
  public ChoiceQuestionViewModel mViewModel;

  /**
   * Views are stored exactly as passed; the base class receives only the component, the root and
   * the observable-slot count.
   */
  public ChoiceQuestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View view, LinearLayout linearLayout, Button submitBtn,
      RecyclerView recyclerView, NestedScrollView scrollView, TextView titleView,
      TextView contentView, ViewStubProxy stubView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
    this.linearLayout = linearLayout;
    this.submitBtn = submitBtn;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.stubView = stubView;
  }

  public abstract void setExerciseState(@Nullable ClickHandler2 exerciseState);

  @Nullable
  public ClickHandler2 getExerciseState() {
    return mExerciseState;
  }

  public abstract void setViewModel(@Nullable ChoiceQuestionViewModel viewModel);

  @Nullable
  public ChoiceQuestionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the library's default binding component.
   */
  @NonNull
  public static ChoiceQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChoiceQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChoiceQuestionFragmentBinding>inflateInternal(inflater, R.layout.choice_question_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
   */
  @NonNull
  public static ChoiceQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChoiceQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChoiceQuestionFragmentBinding>inflateInternal(inflater, R.layout.choice_question_fragment, null, false, component);
  }

  /**
   * Wraps an existing view inflated from choice_question_fragment instead of inflating a new one.
   */
  public static ChoiceQuestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoiceQuestionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChoiceQuestionFragmentBinding)bind(component, view, R.layout.choice_question_fragment);
  }
}
