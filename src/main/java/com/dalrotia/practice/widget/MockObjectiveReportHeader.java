/*
 * Shows the header card of a mock exam report. It inflates a card layout into itself, binds the
 * child views, and fills them from a MockReportBean in setReportData. setReportData sets the
 * title, submit time and difficulty, then picks the full-score label from paper_pattern and the
 * gap between total and enabled score. It then passes score, averages, compare target and rank to
 * bindScoreDetails, except for a pattern-2 paper with zero enabled score. The manual-correct flag
 * and the compare target text are read during setReportData, so they must be set before it; taps
 * on the course card and compare target go to an optional HeadClickListener.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.practice.bean.MockReportBean;
import com.ui.libui.ScoreView;

import unnamed.NumberUtils;
import unnamed.ListUtils4;
import unnamed.StringUtils;
import unnamed.TimeFormatUtils2;
import unnamed.AppConfig;

/**
 * 模考报告头部
 */

public class MockObjectiveReportHeader extends FrameLayout {
    /**
     * Set by every constructor before initView, which needs it to get the LayoutInflater; the
     * binders later use it for string resources.
     */
    public Context context;
    @BindView(R2.id.mock_exam_score_report_card)
    public RelativeLayout scoreReportCard;//模考报告信息
    @BindView(R2.id.title)
    public TextView title; //套题
    @BindView(R2.id.title2)
    public TextView title2;
    @BindView(R2.id.submit_time)
    public TextView submitTime; //提交时间
    @BindView(R2.id.difficulty)
    public TextView difficulty; //难度值
    @BindView(R2.id.tv_full_score)
    public TextView tvFullScore;
    @BindView(R2.id.rl_score)
    public RelativeLayout rlScore;
    @BindView(R2.id.score)
    public ScoreView scoreView;
    @BindView(R2.id.tv_total_score)
    public TextView tvTotalScore;
    @BindView(R2.id.compare_target)
    public TextView compareTarget;
    @BindView(R2.id.average_score)
    public TextView averageScore; //本场平均分
    @BindView(R2.id.max_score)
    public TextView maxScore;     //本场最高分
    @BindView(R2.id.defeat_rate)
    public TextView defeatRate; //超越了多少人
    @BindView(R2.id.itv_rank)
    public TextView itvRank; //排名
    @BindView(R2.id.itv_total_num)
    public TextView itv_total_num; //总人数
    @BindView(R2.id.card_parse_course)
    public CardView parseCourseBtn;
    @BindView(R2.id.iv_divider_line2)
    public ImageView ivDivider2;
    @BindView(R2.id.rl_report_detail)
    public RelativeLayout rlReportDetail;
    @BindView(R2.id.ll_compare_target)
    public LinearLayout llCompareTarget;
    @BindView(R2.id.ll_rank)
    public LinearLayout llRank;
    @BindView(R2.id.rank_refresh_tip)
    public LinearLayout rankRefreshTip;
    @BindView(R2.id.ll_mock_left_avg_more)
    public LinearLayout mockLeftAvgMore;
    /**
     * Read when a tap happens, not when the listeners are attached, so it may be set or replaced
     * at any time; null makes both taps do nothing.
     */
    public HeadClickListener headClickListener;
    public boolean manualCorrect;//是否是人工批改
    public String targetName;
    /**
     * Read only by bindScoreDetails for students whose type is not 1; when empty, the exam area
     * from AppConfig is shown instead.
     */
    public String compareTargetText;

    private void setClickListeners() {
        parseCourseBtn.setOnClickListener(view -> {
            if (headClickListener != null) {
                headClickListener.onParseCourseClick();
            }
        });
        compareTarget.setOnClickListener(view -> {
            if (headClickListener != null) {
                headClickListener.onCompareTargetClick();
            }
        });
    }

