/*
 * A report header card that fills a score summary from one EvaluateReportResponse. The
 * constructors inflate the layout into this FrameLayout and cache its views; setHeadData then
 * writes the title, the average and highest scores, the defeat rate, the rank, the user score over
 * the total and the comparison group, and uses the paper pattern to choose which score rows
 * appear.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.evaluate.EvaluateReportResponse;
import com.dalrotia.view.widget.ImpactTextView;
import com.dalrotia.view.widget.ShapeTextView;
import com.ui.libui.ScoreView;

import unnamed.NumberUtils;

/**
 * Description:  综合测评报告卡片
 */

public class EvaluateCompositeReportCard extends FrameLayout {

    /**
     * Its text switches between the correct count label and the objective score label, depending
     * on the paper pattern.
     */
    public TextView objectiveLabel;
    public TextView objectiveScore;
    public TextView objectiveTotal;
    public TextView subjectiveScore;
    public TextView subjectiveTotal;
    public TextView reportTitle;
    public ImpactTextView averageScore;
    public ImpactTextView maxScore;
    public ImpactTextView defeatRate;
    public ShapeTextView rankView;
    public TextView totalScore;
    public ScoreView reportScore;
    /**
     * Kept for the string lookups in setHeadData.
     */
    public Context context;
    public TextView compareTarget;
    public LinearLayout objectiveLayout;
    public LinearLayout subjectiveLayout;
    public RelativeLayout totalScoreLayout;


    /**
     * Each constructor delegates down to the three-argument one, so initViews runs exactly once.
     */
    public EvaluateCompositeReportCard(Context context) {
        this(context, null);
    }

    public EvaluateCompositeReportCard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluateCompositeReportCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }




    private void initViews(Context context) {
        // Passing this as root attaches the inflated layout directly, so the returned view is this
        // card.
        View view = View.inflate(context, R.layout.exercise_layout_test_report_card, this);
        objectiveLabel = view.findViewById(R.id.text_score_objectives);
        objectiveScore = view.findViewById(R.id.tv_score_objectives);
        objectiveTotal = view.findViewById(R.id.tv_score_objectives_total);
        subjectiveScore = view.findViewById(R.id.tv_score_subjectivity);
        subjectiveTotal = view.findViewById(R.id.tv_score_subjectivity_total);
        reportTitle = view.findViewById(R.id.tv_report_title);
        averageScore = view.findViewById(R.id.tv_average_score);
        maxScore = view.findViewById(R.id.tv_max_score);
        defeatRate = view.findViewById(R.id.tv_defeat_rate);
        rankView = view.findViewById(R.id.tv_rank);
        totalScore = view.findViewById(R.id.tv_total_score);
        reportScore = view.findViewById(R.id.tv_report_score);
        compareTarget = view.findViewById(R.id.compare_target);
        objectiveLayout = view.findViewById(R.id.ll_score_objectives);
        subjectiveLayout = view.findViewById(R.id.ll_score_subjectivity);
        totalScoreLayout = view.findViewById(R.id.rl_total_score);
    }

    /**
     * Call only after construction and with a non-null response; every field is rewritten on each
     * call except compareTarget, which keeps earlier text if no branch sets it.
     */
    public void setHeadData(EvaluateReportResponse evaluateReportResponse) {
        reportTitle.setText(evaluateReportResponse.getTitle());
        averageScore.setText(context.getString(R.string.exercise_average_score, NumberUtils.formatScore(evaluateReportResponse.getAvg_score())));
        maxScore.setText(context.getString(R.string.exercise_highest_score, NumberUtils.formatScore(evaluateReportResponse.getMax_score())));
        String defeat = evaluateReportResponse.getDefeat();
        // An empty defeat value falls back to a fixed resource string instead of a blank.
        if (!TextUtils.isEmpty(defeat))
            defeatRate.setText(defeat);
        else defeatRate.setText(context.getString(R.string.exercise_defeat_rate_100_percent_style2));
        rankView.setText(evaluateReportResponse.getRank());
        reportScore.setText(NumberUtils.formatScore(evaluateReportResponse.getUser_score()));
        // The total is prefixed with a slash, so a total of 100 shows as "/100" next to the user
        // score.
        String leftGradeText = "/" + evaluateReportResponse.getTotal_score();
        totalScore.setText(leftGradeText);
        String isPositionStr = String.valueOf(evaluateReportResponse.getIs_position());
        // Only the exact string "1" picks the job-position comparison text; otherwise the exam
        // name is used if present.
        if (!TextUtils.isEmpty(isPositionStr) && "1".equals(isPositionStr)) {
            compareTarget.setText(context.getString(R.string.exercise_as_job_info_student));
            compareTarget.requestLayout();
        } else if (evaluateReportResponse.getExaminfo() != null) {
            String examName = evaluateReportResponse.getExaminfo().getName();
            if (!TextUtils.isEmpty(examName)) {
                // The exam name is turned into a group of test takers, so "联考考试" becomes "联考考生";
                // replace changes every occurrence.
                if (examName.contains("考试")) {
                    examName = examName.replace("考试", "考生");
                }
                compareTarget.setText(examName);
                compareTarget.requestLayout();
            }
        }

        // 试卷类型  1客观   3主客观
        int paperPattern = evaluateReportResponse.getPaper_pattern();
        // Pattern 1 shows only the objective row as a correct count, pattern 3 shows objective and
        // subjective scores, and any other value hides both rows.
        switch (paperPattern) {
            case 1:
                objectiveLabel.setText("答对：");
                objectiveScore.setText(evaluateReportResponse.getCorrect_num());
                objectiveTotal.setText("/" + evaluateReportResponse.getTotal_question_num());
                objectiveLayout.setVisibility(View.VISIBLE);
                subjectiveLayout.setVisibility(View.GONE);
                break;
            case 3:
                objectiveLayout.setVisibility(View.VISIBLE);
                subjectiveLayout.setVisibility(View.VISIBLE);
                objectiveLabel.setText("客观得分：");
                String objectiveData = NumberUtils.formatScore(evaluateReportResponse.getObjective_score());
                objectiveScore.setText(objectiveData);
                objectiveTotal.setText("/" + evaluateReportResponse.getObjective_total_score());

                String subjectiveData = NumberUtils.formatScore(evaluateReportResponse.getSubjective_score());
                subjectiveScore.setText(subjectiveData);
                subjectiveTotal.setText("/" + evaluateReportResponse.getSubjective_total_score());
                break;
            default:
                // The cast requires the total score layout's parent to be a LinearLayout; its top
                // margin is removed because the rows above are hidden.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) totalScoreLayout.getLayoutParams();
                params.topMargin = 0;
                totalScoreLayout.setLayoutParams(params);
                objectiveLayout.setVisibility(View.GONE);
                subjectiveLayout.setVisibility(View.GONE);
                break;
        }

    }

}
