/*
 * Header card of an exercise score report. It inflates a fixed layout once, and
 * setExerciseHeadData then copies a report's title, submit time, difficulty, correct count and
 * duration into its views.
 */
package com.dalrotia.practice.widget.exercise;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.exercisebook.ExerciseBookScoreReport;
import com.dalrotia.view.widget.ImpactTextView;

import unnamed.SpanTextBuilder;
import unnamed.TimeFormatUtils2;

/**
 * @Description： 答题报告试卷头部View
 */
public class ExerciseScoreReportCard extends LinearLayout {

    public Context context;
    public TextView bookNameView;
    public TextView difficultyView;
    public ImpactTextView aiExerciseTimeView;
    public TextView submitTimeView;
    public ImpactTextView aiExerciseRightView;

    public ExerciseScoreReportCard(Context context) {
        this(context, null);
    }

    public ExerciseScoreReportCard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExerciseScoreReportCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.exercise_layout_card_ai_report, this);
        bookNameView = rootView.findViewById(R.id.exercise_book_name);
        difficultyView = rootView.findViewById(R.id.tv_difficulty);
        aiExerciseTimeView = rootView.findViewById(R.id.tv_ai_exercise_time);
        submitTimeView = rootView.findViewById(R.id.tv_submit_time);
        aiExerciseRightView = rootView.findViewById(R.id.tv_ai_exercise_right);
    }

    /**
     * The report must be non-null. Every text is rebuilt from resources on each call.
     */
    public void setExerciseHeadData(ExerciseBookScoreReport exerciseBookScoreReport) {
        bookNameView.setText(exerciseBookScoreReport.getTitle());
        // The submit time is formatted by TimeFormatUtils2.formatDateTime and placed into the
        // exercise_submit_time string.
        submitTimeView.setText(context.getString(R.string.exercise_submit_time, TimeFormatUtils2.formatDateTime(exerciseBookScoreReport.getSubmit_time())));
        String difficulty = SpanTextBuilder.formatNumber(exerciseBookScoreReport.getPractice_difficulty());
        // The difficulty line is hidden when the formatted value is empty or reads as zero in any
        // of the three listed forms. Any other value is shown through the exercise_difficulty
        // string.
        if (!TextUtils.isEmpty(difficulty) && !difficulty.equals("0") && !difficulty.equals("0.0") && !difficulty.equals("0.00")) {
            difficultyView.setVisibility(VISIBLE);
            difficultyView.setText(context.getString(R.string.exercise_difficulty, difficulty));
        } else {
            difficultyView.setVisibility(GONE);
        }
        // The correct and total counts fill exercise_exchange_txt_hint, which is then parsed as
        // HTML so any markup in it is rendered as styling.
        aiExerciseRightView.setText(Html.fromHtml(getResources().getString(R.string.exercise_exchange_txt_hint, exerciseBookScoreReport.getCorrect_num(), exerciseBookScoreReport.getTotal_question_num())));
        // Duration arrives in seconds and is converted to milliseconds for formatDuration, so 90
        // seconds becomes 90000.
        aiExerciseTimeView.setText(context.getString(R.string.exercise_cost_time, TimeFormatUtils2.formatDuration(java.util.concurrent.TimeUnit.SECONDS.toMillis(exerciseBookScoreReport.getDuration()))));
    }
}
