/*
 * Connects eight views of the subjective analysis layout to fields on its activity, and later
 * clears those fields. Building the binding finds each view by id under a root view and stores it
 * on the activity. unbind drops the activity reference and sets every bound field back to null,
 * and it may run only once for each binding.
 */
package com.dalrotia.books.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EViewErrorView;

public class ExerciseBookSubjectiveAnalysisActivity_ViewBinding implements Unbinder {
  private ExerciseBookSubjectiveAnalysisActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this constructor runs.
   */
  @UiThread
  public ExerciseBookSubjectiveAnalysisActivity_ViewBinding(ExerciseBookSubjectiveAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseBookSubjectiveAnalysisActivity_ViewBinding(ExerciseBookSubjectiveAnalysisActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not in the layout or the view
    // is not of the stated class, so a mismatched layout fails at binding time instead of leaving
    // a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.fromWhere = Utils.findRequiredViewAsType(source, R.id.title, "field 'fromWhere'", TextView.class);
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.analysisMoreLl = Utils.findRequiredViewAsType(source, R.id.analysis_more, "field 'analysisMoreLl'", LinearLayout.class);
    target.analysisCardLl = Utils.findRequiredViewAsType(source, R.id.analysis_card, "field 'analysisCardLl'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    target.overallViewPager = Utils.findRequiredViewAsType(source, R.id.overall_viewpager, "field 'overallViewPager'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseBookSubjectiveAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind call hits the check above and
    // throws instead of running again.
    this.target = null;

    target.back = null;
    target.fromWhere = null;
    target.currentPosition = null;
    target.titleBar = null;
    target.analysisMoreLl = null;
    target.analysisCardLl = null;
    target.errorView = null;
    target.overallViewPager = null;
  }
}
