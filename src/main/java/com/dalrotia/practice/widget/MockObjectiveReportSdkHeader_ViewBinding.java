/*
 * Connects the public view fields of a MockObjectiveReportSdkHeader to child views found by
 * resource id, and clears those fields again. The two-argument constructor looks up each child
 * under source with Utils.findRequiredViewAsType. That call checks the view's class and assigns it
 * straight into the target's field. The one-argument constructor passes the header itself as
 * source. unbind drops the target reference before nulling the fields, so one binding can be
 * cleared only once.
 */
package com.dalrotia.practice.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.ui.libui.ScoreView;

public class MockObjectiveReportSdkHeader_ViewBinding implements Unbinder {
  /**
   * Holds the bound header until unbind; a null value here is what marks the bindings as already
   * cleared.
   */
  public MockObjectiveReportSdkHeader target;

  @UiThread
  public MockObjectiveReportSdkHeader_ViewBinding(MockObjectiveReportSdkHeader target) {
    // The header is its own view root, so every lookup searches the header's subtree.
    this(target, target);
  }

  @UiThread
  public MockObjectiveReportSdkHeader_ViewBinding(MockObjectiveReportSdkHeader target,
      View source) {
    this.target = target;

    // Each lookup is independent of the others. The quoted text names the field in the exception
    // that Butter Knife raises when the id is absent from source or the view there has another
    // class.
    target.scoreReportCard = Utils.findRequiredViewAsType(source, R.id.mock_exam_score_report_card, "field 'scoreReportCard'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submit_time, "field 'submitTime'", TextView.class);
    target.difficulty = Utils.findRequiredViewAsType(source, R.id.difficulty, "field 'difficulty'", TextView.class);
    target.tvFullScore = Utils.findRequiredViewAsType(source, R.id.tv_full_score, "field 'tvFullScore'", TextView.class);
    // This one is checked against the library ScoreView class rather than TextView, so the
    // layout's view under R.id.score must be a ScoreView.
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreView'", ScoreView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.compareTarget = Utils.findRequiredViewAsType(source, R.id.compare_target, "field 'compareTarget'", TextView.class);
    target.averageScore = Utils.findRequiredViewAsType(source, R.id.average_score, "field 'averageScore'", TextView.class);
    target.maxScore = Utils.findRequiredViewAsType(source, R.id.max_score, "field 'maxScore'", TextView.class);
    target.defeatRate = Utils.findRequiredViewAsType(source, R.id.defeat_rate, "field 'defeatRate'", TextView.class);
    target.itvRank = Utils.findRequiredViewAsType(source, R.id.itv_rank, "field 'itvRank'", TextView.class);
    target.itv_total_num = Utils.findRequiredViewAsType(source, R.id.itv_total_num, "field 'itv_total_num'", TextView.class);
    target.parseCourseBtn = Utils.findRequiredViewAsType(source, R.id.card_parse_course, "field 'parseCourseBtn'", CardView.class);
    target.ivDivider2 = Utils.findRequiredViewAsType(source, R.id.iv_divider_line2, "field 'ivDivider2'", ImageView.class);
    target.rlReportDetail = Utils.findRequiredViewAsType(source, R.id.rl_report_detail, "field 'rlReportDetail'", RelativeLayout.class);
    target.llCompareTarget = Utils.findRequiredViewAsType(source, R.id.ll_compare_target, "field 'llCompareTarget'", LinearLayout.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.rankRefreshTip = Utils.findRequiredViewAsType(source, R.id.rank_refresh_tip, "field 'rankRefreshTip'", LinearLayout.class);
    target.mockLeftAvgMore = Utils.findRequiredViewAsType(source, R.id.ll_mock_left_avg_more, "field 'mockLeftAvgMore'", LinearLayout.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockObjectiveReportSdkHeader target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails the guard above.
    this.target = null;

    // Releasing every view reference means header code that reads these fields after unbind sees
    // null.
    target.scoreReportCard = null;
    target.title = null;
    target.submitTime = null;
    target.difficulty = null;
    target.tvFullScore = null;
    target.scoreView = null;
    target.tvTotalScore = null;
    target.compareTarget = null;
    target.averageScore = null;
    target.maxScore = null;
    target.defeatRate = null;
    target.itvRank = null;
    target.itv_total_num = null;
    target.parseCourseBtn = null;
    target.ivDivider2 = null;
    target.rlReportDetail = null;
    target.llCompareTarget = null;
    target.llRank = null;
    target.rankRefreshTip = null;
    target.mockLeftAvgMore = null;
    target.rlScore = null;
    target.title2 = null;
  }
}
