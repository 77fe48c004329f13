/*
 * Shows the header card of a manual paper report. Each constructor stores the context, inflates
 * the layout into this FrameLayout and binds the child views, so the fields are set before
 * bindReport can use them. bindReport makes the card visible and fills in the title and formatted
 * submit time. It hides the difficulty when it reads as zero, decides whether to show the
 * full-score label, and hands the score text to bindScore.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.MyManualReportBean;
import com.ui.libui.ScoreView;

import unnamed.NumberUtils;
import unnamed.StringUtils;
import unnamed.TimeFormatUtils2;

public class MyManualReportHeader extends FrameLayout {
    public Context context;
    @BindView(3976)
    public TextView title2;
    @BindView(3536)
    public RelativeLayout scoreReportCard;
    @BindView(3975)
    public TextView title;
    @BindView(3912)
    public TextView submitTime;
    @BindView(3021)
    public TextView difficulty;
    @BindView(4135)
    public TextView tvFullScore;
    @BindView(3815)
    public ScoreView scoreView;
    @BindView(4277)
    public TextView tvTotalScore;

    public MyManualReportHeader(@NonNull Context context) {
        super(context);
        this.context = context;
        bindViews();
    }

    public MyManualReportHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindViews();
    }

    public MyManualReportHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated views as children of this FrameLayout.
        View view = inflater.inflate(R.layout.exercise_manual_paper_report_card, this);
        // The Unbinder that bind returns is not kept, so this class never clears its own bindings.
        ButterKnife.bind(this, view);
    }

    public void bindReport(MyManualReportBean report) {
        // A null report leaves every view as it was, including the card's visibility.
        if (report == null) {
            return;
        }

        scoreReportCard.setVisibility(VISIBLE);
        title.setText(report.getTitle());
        submitTime.setText(context.getString(R.string.exercise_submit_time, TimeFormatUtils2.formatSubmitTime(report.getSubmit_time())));
        // Difficulty is hidden when empty or exactly "0", "0.0" or "0.00"; any other text, such as
        // "0.000", is shown through the exercise_difficulty string.
        if (StringUtils.isEmpty(report.getDifficulty()) || report.getDifficulty().equals("0") || report.getDifficulty().equals("0.0") || report.getDifficulty().equals("0.00")
                ) {
            difficulty.setVisibility(GONE);
        } else {
            difficulty.setVisibility(VISIBLE);
            difficulty.setText(context.getString(R.string.exercise_difficulty, report.getDifficulty()));
        }
        int paper_pattern = report.getPaper_pattern();
        double currentScore = report.getEnabled_score();

        // Pattern 1 always hides the full score. Otherwise, with total 100 and enabled 80 the
        // label reads "满分 100", and with both at 100 it stays hidden. The (int) cast truncates, so
        // 99.5 shows as 99.
        if (paper_pattern == 1) {
            tvFullScore.setVisibility(GONE);
        } else {
            double fullScore = report.getTotal_score();
            if ((fullScore - currentScore) > 0) {
                tvFullScore.setText("满分 " + (int) fullScore);
                tvFullScore.setVisibility(VISIBLE);
            } else {
                tvFullScore.setVisibility(GONE);
            }

        }
        bindScore(report);


    }

    private void bindScore(MyManualReportBean report) {
        // The large score shows getScore through NumberUtils.formatScore, and the "/" total below
        // comes from the enabled score.
        scoreView.setText(NumberUtils.formatScore(String.valueOf(report.getScore())));
        String scoreString = String.valueOf(report.getEnabled_score());
        // 去掉末尾的 ".0"
        if (scoreString.contains(".0")) {
            int offset = scoreString.lastIndexOf(".0");
            if (scoreString.substring(offset).length() == 2) {
                scoreString = scoreString.substring(0, offset);
            }
        }
        tvTotalScore.setText("/" + scoreString);
    }

}
