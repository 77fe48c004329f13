/*
 * Binds one row for each question-type section of a mock-paper report. Each row shows the section
 * subtitle, a five-column grid of question markers drawn by ObjectiveReportBlockItemAdapter, and a
 * comment entry that appears only when the section allows comments. A tap on a marker goes from
 * the inner adapter to this adapter's listener as a zero-based index. A tap on the comment entry
 * builds a CommentArgument from sourceId and the section's paperBlockId, then opens the comment
 * page.
 */
package com.dalrotia.practice.adapter.report;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.CommentArgument;
import com.dalrotia.practice.bean.ScoreReport;

import java.util.List;

import unnamed.PageLauncher;

/**
 * @describe:套题sdk--答题报告，题型adapter
 */
public class MockSdkReportBlockAdapter extends BaseQuickAdapter<ScoreReport, BaseViewHolder> {

    /**
     * The forwarding lambda reads this field when a marker is tapped, not when the row is bound,
     * so it can be set or replaced after the list is shown. A null value drops the tap.
     */
    public OnIndexClickListener listener;

    /*
     * 点评需要的id
     * */
    public String sourceId;


    /**
     * Rows already bound use the new id on their next comment tap, because onClick reads the field
     * at tap time.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public MockSdkReportBlockAdapter(int layoutResId, @Nullable List<ScoreReport> data, String sourceId) {
        super(layoutResId, data);
        this.sourceId = sourceId;
    }

    @Override
    public void convert(BaseViewHolder helper, ScoreReport item) {
        helper.setText(R.id.answer_type, item.subTitle);
        RecyclerView recyclerView = helper.getView(R.id.recycler_score_report);
        // A new inner adapter is built on every bind because the row view is recycled. It must
        // show this section's markers, not those of the section it held before.
        ObjectiveReportBlockItemAdapter adapter = new ObjectiveReportBlockItemAdapter(R.layout.exercise_itemview_answer_analysis_list, item.answerAnalyses);
        adapter.setListener(index -> {
            if (null != listener) {
                listener.onIndexClick(index);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.setAdapter(adapter);
        RelativeLayout relativeLayout = helper.getView(R.id.rl_right);

        if (item.showComment) {
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }

        // The handler is attached on every bind, whatever the visibility. A GONE entry keeps a
        // handler but cannot receive taps.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**分解下 每个题型的点评参数**/
                CommentArgument commentArgument = new CommentArgument(2, sourceId, 1, String.valueOf(item.paperBlockId));
                String title = item.subTitle + "-" + "点评";
                //做跳转
                PageLauncher.openCommentPage(mContext, commentArgument, title);
            }
        });


    }

    public void setListener(OnIndexClickListener listener) {
        this.listener = listener;
    }

    public interface OnIndexClickListener {
        void onIndexClick(int index);
    }
}
