/*
 * Footer for a SmartRefreshLayout list: a spinning loading icon while more rows load, replaced by
 * a fixed "no more" line once loading finishes. The layout drives it through the `RefreshFooter`
 * callbacks. `onStartAnimator` starts the rotation, `onFinish` stops it, and `onStateChanged`
 * swaps icon and text, with only `LoadFinish` showing the text. Most other callbacks are empty,
 * and the footer claims neither horizontal drag nor auto opening.
 */
package com.pelvavex.live.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.live.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import unnamed.AppUtils3;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 刷新尾部view
 */

public class ZGLSmartFooterRefreshView extends RelativeLayout implements RefreshFooter {

    public TextView mHeaderText;
    public ImageView mHeaderImage;
    public RotateAnimation mRotateAnimation;

    public ZGLSmartFooterRefreshView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSmartFooterRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSmartFooterRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZGLSmartFooterRefreshView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        setGravity(Gravity.CENTER);

        // The text and icon are created here, so no layout resource is needed; only the icon is
        // visible at first.
        mHeaderText = new TextView(context);
        mHeaderText.setText("不要拉了，我也是有底线的...");
        mHeaderText.setVisibility(View.GONE);

        mHeaderImage = new ImageView(context);
        mHeaderImage.setImageResource(R.mipmap.zgl_ic_refresh_loading1);

        // Both children sit centred in the RelativeLayout thanks to the gravity set above; only
        // one of them is visible at a time.
        addView(mHeaderImage);
        addView(mHeaderText);

        // The 60dp minimum height keeps the footer tall enough for the icon when the list gives it
        // no fixed height.
        setMinimumHeight(AppUtils3.dp2px(context, 60));

        //初始化动画
        mRotateAnimation = new RotateAnimation(0, 720,
                RotateAnimation.RELATIVE_TO_SELF,0.5f,
                RotateAnimation.RELATIVE_TO_SELF,0.5f);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setDuration(1000);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the footer in place and drawn above the content rather than sliding
        // with it.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false, so the footer does not claim the no-more-data state.
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Only the animation is stopped; the icon stays visible until the next state change hides
        // it.
        mHeaderImage.clearAnimation();
        //停止动画
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel k, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        //开始动画
        mHeaderImage.startAnimation(mRotateAnimation);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Every state other than `LoadFinish` brings the icon back, so a new pull after a finished
        // load shows the spinner again.
        if (RefreshState.LoadFinish == newState){
            //结束加载之后显示 "不要拉了，我也是有底线的..."
            mHeaderText.setVisibility(View.VISIBLE);
            mHeaderImage.setVisibility(View.GONE);
        }else {
            //其他状态显示加载图标
            mHeaderText.setVisibility(View.GONE);
            mHeaderImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
