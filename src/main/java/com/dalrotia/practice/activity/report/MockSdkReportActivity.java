/*
 * Shows a mock-exam report screen on top of the base report activity. Once the report bean is
 * loaded, onReportLoaded turns its blocks into two lists: header rows with a leading summary
 * block, and per-block score rows. Each list is held by a field and shared with the adapter made
 * in createHeaderView or createAdapter. So those two factory methods must run before the report
 * arrives. Bottom buttons, header links and block-row taps all go through onAnalysisClick. That
 * method numbers the question items and opens one of two analysis pages with a
 * QuestionAnalysisArgument.
 */
package com.dalrotia.practice.activity.report;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.report.MockSdkReportBlockAdapter;
import com.dalrotia.practice.adapter.report.PaperReportHeaderSdkAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.MockReportBean;
import com.dalrotia.practice.bean.PaperReportAnswer;
import com.dalrotia.practice.bean.PaperReportBlock;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReport;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.widget.MockObjectiveReportSdkHeader;
import com.dalrotia.router.MockAnalysisCourseService;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.PageLauncher;

/**
 * 模考报告，基于BaseMockSdkReportActivity
 *
 */
public class MockSdkReportActivity extends BaseMockSdkReportActivity {

    /**
     * Backing list for reportHeaderAdapter, which receives this same object in createHeaderView.
     * onReportLoaded clears and refills it in place, so the adapter and this field keep pointing
     * at one list.
     */
    public List<PaperReportBlock> headerBlocks = new ArrayList<>();
    public PaperReportHeaderSdkAdapter reportHeaderAdapter;
    /**
     * One entry per report block, shared with blockAdapter from createAdapter. It is cleared and
     * refilled on each load rather than replaced.
     */
    public ArrayList<ScoreReport> scoreReports = new ArrayList<>();
    public MockSdkReportBlockAdapter blockAdapter;
    /**
     * Checked at the top of bindReportData. A true value skips all button and background binding.
     */
    public boolean isBound = false;
    public RelativeLayout commentEntryLayout;


    /**
     * Wires the three bottom buttons to onAnalysisClick, each starting at position 0. The
     * wrong-answer button sets wrongOnly. The full-analysis and scan buttons differ only in
     * scanMode, which decides which analysis page opens.
     */
    @Override
    public void initListener() {
        super.initListener();
        tvErrorAnalysis.setOnClickListener(view -> onAnalysisClick(false, true, 0));
        tvAllAnalysis.setOnClickListener(view -> onAnalysisClick(false, false, 0));
        tvScanAnalysis.setOnClickListener(view -> onAnalysisClick(true, false, 0));

        mockReportHeader.setHeadClickListener(new MockObjectiveReportSdkHeader.HeadClickListener() {

            @Override
            public void onParseCourseClick() {
                startAnalysisCourse();
            }

            @Override
            public void onCompareTargetClick() {
                //对标
                PageLauncher.openEDataContrast(mActivity, 1, examId);
            }
        });
    }

