/*
 * Binds the activity's annotated view fields to the views with matching ids under a root view, and
 * clears them again on unbind. The single-argument constructor uses the window's decor view as
 * that root. Each lookup is required and checked against the field's type, with the field name
 * given for the failure message. unbind works once; after the first call the stored target is null
 * and a second call throws.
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
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.practice.widget.exercise.ExerciseScoreReportCard;
import com.dalrotia.view.widget.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.dalrotia.tikulib.view.widget.mockExam.NoScrollRecyclerView;
import com.ui.libui.emptyview.EViewErrorView;

public class AiExerciseScoreReportActivity_ViewBinding implements Unbinder {
  public AiExerciseScoreReportActivity target;

  @UiThread
  public AiExerciseScoreReportActivity_ViewBinding(AiExerciseScoreReportActivity target) {
    // Looks views up under the decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiExerciseScoreReportActivity_ViewBinding(AiExerciseScoreReportActivity target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is not found or the view is not of the given
    // class, naming the field in the message.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", ECommonTitleBar.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.score_report_analysis_view, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.continueDoExercise = Utils.findRequiredViewAsType(source, R.id.continue_do_exercise, "field 'continueDoExercise'", TextView.class);
    target.errorAnalysis = Utils.findRequiredViewAsType(source, R.id.error_analysis, "field 'errorAnalysis'", TextView.class);
    target.all_analysis = Utils.findRequiredViewAsType(source, R.id.all_analysis, "field 'all_analysis'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'errorView'", EViewErrorView.class);
    target.aiExerciseReportHead = Utils.findRequiredViewAsType(source, R.id.ai_exercise_report_head, "field 'aiExerciseReportHead'", ExerciseScoreReportCard.class);
    target.showAiExerciseHint = Utils.findRequiredViewAsType(source, R.id.tv_show_ai_exercise_hint, "field 'showAiExerciseHint'", ShapeTextView.class);
    target.IvAiExerciseHint = Utils.findRequiredViewAsType(source, R.id.iv_show_ai_exercise_hint, "field 'IvAiExerciseHint'", ImageView.class);
    target.rlAiExerciseHint = Utils.findRequiredViewAsType(source, R.id.rl_ai_exercise_hint, "field 'rlAiExerciseHint'", RelativeLayout.class);
    target.aiScoreReport = Utils.findRequiredViewAsType(source, R.id.layout_ai_score_report, "field 'aiScoreReport'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiExerciseScoreReportActivity target = this.target;
    // target is cleared before the fields are, so a second unbind fails at once instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references; any activity code that reads these fields after unbind
    // gets null.
    target.commonTitleBar = null;
    target.iv_share = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.continueDoExercise = null;
    target.errorAnalysis = null;
    target.all_analysis = null;
    target.errorView = null;
    target.aiExerciseReportHead = null;
    target.showAiExerciseHint = null;
    target.IvAiExerciseHint = null;
    target.rlAiExerciseHint = null;
    target.aiScoreReport = null;
  }
}
