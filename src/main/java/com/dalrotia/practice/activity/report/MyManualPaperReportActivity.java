/*
 * Shows a self-assembled paper report on top of the base manual-paper report activity.
 * onReportBound turns the report's blocks into header rows and score rows. Those lists are shared
 * with adapters from createHeaderView and createAdapter, which must therefore run first.
 * onReportLoaded sets the bottom buttons from paper_pattern. Every button and block-row tap opens
 * the error-analysis page through onAnalysisClick, with PAPER as the origin.
 */
package com.dalrotia.practice.activity.report;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.report.PaperReportBlockAdapter;
import com.dalrotia.practice.adapter.report.PaperReportHeaderAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.MyManualReportBean;
import com.dalrotia.practice.bean.PaperReportAnswer;
import com.dalrotia.practice.bean.PaperReportBlock;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReport;
import com.dalrotia.practice.bean.ScoreReportWrongItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.PageLauncher;

/**
 * 组卷报告，基于BaseMyManualPaperReportActivity
 *
 */

public class MyManualPaperReportActivity extends BaseMyManualPaperReportActivity {

    /**
     * Shared with headerAdapter, which receives this same list in createHeaderView. It is refilled
     * in place on each bind.
     */
    public List<PaperReportBlock> headerBlocks = new ArrayList<>();
    public PaperReportHeaderAdapter headerAdapter;
    /**
     * Shared with blockAdapter from createAdapter, with one entry per report block.
     */
    public ArrayList<ScoreReport> scoreReports = new ArrayList<>();

    public PaperReportBlockAdapter blockAdapter;

    /**
     * When true, onReportLoaded returns before binding any buttons.
     */
    public boolean isBound = false;


    /**
     * All three buttons go through onAnalysisClick starting at position 0. Only the wrong-answer
     * button restricts the items to wrong answers.
     */
    @Override
    public void initListener() {
        super.initListener();
        tvErrorAnalysis.setOnClickListener(view -> onAnalysisClick(false, true, 0));
        tvAllAnalysis.setOnClickListener(view -> onAnalysisClick(false, false, 0));
        tvScanAnalysis.setOnClickListener(view -> onAnalysisClick(true, false, 0));
    }


    /**
     * Needs headerAdapter and blockAdapter to exist. It clears both lists, adds a summary row
     * built from report-level totals, then adds a score row for every block. Only blocks with a
     * non-zero id go into the header. If there are no blocks, nothing is cleared and the adapters
     * keep their old data.
     */
    @Override
    public void onReportBound() {
        if (reportBean == null) {
            return;
        }
        List<PaperReportBlock> blocks = reportBean.getPaperReportBlocks();
        if (!ListUtils4.isEmpty(blocks)) {
            headerBlocks.clear();
            scoreReports.clear();
            PaperReportBlock parent = new PaperReportBlock();
            parent.setBlock_name("试卷概况");
            parent.setEnabled_score(reportBean.getEnabled_score());
            parent.setQuestion_pattern(reportBean.getPaper_pattern());
            parent.setDuration(reportBean.getDuration());
            parent.setScore(reportBean.getScore());
            parent.setTotal(reportBean.getTotal_question_num());
            parent.setCorrect_num(reportBean.getCorrect_num());
            parent.setAvg_correct_rate(reportBean.getAvg_correct_rate());
            parent.setObjective_total(reportBean.getObjective_question_num());
            parent.setFull_score(reportBean.getTotal_score());
            headerBlocks.add(parent);

            int size = blocks.size();
            for (int i = 0; i < size; i++) {
                PaperReportBlock block = blocks.get(i);
                ScoreReport scoreReport = new ScoreReport();
                scoreReport.title = block.getBlock_name_tiny();
                scoreReport.subTitle = block.getBlock_name();
                scoreReport.answerAnalyses = toAnswerAnalyses(block.getPaperReportAnswers());
                scoreReports.add(scoreReport);
                if (block.getBlock_id() != 0) {
                    headerBlocks.add(block);
                }
            }
            blockAdapter.setNewData(scoreReports);
            headerAdapter.setRateType(reportBean.getPaper_pattern());
            // Must follow the loop, since it reads the header rows just filled.
            boolean showAllCorrect = allBlocksUnscored();
            headerAdapter.setShowAllCorrect(showAllCorrect);
            headerAdapter.setScoreGap(reportBean.getAvg_correct_rate());
            headerAdapter.setNewData(headerBlocks);
        }
    }

