/*
 * A header view for the mock exam detail screen. It inflates its layout into itself, keeps public
 * references to the score, rank and text views for the caller to fill, and creates a province
 * popup. The arrow on tv_show_compare rotates from 0 to 180 degrees on show and turns back when
 * the popup starts to dismiss, driven by the popup's dismiss listener. initDefault builds the
 * rotations once, and each keeps its end angle. The compare listener is only stored here for
 * callers to fetch.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.droptablayout.TitleListBean;
import com.dalrotia.tikulib.view.widget.mockExam.MockExamProvincePopup;
import com.dalrotia.tikulib.view.widget.mockExam.ScoreView;
import com.dalrotia.view.widget.ImpactTextView;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 模考详情头布局
 */

public class MockExamDetailHead extends RelativeLayout {
    public Context mContext;
    public MockExamProvincePopup provincePopup;
    public OnCompareListener compareListener;

    public TextView mock_full_score_tip;
    public ShapeTextView shape_tv_province;
    public ShapeTextView shape_btn_join;
    public ScoreView mock_exam_score;
    public TextView tv_mock_name;
    public TextView tv_mock_time;
    public TextView tv_show_compare;
    public TextView tv_mock_join_number;
    public TextView tv_total_score;
    public LinearLayout llRank;
    public RelativeLayout rankRefreshTip;
    public LinearLayout llHeadCard;

    public RelativeLayout rl_full_score;
    /**箭头向上旋转动画**/
    public RotateAnimation showArrowAnimation;
    /**箭头向下旋转动画**/
    public RotateAnimation dismissArrowAnimation;


    /**省排名**/
    public ImpactTextView highScore;
    public ImpactTextView itvBeatRate;
    public ImpactTextView itv_rank;
    public ImpactTextView itv_total_num;
    public ImpactTextView tv_full_score;
    public ImpactTextView averageScore;

    public LinearLayout llCompareTarget;

    /**
     * onBeforeDismiss starts the arrow's return rotation and then returns the superclass result,
     * so the library still decides the dismissal; onDismiss does nothing.
     */
    public BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
        }

        @Override
        public boolean onBeforeDismiss() {
            startDismissArrowAnima();
            return super.onBeforeDismiss();
        }
    };


    public MockExamDetailHead(@NonNull Context context) {
        super(context);
        // mContext must be set before initView, which inflates with it and passes it to the
        // province popup.
        this.mContext = context;
        initView();
    }

    public MockExamDetailHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public MockExamDetailHead(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
        // This constructor also builds both arrow rotations.
        initDefault();
    }

    private void initDefault() {
        buildShowArrowAnima();
        buildDismissArrowAnima();
    }

    private void buildDismissArrowAnima() {
        // The guard keeps an existing instance, so calling initDefault again builds nothing new.
        if(dismissArrowAnimation != null){
            return;
        }
        // Pivots at the view's centre (0.5 of its own width and height) and turns from 180 to 0
        // degrees over 450 ms, easing in and out. fillAfter holds the final angle so the arrow
        // does not snap back.
        dismissArrowAnimation = new RotateAnimation(180f,0f,Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnimation.setDuration(450);
        dismissArrowAnimation.setInterpolator( new AccelerateDecelerateInterpolator());
        dismissArrowAnimation.setFillAfter(true);
    }

    private void buildShowArrowAnima() {

        if(showArrowAnimation != null){
            return;
        }
        showArrowAnimation = new RotateAnimation(0f,180f,Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnimation.setDuration(450);
        showArrowAnimation.setInterpolator( new AccelerateDecelerateInterpolator());
        showArrowAnimation.setFillAfter(true);
    }


    private void initListener() {

        // The popup is created with an empty title list. Its dismiss listener is the field above,
        // which rotates the arrow back.
        ArrayList<TitleListBean> titleListBeans = new ArrayList<>();
        provincePopup = new MockExamProvincePopup(mContext,titleListBeans);
        provincePopup.setOnDismissListener(onDismissListener);
    }


    private void initView() {
        // Inflating with this as the root attaches the layout's views to this header and returns
        // it, so each findViewById below searches the header's own children.
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_mock_detail_head, this);

        averageScore = view.findViewById(R.id.itv_average_score);
        mock_full_score_tip = (TextView) view.findViewById(R.id.mock_full_score_tip);
        llCompareTarget = (LinearLayout) view.findViewById(R.id.ll_compare_target);
        llHeadCard = view.findViewById(R.id.ll_main_mock_head);
        llRank=view.findViewById(R.id.ll_rank);
        rankRefreshTip=view.findViewById(R.id.rank_refresh_tip);

        highScore = view.findViewById(R.id.itv_high_score);
        itvBeatRate = view.findViewById(R.id.itv_beat_rate);
        itv_rank = view.findViewById(R.id.itv_rank);
        itv_total_num = view.findViewById(R.id.itv_total_num);


        tv_mock_name = (TextView) view.findViewById(R.id.tv_mock_name);
        tv_mock_time = (TextView) view.findViewById(R.id.tv_mock_time);
        tv_mock_join_number = (TextView) view.findViewById(R.id.tv_mock_join_number);
        tv_total_score = (TextView) view.findViewById(R.id.tv_total_score);
        shape_tv_province = (ShapeTextView) view.findViewById(R.id.shape_tv_province);
        shape_btn_join = (ShapeTextView) view.findViewById(R.id.shape_btn_join);
        tv_full_score = view.findViewById(R.id.tv_full_score);

        mock_exam_score = (ScoreView) view.findViewById(R.id.mock_exam_score);
        tv_show_compare = (TextView) view.findViewById(R.id.tv_show_compare);
        rl_full_score = (RelativeLayout) view.findViewById(R.id.rl_full_score);

        // Runs after the views are found and creates the province popup once per construction.
        initListener();
    }


    private void startShowArrowAnima(){
        if(tv_show_compare == null){
            return;
        }
        try {
            // Clearing first stops any rotation still running, so the new one starts from its own
            // start angle; any exception is swallowed.
            tv_show_compare.clearAnimation();
            tv_show_compare.startAnimation(showArrowAnimation);
        } catch (Exception e) {

        }
    }


    /**
     * Called from the popup's onBeforeDismiss; does nothing when the arrow view is absent.
     */
    private void startDismissArrowAnima(){
        if(tv_show_compare == null){
            return;
        }
        try {
            tv_show_compare.clearAnimation();
            tv_show_compare.startAnimation(dismissArrowAnimation);
        } catch (Exception e) {

        }
    }

    /**
     * A single callback for a province comparison. This class stores the listener but never calls
     * it.
     */
    public interface OnCompareListener {
        void onProvinceCompare();
    }

    public OnCompareListener getCompareListener() {
        return compareListener;
    }

    public void setCompareListener(OnCompareListener compareListener) {
        this.compareListener = compareListener;
    }
}
