/*
 * Declares the binding for the exercise screen layout. It holds final references to the back and
 * next images, the top bar views, two text views and a ViewPager, plus three bindable variables
 * whose setters a subclass implements. The static inflate overloads build the tree from
 * exercise_activity and return this type. bind wraps a view already inflated from that layout. The
 * overloads that take no component pass the default one from DataBindingUtil.
 */
package com.pelvavex.mini.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.exercise.viewmodel.ExerciseViewModel;

import unnamed.ClickHandler2;
import unnamed.LayoutStateModel;

public abstract class ExerciseActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final View topLine;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass reads these when it rebinds. Assign them through the setters, which flag the
   * change and request a rebind; writing a field directly does neither.
   */
  @Bindable
  public ExerciseViewModel viewModel;

  @Bindable
  public ClickHandler2 clickPresenter;

  @Bindable
  public LayoutStateModel stateViewModel;

  /**
   * _localFieldCount is how many observable sources the subclass may register. The exercise
   * implementation passes 2.
   */
  public ExerciseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView nextButton, View topLine, RelativeLayout topRelativeLayout,
      TextView titleText, TextView subtitleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.topLine = topLine;
    this.topRelativeLayout = topRelativeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ExerciseViewModel viewModel);

  @Nullable
  public ExerciseViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClickPresenter(@Nullable ClickHandler2 clickPresenter);

  @Nullable
  public ClickHandler2 getClickPresenter() {
    return clickPresenter;
  }

  public abstract void setStateViewModel(@Nullable LayoutStateModel stateViewModel);

  @Nullable
  public LayoutStateModel getStateViewModel() {
    return stateViewModel;
  }

  @NonNull
  public static ExerciseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExerciseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExerciseActivityBinding>inflateInternal(inflater, R.layout.exercise_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ExerciseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExerciseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ExerciseActivityBinding>inflateInternal(inflater, R.layout.exercise_activity, null, false, component);
  }

  public static ExerciseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExerciseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose tree was inflated from exercise_activity and returns the binding for
    // it.
    return (ExerciseActivityBinding)bind(component, view, R.layout.exercise_activity);
  }
}
