/*
 * Fills the question-number grid at the bottom of an evaluation report and opens the matching
 * analysis page when a number is tapped. convert styles each cell from the item's status code.
 * openParsePage then reads the owning EvaluateReportActivity's report. For paper_pattern 2 it
 * posts a QuestionReport2ParsePaperEvent and starts EstimateParseActivity; otherwise it renumbers
 * the report's all_id list and hands it to PageLauncher.openErrorAnalysis. Question numbers arrive
 * as 1-based strings and become 0-based indexes into all_id.
 */
package com.dalrotia.practice.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.activity.evaluate.EstimateParseActivity;
import com.dalrotia.practice.activity.evaluate.EvaluateReportActivity;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.evaluate.EvaluateReportResponse;
import com.dalrotia.practice.event.evaluate.QuestionReport2ParsePaperEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.ListUtils4;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;

/**
 * 描述：按试题顺序分析report page bottom section
 */

public class TestReportAnalysisAdapter extends BaseQuickAdapter<AnswerAnalysis, TestReportAnalysisAdapter.IndexViewHolder> {

    /**
     * Source of the report read on each tap and the context passed to openErrorAnalysis; while it
     * or its report is null, taps do nothing.
     */
    public EvaluateReportActivity activity;

    public TestReportAnalysisAdapter(int layoutResId, @Nullable ArrayList<AnswerAnalysis> data, EvaluateReportActivity reportActivity) {
        super(layoutResId, data);
        this.activity = reportActivity;
    }

