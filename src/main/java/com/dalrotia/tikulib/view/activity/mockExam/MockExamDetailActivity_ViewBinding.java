/*
 * Connects the mock exam detail screen to its layout by looking up thirty-three views by id and
 * writing each into the matching activity field. On unbind it nulls the same thirty-three fields.
 * The constructors must run after the layout is inflated, since every lookup is required. Unbind
 * may be called at most once, and afterwards the activity's view fields read as null.
 */
package com.dalrotia.tikulib.view.activity.mockExam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.MockExamDetailHead;
import com.dalrotia.tikulib.view.widget.ViewPagerForScrollView;
import com.dalrotia.tikulib.view.widget.droptablayout.SlidingTabLayoutWithDrop;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.view.widget.ImpactTextView;
import com.dalrotia.view.widget.ShapeBackGroundView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MockExamDetailActivity_ViewBinding implements Unbinder {
  public MockExamDetailActivity target;

  @UiThread
  public MockExamDetailActivity_ViewBinding(MockExamDetailActivity target) {
    // The decor view is the search root, so setContentView (or an equivalent inflate) must have
    // run on the activity first; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExamDetailActivity_ViewBinding(MockExamDetailActivity target, View source) {
    this.target = target;

    // Each call finds the view with the given id under source and checks it against the class
    // passed last; a missing id or a type mismatch throws, and the quoted text names the field so
    // the message points at the activity member to check.
    target.tvMockExamDescribe = Utils.findRequiredViewAsType(source, R.id.tv_mock_exam_describe, "field 'tvMockExamDescribe'", TextView.class);
    target.tvVideoDescribe = Utils.findRequiredViewAsType(source, R.id.tv_video_describe, "field 'tvVideoDescribe'", TextView.class);
    target.tvMockExamPieceTime = Utils.findRequiredViewAsType(source, R.id.tv_mock_exam_piece_time, "field 'tvMockExamPieceTime'", TextView.class);
    target.llSubjectTime = Utils.findRequiredViewAsType(source, R.id.ll_subject_time, "field 'llSubjectTime'", LinearLayout.class);
    target.shapeTextReport = Utils.findRequiredViewAsType(source, R.id.shape_text_report, "field 'shapeTextReport'", ShapeBackGroundView.class);
    // Field names and ids need not match: scoreReportMyScore comes from tv_score_report_my_score.
    // The message text uses the field name, so search the layout by the id, not by the field.
    target.scoreReportMyScore = Utils.findRequiredViewAsType(source, R.id.tv_score_report_my_score, "field 'scoreReportMyScore'", ImpactTextView.class);
    target.scoreReportTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_score_report_total, "field 'scoreReportTotalScore'", ImpactTextView.class);
    // tvScoreReport is filled from the view with id tv_scan_report. Renaming either the id or the
    // field requires changing this line to match.
    target.tvScoreReport = Utils.findRequiredViewAsType(source, R.id.tv_scan_report, "field 'tvScoreReport'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'tvVideo'", TextView.class);
    target.mockExamStatus = Utils.findRequiredViewAsType(source, R.id.tv_mock_exam_status, "field 'mockExamStatus'", TextView.class);
    target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    target.llLookCourse = Utils.findRequiredViewAsType(source, R.id.ll_look_course, "field 'llLookCourse'", LinearLayout.class);
    target.imgFullScoreTip = Utils.findRequiredViewAsType(source, R.id.img_mock_detail_full_score_tip, "field 'imgFullScoreTip'", ImageView.class);
    target.tvLookCourse = Utils.findRequiredViewAsType(source, R.id.tv_look_course, "field 'tvLookCourse'", TextView.class);
    target.llSubMockDesc = Utils.findRequiredViewAsType(source, R.id.ll_sub_mock_desc, "field 'llSubMockDesc'", LinearLayout.class);
    target.mockDetailHead = Utils.findRequiredViewAsType(source, R.id.mock_detail_head, "field 'mockDetailHead'", MockExamDetailHead.class);
    // The pager and the tab strip on the next line are looked up separately. Nothing in this
    // binding connects them to each other.
    target.mockExamViewPager = Utils.findRequiredViewAsType(source, R.id.mock_exam_viewpager, "field 'mockExamViewPager'", ViewPagerForScrollView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mock_exam_detail_exercise_tabs, "field 'slidingTabLayout'", SlidingTabLayoutWithDrop.class);
    target.llTotalReport = Utils.findRequiredViewAsType(source, R.id.ll_total_report, "field 'llTotalReport'", LinearLayout.class);
    // offShelfView and errorView share the ViewErrorView type but come from two different ids, so
    // each field refers to its own view.
    target.offShelfView = Utils.findRequiredViewAsType(source, R.id.off_shelf_view, "field 'offShelfView'", ViewErrorView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'errorView'", ViewErrorView.class);
    // The type check here is against ScrollView, so the element with id ll_content must be a
    // ScrollView or a subclass of it.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ScrollView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.rlTotalReportTip = Utils.findRequiredViewAsType(source, R.id.rl_total_report_tip, "field 'rlTotalReportTip'", RelativeLayout.class);
    target.bottomEmptyView = Utils.findRequiredViewAsType(source, R.id.bottom_empty_view, "field 'bottomEmptyView'", RelativeLayout.class);
    target.llDetailPiece = Utils.findRequiredViewAsType(source, R.id.ll_detail_piece, "field 'llDetailPiece'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tvCorrectBuyStatus = Utils.findRequiredViewAsType(source, R.id.tv_correct_buy_status, "field 'tvCorrectBuyStatus'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.manualCorrectionLl = Utils.findRequiredViewAsType(source, R.id.manual_correction_ll, "field 'manualCorrectionLl'", LinearLayout.class);
    target.titleIvBack = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'titleIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared, so the nulling below still reaches the
    // activity.
    MockExamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before touching the views means any later unbind call fails the check
    // above.
    this.target = null;

    // Nulling removes the activity's references to its views. Any activity code that reads these
    // fields after unbind gets null, so such code must not run past unbind.
    target.tvMockExamDescribe = null;
    target.tvVideoDescribe = null;
    target.tvMockExamPieceTime = null;
    target.llSubjectTime = null;
    target.shapeTextReport = null;
    target.scoreReportMyScore = null;
    target.scoreReportTotalScore = null;
    target.tvScoreReport = null;
    target.tvVideo = null;
    target.mockExamStatus = null;
    target.rlReport = null;
    target.llLookCourse = null;
    target.imgFullScoreTip = null;
    target.tvLookCourse = null;
    target.llSubMockDesc = null;
    target.mockDetailHead = null;
    target.mockExamViewPager = null;
    target.slidingTabLayout = null;
    target.llTotalReport = null;
    target.offShelfView = null;
    target.errorView = null;
    target.llContent = null;
    target.bottomLayout = null;
    target.rlTotalReportTip = null;
    target.bottomEmptyView = null;
    target.llDetailPiece = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.tvLeftTitle = null;
    target.tvCorrectBuyStatus = null;
    target.tvBuyNum = null;
    target.manualCorrectionLl = null;
    target.titleIvBack = null;
  }
}
