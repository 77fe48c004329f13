/*
 * Binds each exam session (MocklistBean) on the home screen into a card. The card's colors, header
 * background and icons cycle through three palettes by row position, and it holds a nested
 * NoScrollRecyclerView of the session's subjects driven by MainMockItemAdapter. Each bind reads
 * one sign-up status computed from the whole data list. That status picks the join button's label
 * and gates header clicks, subject clicks and analysis-course clicks. Allowed clicks either open
 * MockExamDetailActivity through toMockDetail or go out through two callbacks set from outside:
 * SignUpMock for the join button and JumpCourseListener for the analysis course.
 */
package com.dalrotia.tikulib.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.mockExam.MainSinUpFlag;
import com.dalrotia.tikulib.beans.mockExam.MockSubjectBean;
import com.dalrotia.tikulib.beans.mockExam.MocklistBean;
import com.dalrotia.tikulib.enums.MockOrigin;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.MockUtil;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;
import com.dalrotia.tikulib.view.widget.mockExam.NoScrollRecyclerView;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.TimeFormatUtils2;

/**
 * 首页选拔赛适配器
 */
public class MainMockAdapter extends BaseQuickAdapter<MocklistBean, BaseViewHolder> {

    /**
     * Called by the join button's click with the bound item; it is used without a null check, so
     * setSignUpMock must run before any join button can be clicked.
     */
    public SignUpMock signUpMock;

    public void setJumpCourseListener(JumpCourseListener jumpCourseListener) {
        this.jumpCourseListener = jumpCourseListener;
    }

    /**
     * Receives the first goods spu id of a subject once every analysis-course check passes; if it
     * is left null, that final step does nothing.
     */
    public JumpCourseListener jumpCourseListener;

    public void setSignUpMock(SignUpMock signUpMock) {
        this.signUpMock = signUpMock;
    }

    public Activity activity;

    /**
     * These four arrays are parallel palettes indexed by the card position (0, 1 or 2), so each
     * must keep exactly three entries in the same order or the modulo index in convert will go out
     * of range or mismatch colors.
     */
    public int[] images = {R.mipmap.icon_mock_bule, R.mipmap.icon_mock_orange, R.mipmap.icon_mock_purple};
    public int[] join_mock_success_images = {R.mipmap.join_success_blue, R.mipmap.join_success_orange, R.mipmap.join_success_purple};
    public int[] buttonColors = {R.color.cb6cdf5, R.color.cffcbb2, R.color.cd2c4ff};
    public int[] textColors = {R.color.c4982e4, R.color.ceb5f48, R.color.c795fff};

