/*
 * Binds each MockTrackingBean into a tracking card: track number, title, optional subtitle, one
 * combined score line and a nested course list handled by MockTrackingCourseAdapter. setExam
 * stores the exam id and name. They are handed to each nested adapter at bind time and read again
 * by the card's click, so setExam should be called before the list is bound. The time icon opens a
 * MockTrackingTimeTipPop with the session's start and end. A click on the info area opens
 * MockExamDetailActivity with the MAKE_UP_MOCK origin.
 */
package com.dalrotia.tikulib.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.MockTrackingBean;
import com.dalrotia.tikulib.beans.MockTrackingCourseBean;
import com.dalrotia.tikulib.enums.MockOrigin;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;
import com.dalrotia.tikulib.view.widget.BiasTextView;
import com.dalrotia.tikulib.view.widget.MockTrackingTimeTipPop;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimeFormatUtils2;

/**
 * 模考跟踪适配器
 */
public class MockTrackingAdapter extends BaseQuickAdapter<MockTrackingBean, MockTrackingAdapter.MockTrackingHolder> {

    /**
     * Set through setExam; both are passed on to course adapters and to the detail page.
     */
    public String examId;
    public String examName;

    public MockTrackingAdapter(int layoutResId, @Nullable List<MockTrackingBean> data) {
        super(layoutResId, data);
    }

    public void setExam(String examId, String examName) {
        this.examId = examId;
        this.examName = examName;
    }

    @Override
    public void convert(@NonNull MockTrackingHolder mockTrackingHolder, MockTrackingBean mockTrackingBean) {
        mockTrackingHolder.biasTextView.setBiasText(mContext.getString(R.string.mock_tracking_num, mockTrackingBean.getTrack_no()));
        mockTrackingHolder.setText(R.id.mock_name, mockTrackingBean.getMock_title());

        // The subtitle view is hidden when the subtitle is null or empty and shown with its text
        // otherwise, so recycled rows never keep an old subtitle.
        if (TextUtils.isEmpty(mockTrackingBean.getMock_sub_title())) {
            mockTrackingHolder.setVisible(R.id.tv_mock_type, false);
        } else {
            mockTrackingHolder.setText(R.id.tv_mock_type, mockTrackingBean.getMock_sub_title());
            mockTrackingHolder.setVisible(R.id.tv_mock_type, true);
        }

        String totalScore = mContext.getString(R.string.mock_tracking_total_score, mockTrackingBean.getTotal_score());
        String averageScore = mContext.getString(R.string.mock_tracking_average_score, mockTrackingBean.getAvg_score());
        String counts = mContext.getString(R.string.mock_rank, mockTrackingBean.getRank(), mockTrackingBean.getTotal_user());

        // The three formatted parts share one view, joined by three spaces each.
        mockTrackingHolder.setText(R.id.tvl_score, totalScore + "   " + averageScore + "   " + counts);

        // A fresh course adapter is made per bind and given both this card's mock ids and the
        // current exam fields.
        MockTrackingCourseAdapter mockTrackingCourseAdapter = new MockTrackingCourseAdapter(R.layout.item_mock_test_tracking_course, mockTrackingBean.getSubjects());
        mockTrackingHolder.rvCourse.setAdapter(mockTrackingCourseAdapter);
        mockTrackingCourseAdapter.setMock(mockTrackingBean.getMock_sub_id(), mockTrackingBean.getMock_id(), examId, examName);

        mockTrackingHolder.ivTimeTip.setOnClickListener(v -> {
            // The stored times are scaled by 1000 before formatting; the long literal makes the
            // product long, so a large seconds value cannot overflow int arithmetic.
            String start = TimeFormatUtils2.formatStartTime(mockTrackingBean.getMock_begin() * 1000L);
            String end = TimeFormatUtils2.formatEndTime(mockTrackingBean.getMock_end() * 1000L);
            MockTrackingTimeTipPop mockTrackingTimeTipPop = new MockTrackingTimeTipPop(mContext);
            mockTrackingTimeTipPop.showTimeTip(mockTrackingHolder.ivTimeTip, mContext.getString(R.string.mock_tracking_time, start, end));
        });

        // The exam fields are read when the click happens, so a later setExam changes what this
        // card sends.
        mockTrackingHolder.setOnClickListener(R.id.rl_mock_info, v -> {
            Intent intent = new Intent();
            intent.putExtra("origin", MockOrigin.MAKE_UP_MOCK.getValue());
            intent.putExtra("mock_id", mockTrackingBean.getMock_id());
            intent.putExtra("mock_sub_id", mockTrackingBean.getMock_sub_id());
            intent.putExtra("from", mContext.getString(R.string.mock_exam_data_report));
            intent.putExtra("exam_id", examId);
            intent.putExtra("examName", examName);
            intent.setClass(mContext, MockExamDetailActivity.class);
            mContext.startActivity(intent);
        });

        // The divider is hidden only when the holder's adapter position equals the last index of
        // getItemCount, and shown on every other row.
        if (mockTrackingHolder.getAdapterPosition() == getItemCount() - 1) {
            mockTrackingHolder.setGone(R.id.view_divider, false);
        } else {
            mockTrackingHolder.setGone(R.id.view_divider, true);
        }
    }

    /**
     * Holder that looks up the track-number view, the course list and the time-tip icon once per
     * view.
     */
    public class MockTrackingHolder extends BaseViewHolder {

        public BiasTextView biasTextView;
        public RecyclerView rvCourse;
        public ImageView ivTimeTip;
        public List<MockTrackingCourseBean> list = new ArrayList<>();

        public MockTrackingHolder(View view) {
            super(view);
            biasTextView = view.findViewById(R.id.mock_num);
            rvCourse = view.findViewById(R.id.rv_course);
            if (rvCourse != null) { // null for the header (the adapter makes its header's holder of this class too)
                // Reads the enclosing adapter's mContext, so the holder must be created through an
                // adapter instance.
                rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
            }
            ivTimeTip = view.findViewById(R.id.iv_time_tip);
        }
    }
}