    /**
     * Creates headerAdapter over the shared headerBlocks list. Nested scrolling is off so the
     * header moves with the outer list.
     */
    @NonNull
    @Override
    public View createHeaderView() {
        View header = View.inflate(mActivity, R.layout.exercise_report_list_head, null);
        RecyclerView headRv = header.findViewById(R.id.report_card_head_view);
        headerAdapter = new PaperReportHeaderAdapter(R.layout.exercise_report_head_objective, headerBlocks, true);
        headRv.setLayoutManager(new LinearLayoutManager(mActivity));
        headRv.setAdapter(headerAdapter);
        headRv.setNestedScrollingEnabled(false);
        return header;
    }

    /**
     * Pattern 2 shows only the scan button, with the small background and full-analysis label when
     * enabled_score is 0, and the big ones otherwise. Any other pattern shows the bottom bar, and
     * disables and greys the wrong-answer button when wrong_id is empty.
     */
    @Override
    public void onReportLoaded() {
        if (isBound) {
            return;
        }
        isBound = false;
        if (reportBean.getPaper_pattern() == 2) {
            tvScanAnalysis.setVisibility(View.VISIBLE);
            llReportBottom.setVisibility(View.GONE);
            if (reportBean.getEnabled_score() == 0) {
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
            if(ListUtils4.isEmpty(reportBean.getWrong_id())){
                tvErrorAnalysis.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
                tvErrorAnalysis.setEnabled(false);
            }else{
                tvErrorAnalysis.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
                tvErrorAnalysis.setEnabled(true);
            }
        }
    }

    /**
     * A tap on a block row opens analysis at that row's position, with scan mode chosen when
     * paper_pattern is 2.
     */
    @NonNull
    @Override
    public BaseQuickAdapter createAdapter() {
        blockAdapter =
                new PaperReportBlockAdapter(R.layout.exercise_report_block_item, scoreReports, recordSubId);
        blockAdapter.setListener(position -> {
            if (reportBean == null) {
                return;
            }
            if (reportBean.getPaper_pattern() == 2) {
                onAnalysisClick(true, false, position);
            } else {
                onAnalysisClick(false, false, position);
            }
        });
        return blockAdapter;
    }


    /**
     * Picks the items and opens the error-analysis page. Wrong-only needs a non-empty wrong_id and
     * numbers those items by their place in all_id. Otherwise all_id items are numbered 1..n. The
     * question count is always the size of all_id, and the manual-correct flags are always set to
     * true.
     */
    private void onAnalysisClick(boolean scanMode, boolean wrongOnly, int position) {
        if (reportBean == null) {
            return;
        }
        QuestionAnalysisArgument argument;
        if (wrongOnly) {
            if (ListUtils4.isEmpty(reportBean.getWrong_id())) {
                return;
            }
            markQuestionNumbers(reportBean);
            argument = new QuestionAnalysisArgument();
            argument.setItems(reportBean.getWrong_id());
        } else {
            if (ListUtils4.isEmpty(reportBean.getAll_id())) {
                return;
            }
            argument = new QuestionAnalysisArgument();
            for (int i = 0; i < reportBean.getAll_id().size(); i++) {
                ScoreReportWrongItem item = reportBean.getAll_id().get(i);
                if (item != null) {
                    item.setQuestion_number(i + 1);
                }
            }
            argument.setItems(reportBean.getAll_id());
        }
        argument.setQuestionCount(reportBean.getAll_id().size());
        argument.setPaperId(paperId);
        argument.setOrigin(PaperOrigin.PAPER.getValue());
        argument.setBeginPosition(position);
        argument.setRecordSubId(recordSubId);
        argument.setManual_correct_id(manualCorrectRecordId);
        argument.setManualCorrectMock(true);
        argument.setManualCorrectOnePaper(true);
        PageLauncher.openErrorAnalysis(mActivity, argument);
    }

    /**
     * Copies five answer fields into new AnswerAnalysis objects. It returns null, not an empty
     * list, when the input is null or empty.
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
     * Despite its name, it returns true only when every header row of item type 1 or 3 has an
     * average correct rate above 0. It returns false at the first row at or below 0, and true for
     * an empty list.
     */
    private boolean allBlocksUnscored() {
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


    @Override
    public void onResume() {
        super.onResume();
        eDownLoadView.refresh();
    }

    /**
     * Sets each wrong item's number to the 1-based index of the all_id entry that shares its
     * question id. For example, all_id [a, b, c] and wrong [c] gives c the number 3. Null or
     * blank-id entries in all_id are skipped.
     */
    private void markQuestionNumbers(MyManualReportBean mockReport) {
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