    public MainMockAdapter(Activity activity, int layoutResId, @Nullable List<MocklistBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final MocklistBean item) {
        if (item == null) {
            return;
        }
        // Cycles rows through the three palettes, e.g. adapter position 4 gives 4 % 3 = 1, so the
        // card uses the second image, button color and text color.
        final int position = helper.getAdapterPosition() % 3;
        // The bean itself is changed to remember which palette slot it was drawn with.
        item.setPositionCard(position);
        final List<MockSubjectBean> list = item.getSubject();

        // A new nested adapter and layout manager are built on every bind, so the subject list
        // always reflects the current item even when the card view is recycled.
        MainMockItemAdapter adapter = new MainMockItemAdapter(activity, R.layout.itemview_main_mock_item, list);
        NoScrollRecyclerView mRecyclerView = helper.getView(R.id.recycle_main_recycle_list);
        TextView mMockName = helper.getView(R.id.tv_mock_name);
        TextView mMockTime = helper.getView(R.id.tv_mock_time);
        ShapeTextView mShapeBtnJoin = helper.getView(R.id.shape_btn_join);
        ShapeTextView mShapeJoinArrow = helper.getView(R.id.shape_btn_join_has_arrow);
        TextView textView = helper.getView(R.id.tv_mock_join_number);
        // Shown count is applied plus make-up sign-ups, e.g. 120 + 5 gives "已有125人报名".
        textView.setText("已有" + (item.getApply_num() + item.getMakeup_num()) + "人报名");
        textView.setVisibility(View.VISIBLE);
        mMockName.setText(item.getCard_title());
        mMockTime.setText(TimeFormatUtils2.formatRange(true, item.getMock_sub_begin(), item.getMock_sub_end()));
        // Computed from the whole list (mData), not from this item, so every card is compared
        // against the same single status; its mock_sub_id must be non-null because equals is
        // called on it below.
        final MainSinUpFlag mockSignStatus = MockUtil.getMockSignStatus(mData);

        // 设置按钮
        if (!mockSignStatus.getMock_sub_id().equals(item.getMock_sub_id()) && mockSignStatus.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_DO_EXERCISE.getValue()) {
            // Another session has already been sat, so the card offers joining a different one,
            // with fill and stroke in the row's button color.
            mShapeBtnJoin.setText(mContext.getString(R.string.mock_exam_join_other));
            mShapeBtnJoin.setTextAndStrokeColors(mContext.getResources().getColor(textColors[position]), mContext.getResources().getColor(buttonColors[position]), mContext.getResources().getColor(buttonColors[position]));
        } else if (mockSignStatus.getMock_sub_id().equals(item.getMock_sub_id()) && mockSignStatus.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_JOIN.getValue()) {
            // This session is already joined, so the sign-up label is shown in the row's palette;
            // the next branch gives the same look when this session has already been sat.
            mShapeBtnJoin.setText(mContext.getString(R.string.mock_sign_up));
            mShapeBtnJoin.setTextAndStrokeColors(mContext.getResources().getColor(textColors[position]), mContext.getResources().getColor(buttonColors[position]), mContext.getResources().getColor(buttonColors[position]));
        } else if (mockSignStatus.getMock_sub_id().equals(item.getMock_sub_id()) && mockSignStatus.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_DO_EXERCISE.getValue()) {
            mShapeBtnJoin.setText(mContext.getString(R.string.mock_sign_up));
            mShapeBtnJoin.setTextAndStrokeColors(mContext.getResources().getColor(textColors[position]), mContext.getResources().getColor(buttonColors[position]), mContext.getResources().getColor(buttonColors[position]));
        } else {
            // Fallback for every other case, e.g. nothing joined yet: the join-now label with
            // white second and third colors instead of the palette color.
            mShapeBtnJoin.setText(mContext.getString(R.string.mock_exam_join_now));
            mShapeBtnJoin.setTextAndStrokeColors(mContext.getResources().getColor(textColors[position]), mContext.getResources().getColor(R.color.common_white), mContext.getResources().getColor(R.color.common_white));
        }

        // A first join swaps the plain button for the arrow button, so exactly one of the two is
        // visible after this block.
        if (item.isFirstJoin()) {
            Drawable drawableRight = mContext.getResources().getDrawable(join_mock_success_images[position]);
            // setCompoundDrawables draws using the drawable's own bounds, so without setting them
            // to its minimum size the icon would not appear.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            mShapeJoinArrow.setCompoundDrawables(null, null, drawableRight, null);
            mShapeJoinArrow.setCompoundDrawablePadding(DensityUtil.dp2px(10));
            mShapeJoinArrow.setVisibility(View.VISIBLE);
            mShapeJoinArrow.setText(mContext.getString(R.string.applySuccessMe));
            mShapeJoinArrow.setTextAndStrokeColors(mContext.getResources().getColor(textColors[position]), mContext.getResources().getColor(buttonColors[position]), mContext.getResources().getColor(buttonColors[position]));
            mShapeBtnJoin.setVisibility(View.GONE);

        } else {
            mShapeBtnJoin.setVisibility(View.VISIBLE);
            mShapeJoinArrow.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        ShapeTextView shapeTextView = helper.getView(R.id.shape_tv_province);
        // TextUtils.isEmpty also treats a null title as empty, hiding the province tag in both
        // cases.
        if (!TextUtils.isEmpty(item.getTitle())) {
            shapeTextView.setText(item.getTitle());
            shapeTextView.setVisibility(View.VISIBLE);
        } else {
            shapeTextView.setVisibility(View.GONE);
        }

        shapeTextView.setTextAndStrokeColors(mContext.getResources().getColor(textColors[position]), mContext.getResources().getColor(buttonColors[position]), mContext.getResources().getColor(buttonColors[position]));

        helper.getView(R.id.ll_main_mock_head).setBackground(mContext.getResources().getDrawable(images[position]));
        //点击考试列表头部则跳转考试详情页面
        helper.getView(R.id.ll_main_mock_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header click opens the detail page on the first subject tab (index 0).
                toMockDetail(mockSignStatus, item, position, 0);
            }
        });
        mShapeBtnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same click handler as the assignment further down, so the button always calls
                // signUp with this card's item.
                signUpMock.signUp(item);
            }
        });
        //点击考试科目进入考试详情页面
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A subject click passes that subject's list index as the tab to open.
                toMockDetail(mockSignStatus, item, position, i);
            }
        });

        mShapeBtnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUpMock.signUp(item);
            }
        });

        /**
         * 跳转解析课
         */
        adapter.setJumpAnalysisCourseListener(new MainMockItemAdapter.JumpAnalysisCourseListener() {
            @Override
            public void jump(MockSubjectBean mockSubject) {
                // Checks run in order and the first failing one shows its toast and stops: sat
                // another session, then not joined to this session, then no link, then no goods
                // spu id.
                if (mockSignStatus.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_DO_EXERCISE.getValue() && !mockSignStatus.getMock_sub_id().equals(item.getMock_sub_id())) {
                    ToastUtils.showToast("你已参加了" + mockSignStatus.getMockName() + "的考试");
                    return;
                }
                if (!mockSignStatus.getMock_sub_id().equals(item.getMock_sub_id())) {
                    ToastUtils.showToast(UIUtils.getString(R.string.please_join));
                    return;
                }
                // A has_link of 0 means the analysis is not open yet, even if spu ids are present.
                if (mockSubject.getHas_link() == 0) {
                    ToastUtils.showToast(UIUtils.getString(R.string.exam_analysis_not_start));
                    return;
                }
                if (ListUtils.isEmpty(mockSubject.getGoods_spu_id())) {
                    ToastUtils.showToast(UIUtils.getString(R.string.exam_analysis_not_start));
                } else {
                    if (jumpCourseListener != null) {
                        // Only the first spu id of the list is used.
                        jumpCourseListener.jump(mockSubject.getGoods_spu_id().get(0));
                    }
                }
            }
        });
    }


    /**
     * 跳转至模考详情页面
     *
     * @param mockSignStatus 模考场次状态
     * @param item           该场次数据
     * @param position       选中的场次
     * @param i              选中的科目
     */
    public void toMockDetail(MainSinUpFlag mockSignStatus, MocklistBean item, int position, int i) {
        // Same two guards as the analysis jump: having sat another session shows that session's
        // name; any other status that is not for this session asks the user to join first.
        if (mockSignStatus.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_DO_EXERCISE.getValue() && !mockSignStatus.getMock_sub_id().equals(item.getMock_sub_id())) {
            ToastUtils.showToast("你已参加了" + mockSignStatus.getMockName() + "的考试");
            return;
        }
        if (!mockSignStatus.getMock_sub_id().equals(item.getMock_sub_id())) {
            ToastUtils.showToast(mContext.getString(R.string.please_join));
            return;
        }
        Intent intent = new Intent();
        // The detail page gets the NORMAL_MOCK origin, the session ids, the palette slot (0 to 2)
        // and the tab index to open.
        intent.putExtra("origin", MockOrigin.NORMAL_MOCK.getValue());
        intent.putExtra("mock_id", item.getMock_id());
        intent.putExtra("mock_sub_id", item.getMock_sub_id());
        intent.putExtra("position", position);
        intent.putExtra("tab_position", i);
        intent.putExtra("from", mContext.getString(R.string.main_competition));
        intent.setClass(mContext, MockExamDetailActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 考试报名回调
     */
    public interface SignUpMock {
        /**
         * Invoked with the bound session when its join button is clicked.
         */
        void signUp(MocklistBean item);
    }

    /**
     * Receives the goods spu id of an analysis course that may be opened.
     */
    public interface JumpCourseListener {
        void jump(String spuId);
    }
}
