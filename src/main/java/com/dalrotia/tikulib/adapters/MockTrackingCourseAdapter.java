/*
 * Binds one course row of the mock-exam tracking list: a title trimmed to four characters, the
 * total and average scores, a five-column grid of blocks that can be collapsed, and a details
 * link. setMock stores the record, mock and exam ids that every row's details click sends on. Each
 * row keeps its collapsed state on the bean through isPackUp, so a rebind shows the row as the
 * user left it. The grid's layout manager, block adapter and decoration are built inside convert.
 * The details click either opens MockExamDetailActivity or opens the report through PageLauncher,
 * depending on is_submit.
 */
package com.dalrotia.tikulib.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.MockTrackingBlocksBean;
import com.dalrotia.tikulib.beans.MockTrackingCourseBean;
import com.dalrotia.tikulib.enums.MockOrigin;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;
import com.dalrotia.tikulib.view.widget.MockTrackItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageLauncher;

/**
 * 模考跟踪 模块列表
 */

public class MockTrackingCourseAdapter extends BaseQuickAdapter<MockTrackingCourseBean, MockTrackingCourseAdapter.MockTrackingCourseHolder> {

    /**
     * 记录id
     */
    public String mockSubId;

    /**
     * 模考id
     */
    public String mockId;


    /**
     * 试卷id
     */
    public String examId;

    /**
     * 试卷标题
     */
    public String examName;

    /**
     * 最多显示4个字符，超出部分用省略号代替
     */
    private String subString(String name) {
        // Null or empty input gives "", so setText never gets null. Longer names keep their first
        // four characters plus an ellipsis, e.g. "Mathematics" becomes "Math...", while "Math"
        // stays as it is.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.length() > 4 ? name.substring(0, 4) + "..." : name;
    }


    /**
     * 设置模考信息
     *
     * @param mockSubId 记录id
     * @param mockId    模考id
     * @param examId    试卷id
     * @param examName  试卷名称
     */
    public void setMock(String mockSubId, String mockId, String examId, String examName) {
        // These values are read only when the details link is clicked. Until this is called they
        // are null, and the Intent extras carry null.
        this.mockSubId = mockSubId;
        this.mockId = mockId;
        this.examId = examId;
        this.examName = examName;
    }

    /**
     * 点击显示当前模考报告的 ID
     */
    public final String JUMP_DETAIL = "0";

    /**
     * 点击显示当前模考结论的 Id
     */
    public final String JUMP_REPORT = "1";

    /**
     * 零
     */
    public final String ZERO = "0";

    public MockTrackingCourseAdapter(int layoutResId, @Nullable List<MockTrackingCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull final MockTrackingCourseHolder helper, final MockTrackingCourseBean item) {

        // A group_id of 0 means the row belongs to no group. In a grouped row whose id is "0",
        // only the group title is shown. Other grouped rows join title and group before trimming,
        // so "Math" in group "A" becomes "Math（A）" and then "Math...".
        if (item.getGroup_id() == 0) {
            //如果 是0代表这个选项是没有分组的直接显示名字就可以
            helper.setText(R.id.tv_mock_course, subString(item.getTitle()));

        } else {
            //如果 不是0代表这个是一个分组的选项
            if (ZERO.equals(item.getId())) {
                helper.setText(R.id.tv_mock_course, subString(item.getGroup_title()));
            } else {
                helper.setText(R.id.tv_mock_course, subString(item.getTitle() + "（" + item.getGroup_title() + "）"));
            }
        }

        helper.setText(R.id.itv_course_total_score, item.getScore());
        helper.setText(R.id.itv_course_average_score, item.getAvg_score());
        // With no blocks, the toggle icon and the divider line are hidden, and the grid is left as
        // it is.
        if (ListUtils.isEmpty(item.getBlocks())) {
            //没有数据的情况下不显示展开收起的按钮
            helper.setVisible(R.id.iv_mock_tracking_course, false);
            helper.setVisible(R.id.view_line, false);

        } else {
            final RecyclerView rvBlocks = helper.getView(R.id.rv_blocks);
            // Each bind creates a new layout manager and a new block adapter that starts with an
            // empty list. The blocks are loaded only when the row is expanded.
            rvBlocks.setLayoutManager(new GridLayoutManager(mContext, 5));
            helper.setVisible(R.id.iv_mock_tracking_course, true);
            helper.setImageResource(R.id.iv_mock_tracking_course, R.mipmap.pack_up);
            final MockTrackingBlockAdapter mockTrackingBlockAdapter = new MockTrackingBlockAdapter(R.layout.item_mock_test_tracking_blocks, new ArrayList<>());
            rvBlocks.setAdapter(mockTrackingBlockAdapter);

            // The divider is added only from five blocks up, which is at least one full row of the
            // five-column grid.
            if (item.getBlocks().size() >= 5) {
                //达到5个及以上时才添加分割线
                MockTrackItemDecoration mockTrackItemDecoration = new MockTrackItemDecoration(mContext, RecyclerView.VERTICAL, false, true);
                mockTrackItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.mock_tracking_block_divider));
                rvBlocks.addItemDecoration(mockTrackItemDecoration);

            }

