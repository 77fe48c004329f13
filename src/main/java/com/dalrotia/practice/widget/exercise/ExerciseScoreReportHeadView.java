/*
 * Inflates the exercise book report header, fills its counters and progress view from a score
 * report, and forwards taps on its two action layouts to a listener. The constructors chain to the
 * three-argument one, which inflates the layout and looks up every child, so setData can run only
 * after construction. setData walks the report's answer list once to split it into right, wrong
 * and unanswered counts. It then fills the labels and passes a two-decimal correct ratio to the
 * percent view.
 */
package com.dalrotia.practice.widget.exercise;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.PaperReportAnswer;
import com.dalrotia.practice.bean.exercisebook.ExerciseBookScoreReport;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.TimeFormatUtils;

/**
 * 成绩单
 */

public class ExerciseScoreReportHeadView extends LinearLayout {
    public TextView showRightNumText;
    public TextView showErrorNumText;
    public TextView noAnswerNumText;
    public TextView difficultyText;
    public TextView rightNumText;
    public TextView useTimeText;
    public TextView totalNumText;
    public AnswerPercentView percentView;
    public Context context;
    public ConstraintLayout redoExerciseLayout, goonExerciseLayout;
    public OnReportClickListener listener;

    public ExerciseScoreReportHeadView(Context context) {
        this(context, null);
    }

    public ExerciseScoreReportHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExerciseScoreReportHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated layout to this LinearLayout, so the returned
        // view is this view and the lookups below search its children.
        View view = View.inflate(context, R.layout.exercisebook_report_list_head, this);
        goonExerciseLayout = view.findViewById(R.id.layout_goon_exercise);
        redoExerciseLayout = view.findViewById(R.id.layout_redo_exercise);
        showRightNumText = view.findViewById(R.id.tv_show_right_num);
        showErrorNumText = view.findViewById(R.id.tv_show_error_num);
        noAnswerNumText = view.findViewById(R.id.tv_no_answer_num);
        difficultyText = view.findViewById(R.id.tv_difficulty);
        rightNumText = view.findViewById(R.id.tv_right_num);
        useTimeText = view.findViewById(R.id.tv_use_time);
        percentView = view.findViewById(R.id.percent_view);
        totalNumText = view.findViewById(R.id.tv_total_num);
        // The listener field is read when the tap happens rather than captured here, so a listener
        // set after construction still gets these taps, and with none set a tap does nothing.
        goonExerciseLayout.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onGoonExerciseClick();
            }
        });
        redoExerciseLayout.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onRedoExerciseClick();
            }
        });
    }

    public  OnReportClickListener getListener() {
        return listener;
    }

    public void setData(ExerciseBookScoreReport scoreReport) {
        showRightNumText.setText(scoreReport.getCorrect_num());
        ArrayList<PaperReportAnswer> list = scoreReport.getList();
        int rightNum = 0;
        int errorNum = 0;
        int unNum = 0;
        int total = list.size();
        // Correctness is checked first, so an answer with is_correct 1 counts as right even if its
        // user answer is empty; otherwise a null or empty answer is unanswered and anything else
        // is wrong. For example 7 correct, 2 empty and 1 other answer give 7, 2 and 1, which add
        // up to total.
        for (PaperReportAnswer answer : list) {
            //已回答正确
            boolean complete = answer.getIs_correct() == 1;
            //已作答
            boolean hasAnswer = !TextUtils.isEmpty(answer.getUser_answer());

            if (complete) {
                rightNum++;
            } else if (!hasAnswer) {
                unNum++;
            } else {
                errorNum++;
            }
        }
        showErrorNumText.setText("" + errorNum);
        noAnswerNumText.setText("" + unNum);
        rightNumText.setText("" + rightNum);
        difficultyText.setText("难度系数" + scoreReport.getPracticeDifficulty());
        useTimeText.setText("总用时 " + TimeFormatUtils.formatDuration(scoreReport.getDuration()));
        // The total label is written before the zero guard below, so an empty list shows "/0"
        // while the ratio divides by 1 and comes out 0.
        totalNumText.setText("/" + total);
        float progressPercent;
        if (total == 0) {
            total = 1;
        }
        progressPercent = (float) rightNum / total;
        //保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String rate = decimalFormat.format(progressPercent);
        percentView.setShowProgressPercent(Float.parseFloat(rate));
    }

    /**
     * 点击事件回调
     */
    public interface OnReportClickListener {
        void onGoonExerciseClick();

        void onRedoExerciseClick();
    }

    public void setListener(OnReportClickListener listener) {
        this.listener = listener;
    }
}
