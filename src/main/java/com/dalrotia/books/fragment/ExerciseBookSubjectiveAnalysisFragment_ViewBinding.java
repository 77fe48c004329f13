/*
 * Binds the five views of ExerciseBookSubjectiveAnalysisFragment by id from the inflated layout:
 * the split view, the indicator, the two pagers and the error view. unbind clears them again.
 * Every lookup is required, so a layout that lacks any of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.dalrotia.books.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

public class ExerciseBookSubjectiveAnalysisFragment_ViewBinding implements Unbinder {
  public ExerciseBookSubjectiveAnalysisFragment target;

  @UiThread
  public ExerciseBookSubjectiveAnalysisFragment_ViewBinding(
      ExerciseBookSubjectiveAnalysisFragment target, View source) {
    this.target = target;

    // Each lookup is independent, so their order does not matter. Each one throws with the field
    // name if the id is missing or the view has the wrong type.
    target.splitView = Utils.findRequiredViewAsType(source, R.id.split_view, "field 'splitView'", SplitView.class);
    target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", DalrotiaMagicIndicator.class);
    target.topViewPager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewPager'", ViewPagerFixed.class);
    target.bottomViewPager = Utils.findRequiredViewAsType(source, R.id.bottom_viewpager, "field 'bottomViewPager'", ViewPagerFixed.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseBookSubjectiveAnalysisFragment target = this.target;
    // A second unbind throws here. All five fields are nulled, so the fragment stops holding these
    // views once it is unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splitView = null;
    target.topIndicator = null;
    target.topViewPager = null;
    target.bottomViewPager = null;
    target.errorView = null;
  }
}
