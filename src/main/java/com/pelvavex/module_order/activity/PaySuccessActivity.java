/*
 * Shows the payment-success screen. initData reads the price and course id from the launching
 * intent's extras and shows the price in a highlight color after a fixed label. It also saves the
 * course id to shared preferences under SIGNUP_KEY_COURSEID. The back button and the study button
 * both unwind the activity stack through OrderConfirmActivity. The study button then also finishes
 * the next top activity and opens course details for the stored course id.
 */
package com.pelvavex.module_order.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;
import com.pelvavex.router.navigation.CourseDetailsNavigator;

import java.util.EmptyStackException;

import unnamed.ActivityComponent;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R2.id.tv_head_title)
    public TextView mHeadTitle;

    @BindView(R2.id.tv_price)
    public TextView mTvPrice;
    /**
     * Set in initData and read later by the study click. It falls back to an empty string when the
     * extra is absent.
     */
    public String courseId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT);
        mHeadTitle.setText("订单支付通知");
        Bundle extras = getIntent().getExtras();
        String price = extras.getString("price");
        courseId = extras.getString("course_id","");
        String str = "支付金额：";
        SpannableStringBuilder builder = new SpannableStringBuilder(str + price);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.order_color_ff6849));

        // Index 5 is the length of the five-character label prefix, so the color covers only the
        // appended price. For example, a price "99.00" gives a span from index 5 up to the
        // builder's length of 10.
        builder.setSpan(redSpan, 5, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvPrice.setText(builder);
        SPStaticUtils.put("SIGNUP_KEY_COURSEID",courseId);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.order_activity_pay_success;
    }

    @OnClick({R2.id.iv_head_back, R2.id.tv_study})
    public void onViewClicked(View view) {
        int id = view.getId();
        // With true, finishToActivity closes every activity above OrderConfirmActivity and also
        // OrderConfirmActivity itself.
        if (id == R.id.iv_head_back) {
            ActivityUtils.finishToActivity(OrderConfirmActivity.class, true);

        } else if (id == R.id.tv_study) {//查看已买课程
            try {
                ActivityUtils.finishToActivity(OrderConfirmActivity.class, true);
                // After that unwinding, whichever activity is now on top is also finished before
                // the course page opens. An EmptyStackException from this chain is caught and only
                // printed, so nothing further happens on that click.
                ActivityUtils.getTopActivity().finish();
                CourseDetailsNavigator.openCourseDetails(courseId);
            } catch (EmptyStackException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent appComponent) {

    }
}
