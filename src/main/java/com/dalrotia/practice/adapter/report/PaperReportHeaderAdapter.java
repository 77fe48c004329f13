/*
 * Builds the header rows of a paper-edition report, where adapter position 0 is the overall
 * summary and later positions are per-section blocks. convert first resets every optional view,
 * because rows are recycled. It then routes by item type to one of three binders: objective-only,
 * scored-only, or mixed objective and scored. Any other type shows a not-supported notice. The
 * binders read the shared fields scoreGap, showAllCorrect, showMockRate and rateType, so their
 * setters must run before the data is bound or refreshed.
 */
package com.dalrotia.practice.adapter.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.PaperReportBlock;
import com.dalrotia.view.widget.ReportProgress;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import unnamed.TimeFormatUtils2;

/**
 * 纸质版报告的 header
 */

public class PaperReportHeaderAdapter extends BaseQuickAdapter<PaperReportBlock, BaseViewHolder> {
    /**
     * A negative value hides the comparison bars. The default of 0 passes the >= 0 test, so bars
     * appear on the summary row unless this is set below zero.
     */
    public double scoreGap;
    /**
     * A value of 1 selects the personal correct-rate label and any other value selects the choice
     * correct-rate label. It changes only that label's text.
     */
    public int rateType;
    /**
     * Four spaces that separate the segments within one line of header text.
     */
    public final String indent = "    ";

    /**
     * On non-summary rows the comparison bars need this to be true as well as scoreGap >= 0. The
     * summary row ignores it.
     */
    public boolean showAllCorrect;
    /**
     * Read only on the summary row when comparison is hidden, where it shows or hides the mock
     * whole-rate view.
     */
    public boolean showMockRate;

    public PaperReportHeaderAdapter(int layoutResId, @Nullable List<PaperReportBlock> data, boolean showRate) {
        super(layoutResId, data);
        showMockRate = showRate;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PaperReportBlock item) {
        // A recycled row may still show lines, bars or notices from another block. Each optional
        // view is hidden here (setGone with false), and the binders show again only what they
        // need.
        helper.setGone(R.id.tv_head_title_fist_line, false);
        helper.setGone(R.id.tv_head_title_second_line, false);
        TextView title = helper.getView(R.id.tv_report_item_head_title);
        title.setText(item.getBlock_name());
        TextView correntRate = helper.getView(R.id.tv_head_correct);
        if (rateType == 1) {
            correntRate.setText(R.string.your_correct_rate);
        } else {
            correntRate.setText(R.string.choice_correct_rate);
        }
        TextView noSupport = helper.getView(R.id.tv_no_support);
        LinearLayout head_content = helper.getView(R.id.ll_head_content);
        LinearLayout select_correct = helper.getView(R.id.ll_select_correct);
        LinearLayout all_correct = helper.getView(R.id.ll_all_correct);
        select_correct.setVisibility(View.GONE);
        all_correct.setVisibility(View.GONE);
        helper.setGone(R.id.tv_mock_whole_rate, false);
        noSupport.setVisibility(View.GONE);
        head_content.setVisibility(View.VISIBLE);
        //position 为 0 时为总计
        int position = helper.getAdapterPosition();
        ///题型类型，1为选择题，2为评分题，3为选择题和评分题
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                bindObjectiveLines(helper, item, position);
                break;
            case 2:
                bindScoreLine(helper, item, position);
                break;
            case 3:
                bindSelectQuestionLines(helper, item, position);
                break;
            // An unknown type replaces the whole content area with the not-supported text.
            default:
                head_content.setVisibility(View.GONE);
                noSupport.setVisibility(View.VISIBLE);

        }
        View divider = helper.getView(R.id.view_divider);
        // The summary title uses the larger size and has no top divider.
        if (position == 0) {
            title.setTextSize(16);
            divider.setVisibility(View.GONE);
        } else {
            title.setTextSize(14);
            divider.setVisibility(View.VISIBLE);
        }

