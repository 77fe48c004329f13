/*
 * Binds one card row per subject of a session: name, description, an optional time range, an
 * optional analysis-course block and a divider. MainMockAdapter builds one instance per session
 * card and installs the jump listener that receives clicks on the analysis link.
 */
package com.dalrotia.tikulib.adapters;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.mockExam.MockSubjectBean;

import java.util.List;

import unnamed.TimeFormatUtils2;

/**
 * 首页选拔赛item 的适配器
 */
public class MainMockItemAdapter extends BaseQuickAdapter<MockSubjectBean, BaseViewHolder> {

    public Activity activity;

    public MainMockItemAdapter(Activity activity, int layoutResId, @Nullable List<MockSubjectBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final MockSubjectBean item) {
        helper.setText(R.id.tv_subject_name, item.getTitle());
        helper.setText(R.id.tv_teacher_desc, item.getExplain_desc());
        // A begin time of 0 or less means no schedule, so the text is cleared rather than left
        // over from a recycled row.
        if (item.getSubject_begin() > 0) {
            helper.setText(R.id.tv_subject_time, TimeFormatUtils2.formatRange(false, item.getSubject_begin(), item.getSubject_end()));
        } else {
            helper.setText(R.id.tv_subject_time, "");
        }
        // With BaseViewHolder.setGone, true means visible: the analysis block shows only when
        // has_explain is 1, and only then is the click handler attached.
        if (item.getHas_explain() == 1) {
            helper.setGone(R.id.ll_parse_course, true);
            helper.getView(R.id.tv_teacher_parse_famous).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumpAnalysisCourseListener != null) {
                        jumpAnalysisCourseListener.jump(item);
                    }
                }
            });
        } else {
            helper.setGone(R.id.ll_parse_course, false);
        }
        // The line is hidden on the first row and shown on every later row.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.main_mock_bottom_line, false);
        } else {
            helper.setGone(R.id.main_mock_bottom_line, true);
        }
    }

    /**
     * Set by MainMockAdapter on each bind; a click with no listener set is ignored.
     */
    public JumpAnalysisCourseListener jumpAnalysisCourseListener;

    public void setJumpAnalysisCourseListener(JumpAnalysisCourseListener jumpAnalysisCourseListener) {
        this.jumpAnalysisCourseListener = jumpAnalysisCourseListener;
    }

    public interface JumpAnalysisCourseListener {
        void jump(MockSubjectBean mockSubject);
    }
}
