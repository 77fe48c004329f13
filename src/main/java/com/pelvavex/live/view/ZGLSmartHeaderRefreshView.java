/*
 * Header for a SmartRefreshLayout chat list: a spinning loading icon at the top while older
 * messages load. `init` builds the icon and text, and fixes default vertical padding that
 * `onMeasure` reapplies or removes. `onInitialized` stores the refresh kernel, which
 * `setPrimaryColors` then asks to draw the header's background colour. `onStartAnimator` and
 * `onFinish` start and stop the rotation, and any state change shows the icon.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.live.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import unnamed.AppUtils3;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 刷新头部view
 */

public class ZGLSmartHeaderRefreshView extends LinearLayout implements RefreshHeader {

    public TextView mHeaderText;
    public ImageView mHeaderImage;
    public RotateAnimation mRotateAnimation;
    /**
     * Vertical padding in pixels, saved in `init` so that `onMeasure` can restore it after
     * removing it for exact heights.
     */
    public int mPaddingTop = 20;
    public int mPaddingBottom = 20;
    /**
     * Last colour from `setPrimaryColors`; it stays 0 if that method is never called before
     * `onInitialized` passes it to the kernel.
     */
    public int mBackgroundColor;
    /**
     * Null until `onInitialized`, so `setPrimaryColors` checks it before asking for a background
     * draw.
     */
    public RefreshKernel mRefreshKernel;
    public boolean mIsRefreshNoMoreData;

    public ZGLSmartHeaderRefreshView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSmartHeaderRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSmartHeaderRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZGLSmartHeaderRefreshView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        setGravity(Gravity.CENTER);

        mHeaderText = new TextView(context);
        mHeaderText.setText("下拉加载历史聊天 ");
        mHeaderText.setVisibility(View.GONE);

        // The icon starts hidden and only appears on the first state change; the text is never
        // made visible by the code here.
        mHeaderImage = new ImageView(context);
        mHeaderImage.setVisibility(View.GONE);
        mHeaderImage.setImageResource(R.mipmap.zgl_ic_refresh_loading1);

        addView(mHeaderImage);
        addView(mHeaderText);
        // Padding from XML or style is kept per side; a side left at 0 gets 20dp instead. For
        // example, top 0 and bottom 8 give top 20dp and bottom 8.
        int thisPaddingTop = getPaddingTop();
        int thisPaddingBottom = getPaddingBottom();
        if (thisPaddingTop == 0) {
            if (thisPaddingBottom == 0) {
                // The assignments inside the call store the 20dp pixel values in the fields at the
                // same time they are applied.
                setPadding(getPaddingLeft(), mPaddingTop = AppUtils3.dp2px(context, 20), getPaddingRight(), mPaddingBottom = AppUtils3.dp2px(context, 20));
            } else {
                mPaddingBottom = getPaddingBottom();
                setPadding(getPaddingLeft(), mPaddingTop = AppUtils3.dp2px(context, 20), getPaddingRight(), mPaddingBottom);
            }
        } else {
            if (thisPaddingBottom == 0) {
                mPaddingTop = getPaddingTop();
                setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom = AppUtils3.dp2px(context, 20));
            } else {
                mPaddingTop = getPaddingTop();
                mPaddingBottom = getPaddingBottom();
            }
        }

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
        // Reads only the first colour, so at least one colour must be passed; it is kept so that
        // `onInitialized` can apply the same colour later.
        setBackgroundColor(mBackgroundColor = colors[0]);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mHeaderImage.clearAnimation();
        //停止动画
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel k, int height, int maxDragHeight) {
        // Keeping the kernel lets later `setPrimaryColors` calls forward their colour as well.
        mRefreshKernel = k;
        mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height the vertical padding is dropped so the children get the whole
        // height; otherwise the saved padding is restored before the height is measured.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIsRefreshNoMoreData(boolean refreshNoMoreData) {
       mIsRefreshNoMoreData = refreshNoMoreData;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        //开始动画
        mHeaderImage.startAnimation(mRotateAnimation);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // Every state, including a finished one, shows the icon and hides the text; the spinning
        // is left to `onStartAnimator` and `onFinish`.
        mHeaderText.setVisibility(View.GONE);
        mHeaderImage.setVisibility(View.VISIBLE);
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
