/*
 * Mock exam report screen: turns the inherited `mockReport` into a header summary list and a
 * per-section answer-card list, sets up the bottom buttons according to the paper pattern, and
 * sends clicks to the analysis pages with a `QuestionAnalysisArgument`. `createAdapter` and
 * `createHeaderView` build `blockAdapter` and `headerAdapter`, and `bindReportData` uses both
 * without null checks, so both must run before it. `bindReportData` then refills the two shared
 * lists `reportBlocks` and `scoreReports` in place. Every analysis launch reads the same inherited
 * state: `paperId`, `recordSubId`, `purchaseStatus` and the manual-correction fields.
 */
package com.dalrotia.practice.activity.report;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.report.PaperReportBlockAdapter;
import com.dalrotia.practice.adapter.report.PaperReportHeaderAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.MockReportBean;
import com.dalrotia.practice.bean.PaperReportAnswer;
import com.dalrotia.practice.bean.PaperReportBlock;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReport;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.mycorrect.CorrectPurchaseStatusResponseBean;
import com.dalrotia.practice.widget.MockObjectiveReportHeader;
import com.dalrotia.router.MockAnalysisCourseService;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.PageLauncher;

public class MockReportActivity extends BaseMockReportActivity {


    /**
     * Feeds the header list; the adapter is handed the same `reportBlocks` instance that
     * `bindReportData` refills.
     */
    public PaperReportHeaderAdapter headerAdapter;
    public PaperReportBlockAdapter blockAdapter;
    /**
     * After binding, index 0 is always the synthetic summary block, followed by the server blocks
     * whose id is non-zero.
     */
    public List<PaperReportBlock> reportBlocks = new ArrayList<>();
    /**
     * Holds one entry per server block, including blocks with id 0, so it can be longer than
     * `reportBlocks` minus the summary.
     */
    public ArrayList<ScoreReport> scoreReports = new ArrayList<>();
    /**
     * `setupReportViews` returns at once while this is true.
     */
    public boolean bottomStyleApplied = false;