            // When collapsed, the grid and line are hidden and the pack_up icon is shown. When
            // expanded, the fresh adapter is empty, so the blocks are loaded, then the grid, the
            // line and the unfold icon are shown.
            if (item.isPackUp()) {
                helper.setVisible(R.id.view_line, false);
                rvBlocks.setVisibility(View.GONE);
                helper.setImageResource(R.id.iv_mock_tracking_course, R.mipmap.pack_up);
            } else {
                if (ListUtils.isEmpty(mockTrackingBlockAdapter.getData())) {
                    mockTrackingBlockAdapter.setNewData(item.getBlocks());
                } else {
                    rvBlocks.setVisibility(View.VISIBLE);
                }
                rvBlocks.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_mock_tracking_course, R.mipmap.mock_tracking_unfold);
                helper.setVisible(R.id.view_line, true);
            }

            // The click flips isPackUp on the bean and updates the views captured from this bind.
            // Data is loaded on first expand only, and later clicks just toggle visibility.
            helper.setOnClickListener(R.id.iv_mock_tracking_course, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isPackUp()) {
                        if (ListUtils.isEmpty(mockTrackingBlockAdapter.getData())) {
                            mockTrackingBlockAdapter.setNewData(item.getBlocks());
                        } else {
                            rvBlocks.setVisibility(View.VISIBLE);
                        }
                        item.setPackUp(false);
                        helper.setImageResource(R.id.iv_mock_tracking_course, R.mipmap.mock_tracking_unfold);
                        helper.setVisible(R.id.view_line, true);
                        rvBlocks.setVisibility(View.VISIBLE);
                    } else {
                        helper.setVisible(R.id.view_line, false);
                        rvBlocks.setVisibility(View.GONE);
                        item.setPackUp(true);
                        helper.setImageResource(R.id.iv_mock_tracking_course, R.mipmap.pack_up);
                    }
                }
            });
        }

        helper.setOnClickListener(R.id.tv_see_details, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An is_submit of "0" opens the detail page as a make-up mock, passing this row's
                // adapter position as the tab. An is_submit of "1" opens the report with this
                // row's record_sub_id and id. Any other value does nothing.
                if (ZERO.equals(item.getIs_submit())) {
                    //(单科目没有提交的状态)
                    Intent intent = new Intent();
                    intent.putExtra("origin", MockOrigin.MAKE_UP_MOCK.getValue());
                    intent.putExtra("mock_id", mockId);
                    intent.putExtra("mock_sub_id", mockSubId);
                    intent.putExtra("tab_position", helper.getAdapterPosition());
                    intent.putExtra("from", mContext.getString(R.string.mock_exam_data_report));
                    intent.putExtra("exam_id", examId);
                    intent.putExtra("examName", examName);
                    intent.setClass(mContext, MockExamDetailActivity.class);
                    mContext.startActivity(intent);
                }
                if (JUMP_REPORT.equals(item.getIs_submit())) {
                    //等于1的时候跳转报告
                    PageLauncher.openMockReportOrSdk(mContext, item.getRecord_sub_id(), item.getId(), "", mContext.getString(R.string.mock_exam_data_report), examId, examName, "");
                }
            }
        });
    }

    public class MockTrackingCourseHolder extends BaseViewHolder {

        public List<MockTrackingBlocksBean> list = new ArrayList<>();

        public MockTrackingCourseHolder(View view) {
            super(view);
        }
    }

}