    /**
     * Logs the click before any checks, so taps are counted even when nothing opens. It then
     * passes the report's goods SPU ids to the MockAnalysisCourseService found at the router path.
     * A null report or an empty id list ends the call quietly.
     */
    private void startAnalysisCourse() {
        clickEvent(getString(R.string.exercise_mock_exam_analysis_click));
        if (mockReport == null) {
            return;
        }
        List<String> ids = mockReport.getGoods_spu_id();
        if (ListUtils4.isEmpty(ids)) {
            return;
        }
        // Any exception from the route lookup, the cast to MockAnalysisCourseService or the jump
        // itself is printed and swallowed. A failure leaves the user on the report.
        try {
            ((MockAnalysisCourseService) ARouter.getInstance()
                    .build("/question/skip/page").navigation()).jumpAnalysisCourse(ids);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Rebuilds both lists from the loaded report, then sets visibility for the comment entry and
     * the teacher-correcting view. It reads reportHeaderAdapter, blockAdapter and
     * commentEntryLayout, so createHeaderView and createAdapter must already have run. With no
     * blocks, both lists keep their old contents; only the visibility rules still run.
     */
    @Override
    public void onReportLoaded() {
        if (mockReport == null) {
            return;
        }
        boolean isZuoyeFinish = mockReport.isZuoyeCorrectStatusFinish();
        List<PaperReportBlock> blocks = mockReport.getPaperReportBlocks();
        if (!ListUtils4.isEmpty(blocks)) {
            headerBlocks.clear();
            scoreReports.clear();
            // The first header row is a summary block made here from report-level totals (score,
            // duration, correct count, full score and so on), not one of the report's own blocks.
            PaperReportBlock parent = new PaperReportBlock();
            parent.setBlock_name("试卷概况");
            parent.setEnabled_score(mockReport.getEnabled_score());
            parent.setQuestion_pattern(mockReport.getPaper_pattern());
            parent.setDuration(mockReport.getDuration());
            parent.setScore(mockReport.getScore());
            parent.setTotal(mockReport.getTotal_question_num());
            parent.setCorrect_num(mockReport.getCorrect_num());
            parent.setAvg_correct_rate(mockReport.getAvg_correct_rate());
            parent.setObjective_total(mockReport.getObjective_question_num());
            parent.setFull_score(mockReport.getTotal_score());
            headerBlocks.add(parent);

            int size = blocks.size();
            // Every block gets a ScoreReport row, but a block with id 0 is left out of the header
            // list. For example, blocks with ids 0, 11 and 12 give three score rows and three
            // header rows: the summary plus blocks 11 and 12.
            for (int i = 0; i < size; i++) {
                PaperReportBlock block = blocks.get(i);
                ScoreReport scoreReport = new ScoreReport();
                scoreReport.title = block.getBlock_name_tiny();
                scoreReport.subTitle = block.getBlock_name();
                scoreReport.showComment = block.is_show_zuoye_dianping();
                scoreReport.answerAnalyses = toAnswerAnalyses(block.getPaperReportAnswers());
                scoreReport.paperBlockId = block.getBlock_id();
                scoreReports.add(scoreReport);
                if (block.getBlock_id() != 0) {
                    headerBlocks.add(block);
                }
            }
            blockAdapter.setNewData(scoreReports);
            reportHeaderAdapter.setReportMode(mockReport.getPaper_pattern());
            // Must run after the loop, because it scans the header rows filled above.
            boolean showAllCorrect = refreshPurchaseView();
            reportHeaderAdapter.setChoiceEnabled(showAllCorrect);
            reportHeaderAdapter.setOffset(mockReport.getAvg_correct_rate());
            reportHeaderAdapter.setNewData(headerBlocks);
        }
        // The comment entry is shown only when the global flag is set and the report has at least
        // one block. Without blocks there is no content for the comment dialog.
        if (mockReport.is_show_global_zuoye_dianping() && !ListUtils4.isEmpty(blocks)) {
            commentEntryLayout.setVisibility(View.VISIBLE);
        } else {
            commentEntryLayout.setVisibility(View.GONE);
        }
        // The teacher-correcting view is visible only when all three hold: correction is not
        // finished, manual_correct_type is not 1, and paper_pattern is not 1. Every other
        // combination hides it.
        if (!isZuoyeFinish && mockReport.getManual_correct_type() != 1) {
            if (mockReport.getPaper_pattern() != 1) {
                teacherCorrecting.setVisibility(View.VISIBLE);
            } else {
                teacherCorrecting.setVisibility(View.GONE);
            }
        } else {
            teacherCorrecting.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the list header and assigns reportHeaderAdapter and commentEntryLayout, which
     * onReportLoaded uses later. The comment entry gets a first visibility from the global flag if
     * a report is already present. onReportLoaded sets it again once blocks are known.
     */
    @NonNull
    @Override
    public View createHeaderView() {
        View header = View.inflate(mActivity, R.layout.exercise_report_list_head, null);
        RecyclerView headRv = header.findViewById(R.id.report_card_head_view);
        reportHeaderAdapter = new PaperReportHeaderSdkAdapter(R.layout.exercise_report_head_objective_sdk, headerBlocks, true);
        commentEntryLayout = header.findViewById(R.id.rl_to_comment);
        if (mockReport != null) {
            commentEntryLayout.setVisibility(mockReport.is_show_global_zuoye_dianping() ? View.VISIBLE : View.GONE);
        } else {
            commentEntryLayout.setVisibility(View.GONE);
        }
        commentEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });
        headRv.setLayoutManager(new LinearLayoutManager(mActivity));
        headRv.setAdapter(reportHeaderAdapter);
        // Nested scrolling is turned off so the inner header list moves with the outer report list
        // instead of scrolling on its own.
        headRv.setNestedScrollingEnabled(false);
        return header;
    }

    /**
     * Logs the click before the null check, so every tap is recorded. scanMode picks
     * launchMockAnalysisSaved; otherwise launchMockAnalysis opens. wrongOnly and position are
     * passed through unchanged.
     */
    private void onAnalysisClick(boolean scanMode, boolean wrongOnly, int position) {
        clickEvent(getString(R.string.old_paper_report_wrong_analysis));
        if (mockReport == null) {
            return;
        }
        if (scanMode) {
            launchMockAnalysisSaved(wrongOnly, position);
        } else {
            launchMockAnalysis(wrongOnly, position);
        }
    }

    /**
     * Sets up the bottom area from paper_pattern. Pattern 2 shows only the scan button: it gets
     * the small background and the full-analysis label when enabled_score is 0, and the big
     * background with the grading-detail label otherwise. Any other pattern shows the bottom bar.
     * There the wrong-answer button is greyed and disabled when wrong_id is empty.
     */
    @Override
    public void bindReportData() {
        if (isBound) {
            return;
        }
        isBound = false;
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
            if (ListUtils4.isEmpty(mockReport.getWrong_id())) {
                tvErrorAnalysis.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
                tvErrorAnalysis.setEnabled(false);
            } else {
                tvErrorAnalysis.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
                tvErrorAnalysis.setEnabled(true);
            }
        }
    }

    /**
     * Creates blockAdapter over the shared scoreReports list. A row tap opens analysis at that
     * row's position. Pattern 2 reports use scan mode, and all others use the full analysis page.
     */
    @NonNull
    @Override
    public BaseQuickAdapter createAdapter() {
        blockAdapter =
                new MockSdkReportBlockAdapter(R.layout.exercise_report_block_item_sdk, scoreReports, recordSubId);
        blockAdapter.setListener(position -> {
            if (mockReport == null) {
                return;
            }
            if (mockReport.getPaper_pattern() == 2) {
                onAnalysisClick(true, false, position);
            } else {
                onAnalysisClick(false, false, position);
            }
        });
        return blockAdapter;
    }

    /**
     * Builds the argument for the error-analysis page. In wrong-only mode it needs a non-empty
     * wrong_id list, numbers those items by their place in all_id, and passes them. Otherwise it
     * numbers all_id items 1..n in order and passes them. The question count is the size of all_id
     * in both modes.
     */
    private void launchMockAnalysis(boolean wrongOnly, int position) {
        QuestionAnalysisArgument argument;
        if (wrongOnly) {
            if (ListUtils4.isEmpty(mockReport.getWrong_id())) {
                return;
            }
            markQuestionNumbers(mockReport);
            argument = new QuestionAnalysisArgument();
            argument.setItems(mockReport.getWrong_id());
        } else {
            if (ListUtils4.isEmpty(mockReport.getAll_id())) {
                return;
            }
            argument = new QuestionAnalysisArgument();
            for (int i = 0; i < mockReport.getAll_id().size(); i++) {
                ScoreReportWrongItem item = mockReport.getAll_id().get(i);
                if (item != null) {
                    item.setQuestion_number(i + 1);
                }
            }
            argument.setItems(mockReport.getAll_id());
        }
        argument.setQuestionCount(mockReport.getAll_id().size());
        argument.setPaperId(paperId);
        argument.setQuweiMock(mockReport.getMock_category() == 1);
        argument.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
        argument.setBeginPosition(position);
        argument.setMock_id(mockReport.getMock_id());
        argument.setMock_unit_id(mockUnitId);
        argument.setRecordSubId(recordSubId);
        // Purchase fields are copied only when present. Enabled types are set only when the list
        // is non-empty, sold count whenever purchaseStatus exists, and the pay SPU id only when it
        // is non-blank.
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
        argument.setCorrectStatus(mockReport.getZuoye_correct_status());
        PageLauncher.openErrorAnalysisSdk(mActivity, argument);
    }


    /**
     * Copies form, question number, answered, correct and signed flags from each report answer
     * into a new AnswerAnalysis. A null or empty input gives null rather than an empty list, so
     * the row adapter sees null for blocks with no answers.
     */
    private ArrayList<AnswerAnalysis> toAnswerAnalyses(ArrayList<PaperReportAnswer> answers) {
        if (answers == null || answers.size() == 0) {
            return null;
        } else {
            ArrayList<AnswerAnalysis> list = new ArrayList<>();
            int size = answers.size();
            for (int i = 0; i < size; i++) {
                AnswerAnalysis answerAnalysis = new AnswerAnalysis();
                PaperReportAnswer answer = answers.get(i);
                answerAnalysis.setForm(answer.getForm());
                answerAnalysis.setQuestionNumber(answer.getQuestion_number());
                answerAnalysis.setAnswered(answer.getAnswered());
                answerAnalysis.setIs_correct(answer.getIs_correct());
                answerAnalysis.setIsSigned(answer.getIs_signed());
                list.add(answerAnalysis);
            }
            return list;
        }
    }

    /**
     * Returns true only if no header row of item type 1 or 3 has an average correct rate of 0 or
     * below. It stops at the first such row. Rows of other types are ignored, and an empty list
     * gives true.
     */
    private boolean refreshPurchaseView() {
        boolean allBlocksHaveData = true;
        for (PaperReportBlock headerBlock : headerBlocks) {
            if (headerBlock.getItemType() == 1
                    || headerBlock.getItemType() == 3) {
                boolean noData = headerBlock.getAvg_correct_rate() <= 0;
                if (noData) {
                    allBlocksHaveData = false;
                    break;
                }
            }
        }
        return allBlocksHaveData;
    }


    /**
     * Refreshes the download view on every return to the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        eDownLoadView.refresh();
    }

    /**
     * Same item selection and numbering as launchMockAnalysis, but it opens the mock essay
     * analysis page. It does not set a question count, and it also passes whether correction is
     * finished. It calls updateReportTitle before the argument is complete.
     */
    private void launchMockAnalysisSaved(boolean wrongOnly, int position) {
        QuestionAnalysisArgument argument;
        if (wrongOnly) {
            if (ListUtils4.isEmpty(mockReport.getWrong_id())) {
                return;
            }
            markQuestionNumbers(mockReport);
            argument = new QuestionAnalysisArgument();
            argument.setItems(mockReport.getWrong_id());
        } else {
            if (ListUtils4.isEmpty(mockReport.getAll_id())) {
                return;
            }
            argument = new QuestionAnalysisArgument();
            for (int i = 0; i < mockReport.getAll_id().size(); i++) {
                ScoreReportWrongItem item = mockReport.getAll_id().get(i);
                if (item != null) {
                    item.setQuestion_number(i + 1);
                }
            }
            argument.setItems(mockReport.getAll_id());
        }
        argument.setBeginPosition(position);
        argument.setRecordSubId(recordSubId);
        argument.setOrigin(PaperOrigin.MOCK_EXAM.getValue());
        argument.setPaperId(paperId);
        argument.setMock_id(mockReport.getMock_id());
        argument.setMock_unit_id(mockUnitId);
        argument.setQuweiMock(mockReport.getMock_category() == 1);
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
        argument.setZuoyeCorrectStatusFinish(mockReport.isZuoyeCorrectStatusFinish());
        updateReportTitle();
        argument.setManualCorrectOnePaper(true);
        argument.setCorrectStatus(mockReport.getZuoye_correct_status());
        PageLauncher.openMockShenLunAnalysisSdk(mActivity, argument);
    }


    /**
     * Gives each wrong item the 1-based position of the all_id entry with the same question id.
     * For example, all_id [q7, q9, q12] and wrong_id [q9] gives q9 the number 2. All_id entries
     * that are null or have a blank id are skipped. If an id repeats in all_id, the last match
     * wins.
     */
    private void markQuestionNumbers(MockReportBean mockReport) {
        for (int i = 0; i < mockReport.getAll_id().size(); i++) {
            ScoreReportWrongItem all = mockReport.getAll_id().get(i);
            if (all == null || TextUtils.isEmpty(all.getQuestion_id())) {
                continue;
            }
            for (int j = 0; j < mockReport.getWrong_id().size(); j++) {
                ScoreReportWrongItem wrong = mockReport.getWrong_id().get(j);
                if (wrong != null && all.getQuestion_id().equals(wrong.getQuestion_id())) {
                    wrong.setQuestion_number(i + 1);
                }
            }
        }
    }


}