    /**
     * Inflating with this as root attaches the card layout directly under the FrameLayout;
     * ButterKnife.bind must run before setClickListeners, which dereferences the bound views.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.exercise_mock_report_card, this);
        ButterKnife.bind(this, view);
        setClickListeners();
    }

    public void setHeadClickListener(HeadClickListener headClickListener) {
        this.headClickListener = headClickListener;
    }

    public void setIsManualCorrect(boolean manualCorrect) {
        this.manualCorrect = manualCorrect;
    }

    public MockObjectiveReportHeader(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MockObjectiveReportHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();// 初始化布局
    }

    public MockObjectiveReportHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Returns without touching the card for null data. Later steps override earlier visibility
     * choices: the mock_category check overrides the difficulty result, and the manual-correct
     * block at the end hides the compare row even if bindScoreDetails filled it.
     */
    public void setReportData(int studentType, MockReportBean data) {
        if(data == null)
            return;
        scoreReportCard.setVisibility(View.VISIBLE);

        //设置基本信息
        String title_ = data.getMock_title() + data.getMock_sub_title() + data.getMock_subject_title();
        title.setText(title_);
        submitTime.setText(context.getString(R.string.exercise_submit_time, TimeFormatUtils2.formatTime(data.getSubmit_time())));

        // Hides the difficulty for empty text and for the exact strings "0", "0.0" and "0.00";
        // another spelling of zero, such as "0.000", is still shown.
        if (StringUtils.isEmptyString(data.getDifficulty()) || data.getDifficulty().equals("0") || data.getDifficulty().equals("0.0") || data.getDifficulty().equals("0.00")) {
            difficulty.setVisibility(View.GONE);
        } else {
            difficulty.setVisibility(View.VISIBLE);
            difficulty.setText(context.getString(R.string.exercise_difficulty, data.getDifficulty()));
        }
        //套卷类型为1时隐藏难度值
        if (data.getMock_category() == 1) difficulty.setVisibility(View.GONE);

        int paper_pattern = data.getPaper_pattern();
        double enabled_score = data.getEnabled_score();

        if (paper_pattern == 1) {
            tvFullScore.setVisibility(View.GONE);
        } else {
            double total_score_ = data.getTotal_score();
            //总分-有效分>0?
            if (total_score_ - enabled_score > 0) {
                tvFullScore.setText("满分 " + (int) total_score_);
                tvFullScore.setVisibility(View.VISIBLE);
            } else {
                tvFullScore.setVisibility(View.GONE);
            }
        }

        // For a pattern-2 paper with zero enabled score the detail rows are hidden and
        // bindScoreDetails is skipped, so score, rank and averages keep whatever they held before
        // this call.
        if (paper_pattern == 2) {
            if (enabled_score == 0) {
                ivDivider2.setVisibility(View.GONE);
                rlReportDetail.setVisibility(View.GONE);
                llCompareTarget.setVisibility(View.GONE);
            } else {
                bindScoreDetails(studentType, data);
            }
        } else {
            bindScoreDetails(studentType, data);
        }
        parseCourseBtn.setVisibility(ListUtils4.isEmptyId(data.getGoods_spu_id()) ? View.GONE : View.VISIBLE);

        if (manualCorrect) {
            llCompareTarget.setVisibility(View.GONE);
            mockLeftAvgMore.setVisibility(View.GONE);
            // The cast requires rlScore's layout params to be RelativeLayout.LayoutParams;
            // widening it to MATCH_PARENT and centring its content recentres the score once the
            // compare row is hidden.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlScore.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlScore.setLayoutParams(params);
            rlScore.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    private void bindScoreDetails(int studentType, MockReportBean data) {
        averageScore.setText(context.getString(R.string.exercise_average_score, NumberUtils.formatScore(data.getAvg_score())));
        maxScore.setText(context.getString(R.string.exercise_highest_score, NumberUtils.formatScore(data.getMax_score())));
        int defeatRate_ = data.getDefeatRate();
        defeatRate.setText(defeatRate_ + "%");
        scoreView.setText(NumberUtils.formatScore(String.valueOf(data.getScore())));
        String enabled_score_ = String.valueOf(data.getEnabled_score());
        // Drops a trailing ".0" from the enabled score's text: "100.0" gives lastIndexOf 3 and the
        // suffix ".0" has length 2, so "100" is shown; "100.05" has the suffix ".05" of length 3
        // and stays as it is.
        if (enabled_score_.contains(".0")) {
            int index_ = enabled_score_.lastIndexOf(".0");
            if (enabled_score_.substring((index_)).length() == 2) {
                enabled_score_ = enabled_score_.substring(0, index_);
            }
        }
        tvTotalScore.setText("/" + enabled_score_);
        // Student type 1 always gets a fixed string resource; other types use compareTargetText,
        // then fall back to the configured exam area, and leave the text unchanged if both are
        // empty.
        if (studentType == 1) {
            compareTarget.setText(context.getString(R.string.exercise_as_job_info_student));
            compareTarget.requestLayout();
        } else {
            String target;
            if (TextUtils.isEmpty(compareTargetText)) {
                target = AppConfig.getExamArea();
            } else {
                target = compareTargetText;
            }
            if (!TextUtils.isEmpty(target)){
                if (target.contains("考试")) {
                    target = target.replace("考试", "考生");
                }
                compareTarget.setText(target);
                compareTarget.requestLayout();
            }
        }
        //排名显示来自于 大于我分数的学生人数加1
        int rank = data.getGreater_num() + 1;
        itvRank.setText(String.valueOf(rank));
        itv_total_num.setText("/" + data.getTotal_user());
        // mock_id 小于 1138 的报告不显示排名
        if (data.getMock_id() < 1138) {
            llRank.setVisibility(GONE);
            rankRefreshTip.setVisibility(GONE);
        } else {
            llRank.setVisibility(VISIBLE);
            rankRefreshTip.setVisibility(VISIBLE);
        }
    }

    /**
     * Only stores the values and binds nothing, so it must be called before setReportData for
     * compareTargetText to appear.
     */
    public void setTargetInfo(String targetName, String compareTargetText) {
        this.targetName = targetName;
        this.compareTargetText = compareTargetText;
    }

    public interface HeadClickListener {
        void onParseCourseClick();
        void onCompareTargetClick();
    }
}