        View bottomDividor = helper.getView(R.id.view_bottom_divider);
        // Only the last row drops its bottom divider, so blocks stay separated without a trailing
        // line.
        if (position == getData().size() - 1) {
            bottomDividor.setVisibility(View.GONE);
        } else {
            bottomDividor.setVisibility(View.VISIBLE);
        }
    }

    //选择题
    private void bindObjectiveLines(BaseViewHolder helper, PaperReportBlock item, int position) {
        // Handles objective-only blocks. It fills the first text line and, when comparison
        // applies, two bars: the all-user average and this user's rate.
        ReportProgress progressAllCorrect = helper.getView(R.id.progress_item_all_correct);
        ReportProgress progressSelectCorrect = helper.getView(R.id.progress_item_select_correct);

        TextView textFirstLine = helper.getView(R.id.tv_head_title_fist_line);
        double avg_correct_rate = item.getAvg_correct_rate();
        LinearLayout all_correct = helper.getView(R.id.ll_all_correct);
        LinearLayout select_correct = helper.getView(R.id.ll_select_correct);
        int type = item.getShow_score(); //1:分数
        int correctNum = item.getCorrect_num();
        int objectiveTotal = item.getObjective_total();
        long duration = item.getDuration();
        // getDuration is treated as seconds and converted to milliseconds for the formatter.
        String minuteStr = TimeFormatUtils2.formatDuration(TimeUnit.SECONDS.toMillis(duration));
        double fullScore = item.getFull_score();
        double score = item.getScore();
        TextView textSecondLine = helper.getView(R.id.tv_head_title_second_line);
        // Integer percent of correct over total, which truncates: 7 of 9 gives 700 / 9 = 77. A
        // total of 0 gives 0 instead of dividing by zero.
        int selectSingleCorrentRate = objectiveTotal == 0 ? 0 : (correctNum * 100) / objectiveTotal;
        // The summary row depends only on scoreGap and always includes the total time. A per-block
        // row also needs showAllCorrect and uses the build helpers, which drop the time when the
        // duration is 0.
        if (position == 0) {//总计

            if (scoreGap >= 0) {//显示数据对比
                // The average is multiplied by 100, while the personal rate passed to the other
                // bar is already a whole percent.
                all_correct.setVisibility(View.VISIBLE);
                select_correct.setVisibility(View.VISIBLE);
                //平均正确率
                progressAllCorrect.setProgress(avg_correct_rate * 100);
                //个人对比
                progressSelectCorrect.setProgress(selectSingleCorrentRate);
                // The summary uses only the first line, so the second line stays hidden.
                textSecondLine.setVisibility(View.GONE);
                String s =
                        "答对" + correctNum + "/" + objectiveTotal + indent + "总用时" + minuteStr;
                textFirstLine.setVisibility(View.VISIBLE);
                textFirstLine.setText(s);
            } else {//不显示数据对比
                // With comparison hidden, the mock whole-rate view follows showMockRate, and the
                // rate moves into the text line instead of a bar.
                if (showMockRate) {
                    helper.setGone(R.id.tv_mock_whole_rate, true);
                } else {
                    helper.setGone(R.id.tv_mock_whole_rate, false);
                }
                select_correct.setVisibility(View.GONE);
                all_correct.setVisibility(View.GONE);
                textFirstLine.setVisibility(View.VISIBLE);
                String s =
                        "答对" + correctNum + "/" + objectiveTotal + indent + "正确率 " + selectSingleCorrentRate + "%"
                                + indent + "总用时" + minuteStr;
                textFirstLine.setText(s);

            }
        } else {
            textFirstLine.setVisibility(View.VISIBLE);
            // With the bars shown, the text leaves out the rate because the bar already carries
            // it.
            if (scoreGap >= 0 && showAllCorrect) {
                select_correct.setVisibility(View.VISIBLE);
                all_correct.setVisibility(View.VISIBLE);
                progressSelectCorrect.setProgress(selectSingleCorrentRate);
                progressAllCorrect.setProgress(avg_correct_rate * 100);
                String scoreText;
                // A show_score of 1 adds a score prefix such as 8.0/10.0, printed as doubles.
                if (type == 1) {
                    scoreText = buildScoreCorrectText(correctNum, objectiveTotal, duration, minuteStr,
                            fullScore, score);
                } else {
                    scoreText = buildCorrectText(correctNum, objectiveTotal, duration, minuteStr);
                }
                textFirstLine.setText(scoreText);
            } else {
                // Without bars, the build helpers write the rate percentage into the text instead.
                select_correct.setVisibility(View.GONE);
                all_correct.setVisibility(View.GONE);
                String scoreText;
                if (type == 1) {
                    scoreText = buildScoreCorrectRateText(correctNum, objectiveTotal, duration, minuteStr,
                            fullScore, score, selectSingleCorrentRate);
                } else {
                    scoreText = buildCorrectRateText(correctNum, objectiveTotal, duration, minuteStr, selectSingleCorrentRate);
                }
                textFirstLine.setText(scoreText);
            }
        }
    }

    /**
     * Must be set before binding, because convert reads it for every objective and mixed block.
     */
    public void setScoreGap(double scoreGap) {
        this.scoreGap = scoreGap;
    }

    public void setShowAllCorrect(boolean showAllCorrect) {
        this.showAllCorrect = showAllCorrect;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    //评分题
    private void bindScoreLine(BaseViewHolder holder, PaperReportBlock item, int position) {
        // Handles scored-only blocks. It writes the first line, and the score-with-average helpers
        // may also fill the second line with the site average.
        TextView textFirstLine = holder.getView(R.id.tv_head_title_fist_line);
        TextView textSecondLine = holder.getView(R.id.tv_head_title_second_line);

        double fullScore = item.getFull_score();
        double score = item.getScore();
        double disable_score = item.getEnabled_score();
        // Points that cannot be graded are the full score minus the enabled score. For example,
        // 100 full with 80 enabled leaves 20.
        double havedOver = fullScore - disable_score;
        int total = item.getTotal();
        long costMinute = item.getDuration();
        String costTime = TimeFormatUtils2.formatDuration(TimeUnit.SECONDS.toMillis(costMinute));
        //100:全部可批改；200:部分可批改；300:全部不可批改
        int type = 100;
        // No ungradable points gives 100, an enabled score of 0 gives 300, and anything else gives
        // 200, as in the 100 and 80 example. A full score of 0 with 0 enabled gives 100, because
        // the first test wins.
        if (havedOver == 0) {
            type = 100;
        } else if (disable_score == 0) {
            type = 300;
        } else {
            type = 200;
        }
        double avgScore = item.getSubjective_avg_score();
        int showScore = item.getShow_score();
        String scoreStr;
        // The summary row ignores show_score and the grading type and shows only the count and
        // time.
        if (position == 0) {//总计
            scoreStr = "总题量" + total + indent + "总用时" + costTime;
        } else {
            if (showScore == 1) {//显示得分和均分
                switch (type) {
                    case 100:
                        scoreStr = buildScoreWithAverageSimple(textSecondLine, fullScore,
                                score, total, costMinute, costTime, avgScore);
                        break;
                    case 200:
                        scoreStr = buildScoreWithAverage(textSecondLine, fullScore, score, havedOver, total,
                                costMinute, costTime, avgScore);
                        break;
                    // Fully ungradable blocks show the full score rather than an earned score.
                    case 300:
                    default:
                        scoreStr = buildTotalScoreText(fullScore, total, costMinute, costTime);
                        break;
                }
            } else {//只显示总题量，用时
                // When show_score is not 1, only the question count is shown, plus the time when
                // the duration is non-zero.
                scoreStr = buildTotalCountText(total, costMinute, costTime);
            }
        }
        textFirstLine.setVisibility(View.VISIBLE);
        textFirstLine.setText(scoreStr);
    }

    /**
     * Used by scored-only blocks and by the first line of per-block mixed rows. A duration of 0
     * drops the time segment.
     */
    @NotNull
    private String buildTotalCountText(int total, long costMinute, String costTime) {
        String scoreStr;
        if (costMinute == 0) {
            scoreStr = "总题量" + total;
        } else {
            scoreStr = "总题量" + total + indent + "用时" + costTime;
        }
        return scoreStr;
    }

    /**
     * Used for fully ungradable blocks. The full score prints as a double, for example 100.0.
     */
    @NotNull
    private String buildTotalScoreText(double fullScore, int total, long costMinute, String costTime) {
        String scoreStr;
        if (costMinute == 0) {
            scoreStr = "总分" + fullScore + indent + "总题量" + total;
        } else {
            scoreStr = "总分" + fullScore + indent + "总题量" + total + indent + "用时" + costTime;
        }
        return scoreStr;
    }

    /**
     * Returns the main line and, as a side effect, fills and shows the second line when the site
     * average is positive. With no average, the second line stays hidden from the reset in
     * convert.
     */
    @NotNull
    private String buildScoreWithAverage(TextView textSecondLine, double fullScore, double score,
                                         double havedOver, int total, long costMinute, String costTime,
                                         double avgScore) {
        String scoreStr;
        if (costMinute == 0) {
            // The ungradable points follow the score in parentheses, for example score 60.0/100.0
            // with 20.0 not gradable.
            scoreStr = "得分" + score + "/" + fullScore + "(有" + havedOver + "分不支持批改)" + indent + "总题量" + total;
        } else {
            scoreStr =
                    "得分" + score + "/" + fullScore + "(有" + havedOver + "分不支持批改)" + indent + "总题量" + total + indent + "用时" + costTime;
        }
        if (avgScore > 0) {
            String avgEntry = "全站平均分" + avgScore;
            textSecondLine.setVisibility(View.VISIBLE);
            textSecondLine.setText(avgEntry);
        }
        return scoreStr;
    }

    /**
     * Works like buildScoreWithAverage without the ungradable note, for blocks where every point
     * can be graded.
     */
    @NotNull
    private String buildScoreWithAverageSimple(TextView textSecondLine, double fullScore,
                                               double score, int total, long costMinute, String costTime,
                                               double avgScore) {
        String scoreStr;
        if (costMinute == 0) {
            scoreStr = "得分" + score + "/" + fullScore + indent + "总题量" + total;
        } else {
            scoreStr = "得分" + score + "/" + fullScore + indent + "总题量" + total + indent + "用时" + costTime;
        }
        if (avgScore > 0) {
            String avgEntry = "全站平均分" + avgScore;
            textSecondLine.setVisibility(View.VISIBLE);
            textSecondLine.setText(avgEntry);
        }
        return scoreStr;
    }

    /**
     * Builds the objective line with a score prefix and no rate. Used when the bars are shown.
     */
    @NotNull
    private String buildScoreCorrectText(int correctNum, int objectiveTotal, long duration,
                                         String minuteStr, double fullScore, double score) {
        String scoreText;
        if (duration == 0) {
            scoreText = "得分" + score + "/" + fullScore + indent + "答对" + correctNum + "/" + objectiveTotal;
        } else {
            scoreText =
                    "得分" + score + "/" + fullScore + indent + "答对" + correctNum + "/" + objectiveTotal + indent + "用时" + minuteStr;
        }
        return scoreText;
    }

    /**
     * Builds the correct count alone. Used when the bars are shown and no score is displayed.
     */
    @NotNull
    private String buildCorrectText(int correctNum, int objectiveTotal, long duration,
                                    String minuteStr) {
        String scoreText;
        if (duration == 0) {
            scoreText = "答对" + correctNum + "/" + objectiveTotal;
        } else {
            scoreText = "答对" + correctNum + "/" + objectiveTotal + indent + "用时" + minuteStr;
        }
        return scoreText;
    }

    /**
     * Builds the score, count and rate. Used when the bars are hidden and show_score is 1.
     */
    @NotNull
    private String buildScoreCorrectRateText(int correctNum, int objectiveTotal, long duration,
                                             String minuteStr, double fullScore, double score, int selectSingleCorrentRate) {
        String scoreText;
        if (duration == 0) {
            scoreText = "得分" + score + "/" + fullScore + indent + "答对" + correctNum + "/" + objectiveTotal + indent + "正确率 " + selectSingleCorrentRate + "%";
        } else {
            scoreText = "得分" + score + "/" + fullScore + indent + "答对" + correctNum + "/" + objectiveTotal + indent + "正确率 " + selectSingleCorrentRate + "%" + indent + "用时" + minuteStr;
        }
        return scoreText;
    }

    /**
     * Builds the count and rate only. Used when the bars are hidden and no score is shown.
     */
    @NotNull
    private String buildCorrectRateText(int correctNum, int objectiveTotal, long duration,
                                        String minuteStr, int selectSingleCorrentRate) {
        String scoreText;
        if (duration == 0) {
            scoreText = "答对" + correctNum + "/" + objectiveTotal + indent + "正确率 " + selectSingleCorrentRate + "%";
        } else {
            scoreText = "答对" + correctNum + "/" + objectiveTotal + indent + "正确率 " + selectSingleCorrentRate + "%" + indent + "用时" + minuteStr;
        }
        return scoreText;
    }

    //选择题和评分题
    private void bindSelectQuestionLines(BaseViewHolder helper, PaperReportBlock item, int position) {
        // Handles mixed blocks, which split the text across two lines. The first line carries the
        // total count and time. The second carries the objective count and, when the bars are
        // hidden, the objective rate.
        LinearLayout allCorrectLl = helper.getView(R.id.ll_all_correct);
        LinearLayout selectCorrect = helper.getView(R.id.ll_select_correct);
        ReportProgress progressSelectCorrect = helper.getView(R.id.progress_item_select_correct);
        ReportProgress progressAllCorrect = helper.getView(R.id.progress_item_all_correct);

        TextView textFirstLine = helper.getView(R.id.tv_head_title_fist_line);
        TextView textSecondLine = helper.getView(R.id.tv_head_title_second_line);
        /** 平均答对率*/
        double allUserCorrectRate = item.getAvg_correct_rate();
        /**答对*/
        int correctNum = item.getCorrect_num();
        /**客观总数*/
        int objectiveTotal = item.getObjective_total();
        // The rate counts only objective questions: 3 of 4 gives 75. An objective total of 0 gives
        // 0.
        int correctRate = objectiveTotal == 0 ? 0 : (correctNum * 100) / objectiveTotal;
        int total = item.getTotal();
        long minute = item.getDuration();
        // The duration is treated as seconds and converted to milliseconds for the formatter.
        final String time = TimeFormatUtils2.formatDuration(TimeUnit.SECONDS.toMillis(minute));
        String selectStr;
        if (position == 0) {//总计
            // As for objective blocks, the summary row needs only scoreGap >= 0 for the bars. Its
            // first line always shows the total time, even when the duration is 0.
            if (scoreGap >= 0) {//显示数据对比
                allCorrectLl.setVisibility(View.VISIBLE);
                selectCorrect.setVisibility(View.VISIBLE);
                //平均正确率
                progressAllCorrect.setProgress(allUserCorrectRate * 100);
                //个人对比
                progressSelectCorrect.setProgress(correctRate);
                String scoreStr = "总题量" + total + indent + "总用时" + time;
                textFirstLine.setVisibility(View.VISIBLE);
                textFirstLine.setText(scoreStr);
                selectStr = "选择题答对" + correctNum + "/" + objectiveTotal;
                textSecondLine.setVisibility(View.VISIBLE);
                textSecondLine.setText(selectStr);
            } else {//不显示数据对比
                // On the summary row without comparison, the mock whole-rate view follows
                // showMockRate.
                if (showMockRate) {
                    helper.setGone(R.id.tv_mock_whole_rate, true);
                } else {
                    helper.setGone(R.id.tv_mock_whole_rate, false);
                }
                selectCorrect.setVisibility(View.GONE);
                allCorrectLl.setVisibility(View.GONE);
                //总计（总答对，总计用时，所占百分比，总提量）
                textFirstLine.setVisibility(View.VISIBLE);
                textFirstLine.setText("总题量" + total + indent + "总用时" + time);
                textSecondLine.setVisibility(View.VISIBLE);
                textSecondLine.setText("选择题答对" + correctNum + "/" + objectiveTotal + indent + "选择题正确率 " + correctRate + "%");

            }
        } else {
            textFirstLine.setVisibility(View.VISIBLE);
            // Per-block rows need both scoreGap >= 0 and showAllCorrect for the bars. With the
            // bars shown, the rate is left off the second line.
            if (scoreGap >= 0 && showAllCorrect) {
                allCorrectLl.setVisibility(View.VISIBLE);
                selectCorrect.setVisibility(View.VISIBLE);
                progressSelectCorrect.setProgress(correctRate);
                progressAllCorrect.setProgress(allUserCorrectRate * 100);
                textSecondLine.setVisibility(View.VISIBLE);
                textSecondLine.setText("选择题答对" + correctNum + "/" + objectiveTotal);
            } else {
                selectCorrect.setVisibility(View.GONE);
                allCorrectLl.setVisibility(View.GONE);
                textSecondLine.setVisibility(View.VISIBLE);
                textSecondLine.setText("选择题答对" + correctNum + "/" + objectiveTotal + indent + "选择题正确率" + correctRate + "%");
            }
            // The per-block first line goes through buildTotalCountText, so a duration of 0 drops
            // the time segment, unlike on the summary row.
            selectStr = buildTotalCountText(total, minute, time);
            textFirstLine.setVisibility(View.VISIBLE);
            textFirstLine.setText(selectStr);
        }
    }
}
