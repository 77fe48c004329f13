/*
 * Wires the @BindView fields of MockObjectiveReportHeader to the views inflated under it, and
 * clears them again on unbind. ButterKnife.bind finds this class by its TargetName_ViewBinding
 * name and calls the constructor. The constructor looks up each id once and casts the view to the
 * field's type. unbind later nulls the same fields so the header no longer holds those views.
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

public class MockObjectiveReportHeader_ViewBinding implements Unbinder {
  /**
   * Holds the bound header until unbind; null afterwards marks the binding as used up.
   */
  public MockObjectiveReportHeader header;

  @UiThread
  public MockObjectiveReportHeader_ViewBinding(MockObjectiveReportHeader header) {
    // Uses the header itself as the view tree to search, since the card layout is inflated
    // directly into it.
    this(header, header);
  }

  @UiThread
  public MockObjectiveReportHeader_ViewBinding(MockObjectiveReportHeader target, View source) {
    this.header = target;

    // Each lookup throws if the id is missing from the tree or the view has another type, and the
    // quoted field name goes into that error message. A layout edit that drops or retypes one of
    // these views therefore fails here, at construction.
    target.scoreReportCard = Utils.findRequiredViewAsType(source, R.id.mock_exam_score_report_card, "field 'scoreReportCard'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.submit_time, "field 'submitTime'", TextView.class);
    target.difficulty = Utils.findRequiredViewAsType(source, R.id.difficulty, "field 'difficulty'", TextView.class);
    target.tvFullScore = Utils.findRequiredViewAsType(source, R.id.tv_full_score, "field 'tvFullScore'", TextView.class);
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

  /**
   * Works only once: a second call finds header null and throws. Afterwards every bound field on
   * the header is null, so calling setReportData again would throw NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MockObjectiveReportHeader target = this.header;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any repeated call fail at the check
    // above.
    this.header = null;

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
