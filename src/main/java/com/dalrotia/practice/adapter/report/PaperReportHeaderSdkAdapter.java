/*
 * Binds each PaperReportBlock row of a report header list into one shared, recycled row layout.
 * convert first resets the views: both title lines and both progress rows hidden, the unsupported
 * notice hidden, the header content shown. It then picks a binder by the block's item type: 1
 * correct rate, 2 score, 3 choice. Any other type hides the header and shows the unsupported
 * notice instead. The binders read the public fields offset, choiceEnabled, mockMode and
 * reportMode, so these should be set before the list is bound or refreshed. Row position 0 is
 * treated as the whole paper, with a larger title, no top divider and total-duration wording.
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

import unnamed.TimeFormatUtils2;

public class PaperReportHeaderSdkAdapter extends BaseQuickAdapter<PaperReportBlock, BaseViewHolder> {
    /**
     * Only affects rows after position 0, where the two progress rows appear only if this is true
     * and offset is non-negative; position 0 ignores it.
     */
    public boolean choiceEnabled;
    /**
     * Passed to setGone on the mock whole-rate view, but only when position 0 is bound with a
     * negative offset; on every other path convert's reset leaves that view hidden.
     */
    public boolean mockMode;
    /**
     * Value 1 captions the correct-rate row with your_correct_rate; every other value uses
     * choice_correct_rate.
     */
    public int reportMode;
    // a negative value hides the correct-rate progress bars
    public double offset;
    /**
     * Four spaces placed between label segments within one title line.
     */
    public final String indent = "    ";

    public PaperReportHeaderSdkAdapter(int layoutResId, @Nullable List<PaperReportBlock> data, boolean isMock) {
        super(layoutResId, data);
        mockMode = isMock;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    public void setChoiceEnabled(boolean enabled) {
        choiceEnabled = enabled;
    }

    public void setReportMode(int mode) {
        this.reportMode = mode;
    }

    /**
     * Choice-question block (type 3), filling two title lines: question count with duration, then
     * choice answers correct out of objective total. When the progress rows are shown, the choice
     * rate goes to a bar; otherwise it is appended to the second line as text.
     */
    private void bindChoiceHeader(BaseViewHolder helper, PaperReportBlock item, int position) {
        // 选择题大题
        LinearLayout lll_all_correct = helper.getView(R.id.ll_all_correct_sdk);
        LinearLayout lll_select_correct = helper.getView(R.id.ll_select_correct_sdk);
        ReportProgress select_correct_progress = helper.getView(R.id.progress_item_select_correct_sdk);
        ReportProgress all_correct_progress = helper.getView(R.id.progress_item_all_correct_sdk);
        TextView title_first = helper.getView(R.id.tv_head_title_fist_line_sdk);
        TextView title_second = helper.getView(R.id.tv_head_title_second_line_sdk);
        double avg_correct_rate = item.getAvg_correct_rate();
        int correct_num = item.getCorrect_num();
        int objective_total = item.getObjective_total();
        int rate;
        // Avoids dividing by zero when the block has no objective questions, so the rate shows as
        // 0%.
        if (objective_total == 0) {
            rate = 0;
        } else {
            // Integer percent, truncated: 7 correct of 9 gives 700 / 9 = 77.
            rate = correct_num * 100 / objective_total;
        }

        int total = item.getTotal();
        long duration = item.getDuration();
        // Duration is held in seconds, so 90 becomes 90000 ms before formatting.
        String format = TimeFormatUtils2.formatDuration(TimeUnit.SECONDS.toMillis(duration));
        // Position 0 always shows the duration, even when it is 0; later rows drop the duration
        // text when it is 0.
        if (position == 0) {
            if (offset >= 0) {
                lll_all_correct.setVisibility(View.VISIBLE);
                lll_select_correct.setVisibility(View.VISIBLE);
                // avg_correct_rate is a fraction, so 0.635 draws as 63.5 on the bar.
                double correct_rate = avg_correct_rate * 100;
                all_correct_progress.setProgress(correct_rate);
                select_correct_progress.setProgress(rate);

                String title_text = "总题量" + total + indent + "总用时" + format;
                title_first.setVisibility(View.VISIBLE);
                title_first.setText(title_text);

                String select_title = "选择题答对" + correct_num + "/" + objective_total;
                title_second.setVisibility(View.VISIBLE);
                title_second.setText(select_title);
            } else {
                if (mockMode) {
                    helper.setGone(R.id.tv_mock_whole_rate_sdk, true);
                } else {
                    helper.setGone(R.id.tv_mock_whole_rate_sdk, false);
                }
                lll_select_correct.setVisibility(View.GONE);
                lll_all_correct.setVisibility(View.GONE);
                String header_title = "总题量" + total + indent + "总用时" + format;
                title_first.setVisibility(View.VISIBLE);
                title_first.setText(header_title);

                String select_title = "选择题答对" + correct_num + "/" + objective_total + indent + "选择题正确率 " + rate + "%";
                title_second.setVisibility(View.VISIBLE);
                title_second.setText(select_title);
            }

        } else {
            title_first.setVisibility(View.VISIBLE);
            // Later rows need both a non-negative offset and choiceEnabled to show the bars;
            // otherwise the rate appears only as text.
            if (offset >= 0 && choiceEnabled) {
                lll_select_correct.setVisibility(View.VISIBLE);
                lll_all_correct.setVisibility(View.VISIBLE);
                String title_text;
                select_correct_progress.setProgress(rate);
                all_correct_progress.setProgress(avg_correct_rate * 100);
                if (duration == 0) {
                    title_text = "总题量" + total;
                } else {
                    title_text = "总题量" + total + indent + "用时" + format;
                }
                title_first.setText(title_text);

                String select_title = "选择题答对" + correct_num + "/" + objective_total;
                title_second.setVisibility(View.VISIBLE);
                title_second.setText(select_title);
            } else {
                lll_select_correct.setVisibility(View.GONE);
                lll_all_correct.setVisibility(View.GONE);
                String select_title = "选择题答对" + correct_num + "/" + objective_total + indent + "选择题正确率" + rate + "%";
                title_second.setVisibility(View.VISIBLE);
                title_second.setText(select_title);
                String title_text;
                if (duration == 0) {
                    title_text = "总题量" + total;
                } else {
                    title_text = "总题量" + total + indent + "用时" + format;
                }
                title_first.setVisibility(View.VISIBLE);
                title_first.setText(title_text);
            }
        }
    }

    /**
     * Correct-rate block (type 1), which builds its text on the first title line only. The second
     * line is left as the reset set it, except at position 0 with bars shown, where it is hidden
     * explicitly. For later rows, show_score and a zero duration decide which segments join the
     * line.
     */
    private void bindCorrectRateHeader(BaseViewHolder helper, PaperReportBlock item, int position) {
        ReportProgress select_correct_progress = helper.getView(R.id.progress_item_select_correct_sdk);
        ReportProgress all_correct_progress = helper.getView(R.id.progress_item_all_correct_sdk);
        TextView tv_head_title = helper.getView(R.id.tv_head_title_fist_line_sdk);
        double avg_correct_rate = item.getAvg_correct_rate();
        LinearLayout lll_all_correct = helper.getView(R.id.ll_all_correct_sdk);
        LinearLayout lll_select_correct = helper.getView(R.id.ll_select_correct_sdk);
        int show_score = item.getShow_score();
        int correct_num = item.getCorrect_num();
        int objective_total = item.getObjective_total();
        long duration = item.getDuration();
        String format = TimeFormatUtils2.formatDuration(TimeUnit.SECONDS.toMillis(duration));
        double full_score = item.getFull_score();
        double correct_score = item.getScore();
        String score_text;
        TextView title_second = helper.getView(R.id.tv_head_title_second_line_sdk);

        int rate;
        if (objective_total == 0) {
            rate = 0;
        } else {
            rate = correct_num * 100 / objective_total;
        }

        // Whole paper: always includes total duration and never the score, whatever show_score is.
        if (position == 0) {//试卷整卷
            if (offset >= 0) {
                lll_all_correct.setVisibility(View.VISIBLE);
                lll_select_correct.setVisibility(View.VISIBLE);

                double correct_rate = avg_correct_rate * 100;
                all_correct_progress.setProgress(correct_rate);
                select_correct_progress.setProgress(rate);
                title_second.setVisibility(View.GONE);
                score_text = "答对" + correct_num + "/" + objective_total + indent + "总用时" + format;
                tv_head_title.setVisibility(View.VISIBLE);
                tv_head_title.setText(score_text);
            } else {
                if (mockMode) {
                    helper.setGone(R.id.tv_mock_whole_rate_sdk, true);
                } else {
                    helper.setGone(R.id.tv_mock_whole_rate_sdk, false);
                }
                lll_select_correct.setVisibility(View.GONE);
                lll_all_correct.setVisibility(View.GONE);
                tv_head_title.setVisibility(View.VISIBLE);
                tv_head_title.setText("答对" + correct_num + "/" + objective_total + indent + "正确率 " + rate + "%" + indent + "总用时" + format);
            }
        } else {
            tv_head_title.setVisibility(View.VISIBLE);
            if (offset >= 0 && choiceEnabled) {
                lll_select_correct.setVisibility(View.VISIBLE);
                lll_all_correct.setVisibility(View.VISIBLE);
                select_correct_progress.setProgress(rate);
                all_correct_progress.setProgress(avg_correct_rate * 100);
                // show_score 1 prefixes earned over full score; both are doubles, so 8 of 10
                // prints as 8.0/10.0.
                if (show_score == 1) {
                    if (duration == 0) {
                        score_text = "得分" + correct_score + "/" + full_score + indent + "答对" + correct_num + "/" + objective_total;
                    } else {
                        score_text = "得分" + correct_score + "/" + full_score + indent + "答对" + correct_num + "/" + objective_total + indent + "用时" + format;
                    }
                } else {
                    if (duration == 0) {
                        score_text = "答对" + correct_num + "/" + objective_total;
                    } else {
                        score_text = "答对" + correct_num + "/" + objective_total + indent + "用时" + format;
                    }
                }
                tv_head_title.setText(score_text);
            } else {
                lll_select_correct.setVisibility(View.GONE);
                lll_all_correct.setVisibility(View.GONE);
                if (show_score == 1) {
                    if (duration == 0) {
                        // Without bars the truncated choice rate is added as text, e.g. 正确率 77%.
                        score_text = "得分" + correct_score + "/" + full_score + indent + "答对" + correct_num + "/" + objective_total + indent + "正确率 " + rate + "%";
                    } else {
                        score_text = "得分" + correct_score + "/" + full_score + indent + "答对" + correct_num + "/" + objective_total + indent + "正确率 " + rate + "%" + indent + "用时" + format;
                    }
                } else {
                    if (duration == 0) {
                        score_text = "答对" + correct_num + "/" + objective_total + indent + "正确率 " + rate + "%";
                    } else {
                        score_text = "答对" + correct_num + "/" + objective_total + indent + "正确率 " + rate + "%" + indent + "用时" + format;
                    }
                }
                tv_head_title.setText(score_text);
            }
        }
    }

    /**
     * Score block (type 2), which writes only the first title line, plus an optional second line
     * for the whole-site average. The block is classed by how much of the full score can be
     * marked, enabled_score, and that class chooses the score wording. Progress rows stay hidden
     * as reset.
     */
    private void bindScoreHeader(BaseViewHolder helper, PaperReportBlock item, int position) {
        TextView title_first = helper.getView(R.id.tv_head_title_fist_line_sdk);
        TextView title_second = helper.getView(R.id.tv_head_title_second_line_sdk);
        double full_score = item.getFull_score();
        double correct_score = item.getScore();
        double enabled_score = item.getEnabled_score();
        int total = item.getTotal();
        long duration = item.getDuration();
        String format = TimeFormatUtils2.formatDuration(TimeUnit.SECONDS.toMillis(duration));
        String head_title;
        int type;
        // Unmarkable points, compared exactly as doubles. Full 100 with enabled 100 gives 0, type
        // 1. Enabled 80 gives 20, type 2. Enabled 0 gives type 3.
        double sub_total_score = full_score - enabled_score;
        if (sub_total_score == 0) {
            type = 1;
        } else {
            if (enabled_score == 0) {
                type = 3;
            } else {
                type = 2;
            }
        }
        // The second line shows this average only when it is above 0, and only for types 1 and 2.
        double all_user_total_score = item.getSubjective_avg_score();
        int show_score = item.getShow_score();

        // Whole paper shows only question count and total duration, ignoring show_score and the
        // type.
        if (position == 0) {//试卷整卷
            head_title = "总题量" + total + indent + "总用时" + format;
        } else {
            if (show_score == 1) {
                if (type == 1) {
                    if (duration == 0) {
                        head_title = "得分" + correct_score + "/" + full_score + indent + "总题量" + total;
                    } else {
                        head_title = "得分" + correct_score + "/" + full_score + indent + "总题量" + total + indent + "用时" + format;
                    }
                    if (all_user_total_score > 0) {
                        String msg = "全站平均分" + all_user_total_score;
                        title_second.setVisibility(View.VISIBLE);
                        title_second.setText(msg);
                    }
                } else if (type == 2) {
                    if (duration == 0) {
                        // Type 2 puts the unmarkable points in parentheses, e.g. 有20.0分不支持批改.
                        head_title = "得分" + correct_score + "/" + full_score + "(有" + sub_total_score + "分不支持批改)" + indent + "总题量" + total;
                    } else {
                        head_title = "得分" + correct_score + "/" + full_score + "(有" + sub_total_score + "分不支持批改)" + indent + "总题量" + total + indent + "用时" + format;
                    }
                    if (all_user_total_score > 0) {
                        String msg = "全站平均分" + all_user_total_score;
                        title_second.setVisibility(View.VISIBLE);
                        title_second.setText(msg);
                    }
                } else {
                    // Type 3 has nothing markable, so only the full score appears, with no earned
                    // score.
                    if (duration == 0) {
                        head_title = "总分" + full_score + indent + "总题量" + total;
                    } else {
                        head_title = "总分" + full_score + indent + "总题量" + total + indent + "用时" + format;
                    }
                }
            } else {
                // With show_score other than 1, neither score nor average appears.
                if (duration == 0) {
                    head_title = "总题量" + total;
                } else {
                    head_title = "总题量" + total + indent + "用时" + format;
                }
            }
        }

        title_first.setVisibility(View.VISIBLE);
        title_first.setText(head_title);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PaperReportBlock item) {
        // Rows are recycled, so every view a binder may turn on is reset first; the later VISIBLE
        // calls show that false hides a view with this setGone.
        helper.setGone(R.id.tv_head_title_fist_line_sdk, false);
        helper.setGone(R.id.tv_head_title_second_line_sdk, false);
        TextView tv_head_itme_title = helper.getView(R.id.tv_report_item_head_title_sdk);
        tv_head_itme_title.setText(item.getBlock_name());

        TextView tv_head_correct = helper.getView(R.id.tv_head_correct_sdk);
        if (reportMode == 1) {
            tv_head_correct.setText(R.string.your_correct_rate);
        } else {
            tv_head_correct.setText(R.string.choice_correct_rate);
        }
        TextView tv_no_support = helper.getView(R.id.tv_no_support_sdk);
        LinearLayout ll_report_head = helper.getView(R.id.ll_head_content_sdk);
        LinearLayout lll_all_correct = helper.getView(R.id.ll_all_correct_sdk);
        LinearLayout lll_select_correct = helper.getView(R.id.ll_select_correct_sdk);

        lll_select_correct.setVisibility(View.GONE);
        lll_all_correct.setVisibility(View.GONE);
        helper.setGone(R.id.tv_mock_whole_rate_sdk, false);
        tv_no_support.setVisibility(View.GONE);
        ll_report_head.setVisibility(View.VISIBLE);
        int type = item.getItemType();
        // The holder's position drives the binders' whole-paper branch and the dividers below.
        int position = helper.getAdapterPosition();
        switch (type) {
            case 1://正确率大题模板
                bindCorrectRateHeader(helper, item, position);
                break;
            case 2://分数大题模板
                bindScoreHeader(helper, item, position);
                break;
            case 3://选择题大题模板
                bindChoiceHeader(helper, item, position);
                break;
            default:
                ll_report_head.setVisibility(View.GONE);
                tv_no_support.setVisibility(View.VISIBLE);
                break;
        }
        //头条文字字体大小按层级修改
        View div_first = helper.getView(R.id.view_divider_sdk);
        if (position == 0) {
            tv_head_itme_title.setTextSize(16);
            div_first.setVisibility(View.GONE);
        } else {
            tv_head_itme_title.setTextSize(14);
            div_first.setVisibility(View.VISIBLE);

        }
        View dview_bottom = helper.getView(R.id.view_bottom_divider_sdk);
        // The last data row hides its bottom divider; any other row shows it.
        if (position == getData().size() - 1) {
            dview_bottom.setVisibility(View.GONE);
        } else {
            dview_bottom.setVisibility(View.VISIBLE);
        }

    }
}