    @Override
    public void convert(IndexViewHolder helper, final AnswerAnalysis item) {
        // Null entries are skipped, so a reused cell keeps whatever text, style and click listener
        // it had before.
        if (item == null) {
            return;
        }

        // 0:未做 1:未做标记 2:已做  3:已做标记  4:已做正确    5:已做正确标记  6:已做错误  7:已做错误标记
        helper.indexText.setText(item.getQuestionNumber());
        // Even codes hide the red flag and odd codes show it. Each pair then picks the look: 0–1
        // grey text on the undone background, 2–3 main color on the done background, 4–5 the
        // correct background, 6–7 the incorrect background. Any other code leaves the previous
        // style in place.
        if (item.getStatus() == 0) {
            helper.indexText.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.exercise_c7d829a));
            helper.indexText.setBackground(helper.itemView.getContext().getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
            helper.redFlag.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            helper.indexText.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.exercise_c7d829a));
            helper.indexText.setBackground(helper.itemView.getContext().getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
            helper.redFlag.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 2) {
            helper.indexText.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.skin_main_color));
            helper.indexText.setBackground(helper.itemView.getContext().getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
            helper.redFlag.setVisibility(View.GONE);
        } else if (item.getStatus() == 3) {
            helper.indexText.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.skin_main_color));
            helper.indexText.setBackground(helper.itemView.getContext().getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
            helper.redFlag.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 4) {
            helper.indexText.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.skin_main_color));
            helper.indexText.setBackground(helper.itemView.getContext().getResources().getDrawable(R.mipmap.bg_answer_analysis_do_correct));
            helper.redFlag.setVisibility(View.GONE);
        } else if (item.getStatus() == 5) {
            helper.indexText.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.skin_main_color));
            helper.indexText.setBackground(helper.itemView.getContext().getResources().getDrawable(R.mipmap.bg_answer_analysis_do_correct));
            helper.redFlag.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 6) {
            helper.indexText.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.skin_main_color));
            helper.indexText.setBackground(helper.itemView.getContext().getResources().getDrawable(R.mipmap.bg_answer_analysis_do_incorrect));
            helper.redFlag.setVisibility(View.GONE);
        } else if (item.getStatus() == 7) {
            helper.indexText.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.skin_main_color));
            helper.indexText.setBackground(helper.itemView.getContext().getResources().getDrawable(R.mipmap.bg_answer_analysis_do_incorrect));
            helper.redFlag.setVisibility(View.VISIBLE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openParsePage(item);
            }
        });
    }

    /**
     * 进入试题解析页面
     */
    private void openParsePage(AnswerAnalysis answerAnalysis) {

        // With no report loaded yet, the tap is ignored.
        if (activity != null && activity.report != null) {
            if(activity.report.getPaper_pattern()==2){//估分
                String strNum = answerAnalysis.getQuestionNumber();
                int questNumFromAnswer = 0;
                try {
                    // Example: "5" gives index 4; a non-numeric string leaves the index at 0, so
                    // the first question is opened.
                    questNumFromAnswer = Integer.parseInt(strNum) - 1; // starting from 1
                } catch (Exception e) {

                }
                // An empty all_id, or an index outside it (for example "0" giving -1), stops here
                // before any event is posted or page opened.
                if (ListUtils4.isEmpty(activity.report.getAll_id()) || questNumFromAnswer < 0
                        || questNumFromAnswer >= activity.report.getAll_id().size()) {
                    return;
                }
                String current_question_id=activity.report.getAll_id().get(questNumFromAnswer).getQuestion_id();
                String current_record_id=activity.report.getAll_id().get(questNumFromAnswer).getRecord_id();
                QuestionReport2ParsePaperEvent cpet=new QuestionReport2ParsePaperEvent();
                cpet.setPosition(questNumFromAnswer);
                cpet.setQuestionId(current_question_id);
                cpet.setRecordId(current_record_id);
                // The event is posted before the activity is started and carries the same index
                // and ids that go into the extras.
                EventBus.getDefault().post(cpet);
                Intent intent = new Intent(mContext, EstimateParseActivity.class);
                Bundle mbd=new Bundle();
                // paper_id is taken from the shared PracticeRecordStore rather than the report;
                // position is the 0-based index.
                mbd.putString("paper_id", PracticeRecordStore.getInstance().getExamId());
                mbd.putString("record_id",current_record_id);
                mbd.putInt("position",questNumFromAnswer*1);
                intent.putExtras(mbd);
                mContext.startActivity(intent);
            }else{

                String strNum = answerAnalysis.getQuestionNumber();
                int questNumFromAnswer = 0;
                try {
                    // Same 1-based to 0-based conversion as above; on this path the index only
                    // becomes the begin position.
                    questNumFromAnswer = Integer.parseInt(strNum) - 1; // starting from 1
                } catch (Exception e) {

                }
                QuestionAnalysisArgument argument = new QuestionAnalysisArgument();
                if(ListUtils4.isEmpty(activity.report.getAll_id())) {
                    return;
                }
                // Rewrites question_number in place on the report's own items so the n-th entry is
                // numbered n (index 0 becomes 1); null entries are left unchanged and still passed
                // on.
                for(int i=0;i<activity.report.getAll_id().size();i++) {
                    ScoreReportWrongItem scoreReportWrongItem = activity.report.getAll_id().get(i);
                    if(null != scoreReportWrongItem) {
                        scoreReportWrongItem.setQuestion_number(i+1);// RR starts from 1, index starts from 0
                    }
                }
                // The argument carries the whole list, its size and the tapped index, marked with
                // the evaluation origin, evaluate set and the mock flag cleared.
                argument.setItems(activity.report.getAll_id());
                argument.setOrigin(PaperOrigin.EVALUATE.getValue());
                argument.setBeginPosition(questNumFromAnswer);
                argument.setQuweiMock(false);
                argument.setEvaluate(true);
                argument.setQuestionCount(activity.report.getAll_id().size());
                PageLauncher.openErrorAnalysis(activity, argument);

            }

        }

    }

    /**
     * Inner holder binding the number text and the flag icon that marks a question.
     */
    public class IndexViewHolder extends BaseViewHolder {

        public TextView indexText;
        public ImageView redFlag;

        public IndexViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.index);
            redFlag = (ImageView) itemView.findViewById(R.id.red_flag);
        }
    }
}
