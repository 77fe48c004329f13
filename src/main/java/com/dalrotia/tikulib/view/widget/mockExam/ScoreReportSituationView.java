/*
 * A report header that shows a situation label plus either a correct-count line, a correct-rate
 * percentage and a total time, or only a time line. Each constructor stores the context and calls
 * initView, which inflates the layout into this view and caches the labels and dividers. The two
 * setViewData overloads then choose which labels are filled and visible.
 */
package com.dalrotia.tikulib.view.widget.mockExam;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.tikulib.R;

import unnamed.TimeFormatUtils2;

public class ScoreReportSituationView extends FrameLayout {

    public Context mContext;
    public TextView tvSituation;
    public TextView tvHeadCorrect;
    public TextView tvCorrectNum;
    public TextView tvCostTime;
    public TextView tvCostTime2;
    public View dividerLine;
    public View dividerHolder;

    public ScoreReportSituationView(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout directly, so the views found are
        // children of this FrameLayout.
        View rootView = View.inflate(mContext, R.layout.layout_mock_report_list_head_item, this);
        tvSituation = rootView.findViewById(R.id.tv_mock_list_head_title);
        tvHeadCorrect = rootView.findViewById(R.id.tv_mock_list_head_correct);
        tvCorrectNum = rootView.findViewById(R.id.tv_mock_list_head_correct_num);
        tvCostTime = rootView.findViewById(R.id.tv_mock_list_head_cost_time);
        tvCostTime2 = rootView.findViewById(R.id.tv_mock_list_head_cost_time2);
        dividerLine = rootView.findViewById(R.id.view_line_divider);
        dividerHolder = rootView.findViewById(R.id.view_block_divider);
    }

    public ScoreReportSituationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setDividerVisible(int visible){
        dividerHolder.setVisibility(visible);
    }

    public void setLineVisible(int visible){
        dividerLine.setVisibility(visible);
    }


    public ScoreReportSituationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    public void setViewData(String situation, int correct, int total, long costTime) {
        // A zero total is treated as 1 so the division stays defined, and the head text then also
        // shows the total as 1.
        if (total==0){
            total=1;
        }
        // Rounded percentage: for example, correct 7 and total 9 gives 700/9 = 77.8, which rounds
        // to 78 and is shown as "78%".
        int rightNumPercent = Math.round(correct*100f/total);
        tvCorrectNum.setText(mContext.getString(R.string.main_correct_rate, rightNumPercent + "%"));
        tvCostTime.setText(mContext.getString(R.string.mock_total_cost_time, TimeFormatUtils2.formatDuration(costTime)));
        String rightRate = mContext.getString(R.string.mock_correct_rate_text, correct + "", total + "");
        tvHeadCorrect.setText(rightRate);
        tvSituation.setText(situation);
    }

    /**
     * This overload changes visibility and the first one does not, so after this runs the rate and
     * time labels stay hidden if the first overload is called later.
     */
    public void setViewData(String situation, long costTime, String costTimeMsg) {
        tvSituation.setText(situation);
        tvCostTime.setVisibility(GONE);
        tvCorrectNum.setVisibility(GONE);
        tvHeadCorrect.setVisibility(GONE);
        tvCostTime2.setVisibility(VISIBLE);

        // A caller-supplied message replaces the formatted time only when costTime is 0 and the
        // message is non-empty. Otherwise the duration is formatted, even when it is 0.
        if(costTime==0 && !TextUtils.isEmpty(costTimeMsg)){
            tvCostTime2.setText(costTimeMsg);
        } else {
            tvCostTime2.setText(mContext.getString(R.string.mock_total_cost_time, TimeFormatUtils2.formatDuration(costTime)));
        }
    }
}
