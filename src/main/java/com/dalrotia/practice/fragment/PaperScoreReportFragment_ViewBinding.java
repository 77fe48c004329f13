/*
 * Wires PaperScoreReportFragment's twelve view fields to their views in the inflated report card
 * layout, one lookup per field, and nulls all of them again on unbind.
 */
package com.dalrotia.practice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.ui.libui.ScoreView;

public class PaperScoreReportFragment_ViewBinding implements Unbinder {
  public PaperScoreReportFragment target;

  @UiThread
  public PaperScoreReportFragment_ViewBinding(PaperScoreReportFragment target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if its id is absent or the view has a different
    // class, so edits to the layout must keep these ids and view types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submit_time, "field 'submitTime'", TextView.class);
    target.difficulty = Utils.findRequiredViewAsType(source, R.id.difficulty, "field 'difficulty'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreView'", ScoreView.class);
    target.averageScore = Utils.findRequiredViewAsType(source, R.id.average_score, "field 'averageScore'", TextView.class);
    target.fullScoreText = Utils.findRequiredViewAsType(source, R.id.full_score, "field 'fullScoreText'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.defeatRate = Utils.findRequiredViewAsType(source, R.id.defeat_rate, "field 'defeatRate'", TextView.class);
    target.tvTotalScoreTemp = Utils.findRequiredViewAsType(source, R.id.tv_total_score_temp, "field 'tvTotalScoreTemp'", TextView.class);
    // The layout must carry the id mock_exam_score_report_card for this field, and that view must
    // be a RelativeLayout.
    target.rlScoreReport = Utils.findRequiredViewAsType(source, R.id.mock_exam_score_report_card, "field 'rlScoreReport'", RelativeLayout.class);
    target.dividerLine = Utils.findRequiredViewAsType(source, R.id.iv_divider_line, "field 'dividerLine'", ImageView.class);
    target.llReportCard = Utils.findRequiredViewAsType(source, R.id.ll_report_card, "field 'llReportCard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperScoreReportFragment target = this.target;
    // Unbinding twice throws IllegalStateException, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the twelve fields set in the constructor; any field added there needs a
    // matching line here.
    target.title = null;
    target.submitTime = null;
    target.difficulty = null;
    target.scoreView = null;
    target.averageScore = null;
    target.fullScoreText = null;
    target.tvTotalScore = null;
    target.defeatRate = null;
    target.tvTotalScoreTemp = null;
    target.rlScoreReport = null;
    target.dividerLine = null;
    target.llReportCard = null;
  }
}