    @NonNull
    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter receives the `scoreReports` instance that `bindReportData` clears and
        // refills.
        blockAdapter = new PaperReportBlockAdapter(R.layout.exercise_report_block_item, scoreReports, recordSubId);
        // The tapped position becomes the begin position of the analysis page. Pattern 2 opens the
        // `openMockShenLunAnalysis` page; any other pattern opens the full question list.
        blockAdapter.setListener(position -> {
            if (mockReport == null) {
                return;
            }
            if (mockReport.getPaper_pattern() == 2) {
                jumpToQuestionAnalysis(true, false, position);
            } else {
                jumpToQuestionAnalysis(false, false, position);
            }
        });
        return blockAdapter;
    }

    @Override
    public void initListener() {
        super.initListener();
        //错题解析
        tvErrorAnalysis.setOnClickListener(v -> jumpToQuestionAnalysis(false, true, 0));
        //全部解析
        tvAllAnalysis.setOnClickListener(v -> jumpToQuestionAnalysis(false, false, 0));
        // The scan button is shown only for pattern 2 (see `setupReportViews`) and takes the
        // `openMockShenLunAnalysis` branch.
        tvScanAnalysis.setOnClickListener(v -> jumpToQuestionAnalysis(true, false, 0));
        mockReportHeader.setHeadClickListener(new MockObjectiveReportHeader.HeadClickListener() {
            @Override
            public void onParseCourseClick() {
                openAnalysisCourseOf(MockReportActivity.this);
            }

            @Override
            public void onCompareTargetClick() {
                PageLauncher.openEDataContrast(activityOf(MockReportActivity.this), 1, examId);
            }
        });
    }

    /**
     * Logs the click and navigates to the analysis course through `loadComparePosition`, despite
     * the name.
     */
    public static void openAnalysisCourseOf(MockReportActivity mockReportActivity) {
        mockReportActivity.loadComparePosition();
    }

    public static Activity activityOf(MockReportActivity mockReportActivity) {
        return mockReportActivity.mActivity;
    }

    /**
     * Returns null, not an empty list, for null or empty input, so `ScoreReport.answerAnalyses`
     * may be null. Otherwise it copies five fields per answer and keeps their order.
     */
    private ArrayList<AnswerAnalysis> convertAnswers(ArrayList<PaperReportAnswer> paperReportAnswers) {
        if (paperReportAnswers == null || paperReportAnswers.size() == 0) {
            return null;
        }
        ArrayList<AnswerAnalysis> result = new ArrayList<>();
        PaperReportAnswer answer;
        AnswerAnalysis analysis;
        for (int i = 0, l = paperReportAnswers.size(); i < l; i++) {
            analysis = new AnswerAnalysis();
            answer = paperReportAnswers.get(i);
            analysis.setForm(answer.getForm());
            analysis.setQuestionNumber(answer.getQuestion_number());
            analysis.setAnswered(answer.getAnswered());
            analysis.setIs_correct(answer.getIs_correct());
            analysis.setIsSigned(answer.getIs_signed());
            result.add(analysis);
        }
        return result;
    }

    @Override
    public void bindReportData() {
        // Returns early on a missing report or an empty block list, without clearing anything, so
        // previously bound data stays on screen.
        if (mockReport == null) {
            return;
        }
        List<PaperReportBlock> paperReportBlocks = mockReport.getPaperReportBlocks();
        if (ListUtils4.isEmpty(paperReportBlocks)) {
            return;
        }
        reportBlocks.clear();
        scoreReports.clear();
        // The summary block takes report-wide totals (score, duration, correct count, objective
        // count, full score) rather than per-section values. Its name means paper overview.
        PaperReportBlock reportBlock = new PaperReportBlock();
        reportBlock.setBlock_name("试卷概况");
        reportBlock.setEnabled_score(mockReport.getEnabled_score());
        reportBlock.setQuestion_pattern(mockReport.getPaper_pattern());
        reportBlock.setDuration(mockReport.getDuration());
        reportBlock.setScore(mockReport.getScore());
        reportBlock.setTotal(mockReport.getTotal_question_num());
        reportBlock.setCorrect_num(mockReport.getCorrect_num());
        reportBlock.setAvg_correct_rate(mockReport.getAvg_correct_rate());
        reportBlock.setObjective_total(mockReport.getObjective_question_num());
        reportBlock.setFull_score(mockReport.getTotal_score());
        reportBlocks.add(reportBlock);
        // Example: server blocks with ids [0, 5, 7] give 3 score reports and 3 header blocks (the
        // summary plus the blocks with ids 5 and 7).
        for (int i = 0, length = paperReportBlocks.size(); i < length; i++) {
            PaperReportBlock paperReportBlock = paperReportBlocks.get(i);
            ScoreReport scoreReport = new ScoreReport();
            scoreReport.title = paperReportBlock.getBlock_name_tiny();
            scoreReport.subTitle = paperReportBlock.getBlock_name();
            scoreReport.answerAnalyses = convertAnswers(paperReportBlock.getPaperReportAnswers());
            scoreReports.add(scoreReport);
            if (paperReportBlock.getBlock_id() != 0) {
                reportBlocks.add(paperReportBlock);
            }
        }
        //绑定报告Block
        blockAdapter.setNewData(scoreReports);
        headerAdapter.setRateType(mockReport.getPaper_pattern());
        // Must run after the loop, because it scans the `reportBlocks` just built.
        boolean show = updatePurchaseStatusView();
        headerAdapter.setShowAllCorrect(show);
        headerAdapter.setScoreGap(mockReport.getAvg_correct_rate());
        headerAdapter.setNewData(reportBlocks);
    }

    @Override
    @NonNull
    public View createHeaderView() {
        View mockHeader = View.inflate(mActivity, R.layout.exercise_report_list_head, null);
        RecyclerView report_card_head = (RecyclerView) mockHeader.findViewById(R.id.report_card_head_view);
        headerAdapter = new PaperReportHeaderAdapter(R.layout.exercise_report_head_objective, reportBlocks, true);
        report_card_head.setLayoutManager(new LinearLayoutManager(mActivity));
        report_card_head.setAdapter(headerAdapter);
        report_card_head.setNestedScrollingEnabled(false);
        return mockHeader;
    }

    /**
     * Returns false as soon as any block of item type 1 or 3 has an average correct rate of 0 or
     * less, and true otherwise. Example: rates 0.6 and 0 on type-1 blocks give false.
     */
    private boolean updatePurchaseStatusView() {
        for (PaperReportBlock paperReportBlock : reportBlocks) {
            if ((paperReportBlock.getItemType() == 1 || paperReportBlock.getItemType() == 3) && paperReportBlock.getAvg_correct_rate() <= 0) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void setupReportViews() {
        if (bottomStyleApplied) {
            return;
        }
        bottomStyleApplied = false;
        // Pattern 2 hides the bottom bar and leaves the single scan button. Its text and the
        // background size depend on whether scoring is enabled (`enabled_score` 0 means not
        // enabled).
        if (mockReport.getPaper_pattern() == 2) {
            tvScanAnalysis.setVisibility(View.VISIBLE);
            llReportBottom.setVisibility(View.GONE);
            if (mockReport.getEnabled_score() == 0) {
                ivReportBg.setBackgroundResource(R.mipmap.icon_report_small_bg);
                tvScanAnalysis.setText(getString(R.string.exercise_all_analysis));
            } else {
                ivReportBg.setBackgroundResource(R.mipmap.icon_report_big_bg);
                tvScanAnalysis.setText(getString(R.string.exercise_see_pigai_detail));
            }
        } else {
            ivReportBg.setBackgroundResource(R.mipmap.icon_report_big_bg);
            llReportBottom.setVisibility(View.VISIBLE);
            tvScanAnalysis.setVisibility(View.GONE);
            // The greyed, disabled state mirrors `jumpToQuestionAnalysis`, which also returns when
            // `wrong_id` is empty.
            if (ListUtils4.isEmpty(mockReport.getWrong_id())) {//没有错题
                tvErrorAnalysis.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
                tvErrorAnalysis.setEnabled(false);
            } else {
                tvErrorAnalysis.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
                tvErrorAnalysis.setEnabled(true);
            }
        }
    }

    private void loadComparePosition() {
        // The click is logged before any checks, so it is recorded even when no navigation
        // follows.
        clickEvent(getString(R.string.exercise_mock_exam_analysis_click));
        if (mockReport != null) {
            List<String> goods_spu_id = mockReport.getGoods_spu_id();
            if (!ListUtils4.isEmpty(goods_spu_id)) {
                try {
                    // ARouter resolves the path to a provider that is cast to
                    // `MockAnalysisCourseService`. Any exception from the lookup, the cast or the
                    // jump is caught and ignored, so the tap then does nothing.
                    MockAnalysisCourseService courseService = (MockAnalysisCourseService) ARouter.getInstance().
                            build("/question/skip/page").navigation();
                    courseService.jumpAnalysisCourse(goods_spu_id);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the download view every time the screen returns to the foreground.
        eDownLoadView.refresh();
    }

    /**
     * @param itemType  true 打开批改解析页
     * @param clickable true 只看错题解析，false 全部解析
     * @param position  起始题目位置
     */
    private void jumpToQuestionAnalysis(boolean itemType, boolean clickable, int position) {
        clickEvent(getString(R.string.old_paper_report_wrong_analysis));
        if (mockReport == null) {
            return;
        }
        // This branch sends no question list; the target page gets `recordSubId`, `paperId` and
        // `mock_id` to identify the paper.
        if (itemType) {
            QuestionAnalysisArgument argument = new QuestionAnalysisArgument();
            argument.setBeginPosition(position);
            argument.setRecordSubId(recordSubId);
            argument.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
            argument.setPaperId(paperId);
            argument.setMock_id(mockReport.getMock_id());
            argument.setQuweiMock(mockReport.getMock_category() == 1);
            // `enabled_type` is set only when non-empty, while `sold_num` is set whenever a
            // purchase status exists.
            if (purchaseStatus != null && !ListUtils4.isEmpty(purchaseStatus.getEnabled_type())) {
                argument.setEnabled_type(purchaseStatus.getEnabled_type());
            }
            if (purchaseStatus != null) {
                argument.setSold_num(purchaseStatus.getSold_num());
            }
            if (!TextUtils.isEmpty(mockReport.getPay_goods_spu_id())) {
                argument.setPay_goods_spu_id(mockReport.getPay_goods_spu_id());
            }
            argument.setManual_correct_id(manualCorrectRecordId);
            argument.setManualCorrectMock(isManualCorrect);
            argument.setManualCorrectOnePaper(true);
            PageLauncher.openMockShenLunAnalysis(mActivity, argument);
        } else {
            QuestionAnalysisArgument argument;
            if (clickable) {
                //获取是否有错题
                if (ListUtils4.isEmpty(mockReport.getWrong_id())) {//没有错题不做任何操作
                    return;
                }
                // Wrong questions take their numbers from their position in `all_id`, so both
                // lists must be filled before the page opens.
                markWrongQuestionNumbers(mockReport);//计算错题的题号
                argument = new QuestionAnalysisArgument();
                argument.setItems(mockReport.getWrong_id());
            } else {//调用全部解析的题目数据
                if (ListUtils4.isEmpty(mockReport.getAll_id())) {
                    return;
                }
                argument = new QuestionAnalysisArgument();
                ScoreReportWrongItem individualAnswer;
                // Numbers the questions 1-based by index. A null entry is skipped but still uses
                // up its number: [a, null, c] becomes 1 and 3.
                for (int i = 0; i < mockReport.getAll_id().size(); i++) {
                    individualAnswer = mockReport.getAll_id().get(i);
                    if (individualAnswer != null) {
                        individualAnswer.setQuestion_number(i + 1);
                    }
                }
                argument.setItems(mockReport.getAll_id());
            }
            // The count is always the size of `all_id`, even when only wrong items are passed. For
            // example, 3 wrong out of 20 questions gives a count of 20.
            argument.setQuestionCount(mockReport.getAll_id().size());
            argument.setPaperId(paperId);//试卷id
            argument.setQuweiMock(mockReport.getMock_category() == 1);
            argument.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
            argument.setBeginPosition(position);
            argument.setMock_id(mockReport.getMock_id());
            argument.setRecordSubId(recordSubId);
            if (purchaseStatus != null && !ListUtils4.isEmpty(purchaseStatus.getEnabled_type())) {
                argument.setEnabled_type(purchaseStatus.getEnabled_type());
            }
            if (purchaseStatus != null) {
                argument.setSold_num(purchaseStatus.getSold_num());
            }
            if (!TextUtils.isEmpty(mockReport.getPay_goods_spu_id())) {
                argument.setPay_goods_spu_id(mockReport.getPay_goods_spu_id());
            }
            argument.setManual_correct_id(manualCorrectRecordId);
            argument.setManualCorrectMock(isManualCorrect);
            // Both branches always mark the launch as a single paper.
            argument.setManualCorrectOnePaper(true);
            PageLauncher.openErrorAnalysis(mActivity, argument);
        }
    }

    /**
     * 按全部题目中的位置给错题赋值题号
     */
    private void markWrongQuestionNumbers(MockReportBean bean) {
        // Nested scan: each wrong item whose `question_id` matches an `all_id` entry gets that
        // entry's 1-based index. With duplicate ids, the last match wins, and wrong items with no
        // match keep their old number. Example: `all_id` [q1, q2, q3] and `wrong_id` [q3] give q3
        // the number 3.
        for (int i = 0; i < bean.getAll_id().size(); i++) {
            ScoreReportWrongItem item = bean.getAll_id().get(i);
            if (item != null && !TextUtils.isEmpty(item.getQuestion_id())) {
                for (int k = 0; k < bean.getWrong_id().size(); k++) {
                    final ScoreReportWrongItem item0 = bean.getWrong_id().get(k);
                    if (item0 != null && item.getQuestion_id().equals(item0.getQuestion_id())) {
                        item0.setQuestion_number(i + 1);
                    }
                }
            }
        }
    }
}
