/*
 * Fills the eight view fields of MyManualReportHeader from a source view by resource id and
 * expected class, and nulls them in unbind. The one-argument constructor searches the header's own
 * subtree. Clearing the target first makes a second unbind throw IllegalStateException.
 */
package com.dalrotia.practice.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.ui.libui.ScoreView;

public class MyManualReportHeader_ViewBinding implements Unbinder {
  public MyManualReportHeader target;

  @UiThread
  public MyManualReportHeader_ViewBinding(MyManualReportHeader target) {
    this(target, target);
  }

  @UiThread
  public MyManualReportHeader_ViewBinding(MyManualReportHeader target, View source) {
    this.target = target;

    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    // Uses the same mock_exam_score_report_card id as the mock objective header's binding, so the
    // manual report layout must contain a RelativeLayout with that id.
    target.scoreReportCard = Utils.findRequiredViewAsType(source, R.id.mock_exam_score_report_card, "field 'scoreReportCard'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submit_time, "field 'submitTime'", TextView.class);
    target.difficulty = Utils.findRequiredViewAsType(source, R.id.difficulty, "field 'difficulty'", TextView.class);
    target.tvFullScore = Utils.findRequiredViewAsType(source, R.id.tv_full_score, "field 'tvFullScore'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreView'", ScoreView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyManualReportHeader target = this.target;
    // Fails on a repeated unbind because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the header's fields are null, and bindReport would fail on them.
    target.title2 = null;
    target.scoreReportCard = null;
    target.title = null;
    target.submitTime = null;
    target.difficulty = null;
    target.tvFullScore = null;
    target.scoreView = null;
    target.tvTotalScore = null;
  }
}
