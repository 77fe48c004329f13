/*
 * Plays a floating like animation. Each call to the public add queues up to COUNT_GROUP icons 200
 * ms apart. Each icon starts at the bottom centre, drifts up along a curve computed by
 * ZGLBezierEvaluator while it grows and fades, then removes itself. onMeasure supplies the width
 * and height that bound the random path points, and init supplies the icon size used to centre the
 * start point. Icons from other users are fainter, and they are skipped entirely while
 * ZGLConstants.sSwitchLikeFromOthers is off.
 */
package com.pelvavex.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLBezierEvaluator;
import com.pelvavex.live.util.ZGLConstants;

import java.util.Random;

import unnamed.AppUtils3;

/**
 * 点赞
 */
public class ZGLShowLotteryView extends RelativeLayout {

    //图片
    public int[] christmas_drawable = {
            R.mipmap.zgl_ic_like_1,
            R.mipmap.zgl_ic_like_2,
            R.mipmap.zgl_ic_like_3,
            R.mipmap.zgl_ic_like_4,
            R.mipmap.zgl_ic_like_5
    };


    public Random random = new Random();

    public int drawableWidth;
    public int drawableHeight;

    public Context context;
    public int width;
    public int height;
    public static final int COUNT_GROUP = 10;//单次最多添加的图片数
    /**
     * Alpha cap for icons: 1 for the user's own like, 0.3 for others. Each new icon overwrites it,
     * and the per-frame listener reads the field, so running icons follow the cap of the most
     * recent add.
     */
    public float mDestAlpha = 1;

    public ZGLShowLotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLShowLotteryView(Context context) {
        super(context);
        init(context);
    }

    public ZGLShowLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLShowLotteryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void add(final Context context, boolean isMe, int mType, int cycleTime) {
        if (context == null) {
            return;
        }

        if (!isMe && !ZGLConstants.sSwitchLikeFromOthers) {//开关没打开，不允许其它用户点赞
            return;
        }

        final boolean isSelf = isMe;//是否是自己

        // A cycleTime of 3 gives icons at 400, 200 and 0 ms; 25 is capped to 10, with the last
        // icon at 1800 ms; 0 or less adds none.
        int count = cycleTime > COUNT_GROUP ? COUNT_GROUP : cycleTime;
        for (int i = count; i > 0; i--) {
            int delayTime = (i - 1) * 200;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZGLShowLotteryView.this.add(context, isSelf);
                }
            }, delayTime);
        }
    }

    public void init(Context context) {
        this.context = context;
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.zgl_ic_like_3);
        // The size of zgl_ic_like_3 is used to place every icon, whichever image is drawn.
        drawableWidth = drawable.getIntrinsicWidth();
        drawableHeight = drawable.getIntrinsicHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // Before a real measurement, or with zero size, fallbacks of 100 dp by 200 dp keep the
        // path bounds positive.
        if (width <= 0) {
            width = AppUtils3.dp2px(getContext(), 100);
        }

        if (height <= 0) {
            height = AppUtils3.dp2px(getContext(), 200);
        }
    }

    private void add(Context context, boolean isSelf) {
        // Set for each icon before getAnimatorSet reads it as the fade-in target.
        mDestAlpha = isSelf ? 1 : 0.3f;

        final ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(christmas_drawable[random.nextInt(christmas_drawable.length)]);//设置图片
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);//宽高
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        imageView.setLayoutParams(params);
        addView(imageView);
        AnimatorSet mAnimatorSet = getAnimatorSet(imageView);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ZGLShowLotteryView.this.removeView(imageView);
            }
        });
        mAnimatorSet.start();
    }


    private AnimatorSet getAnimatorSet(ImageView imageView) {
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        AnimatorSet subAnim = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 0.3f, mDestAlpha);//透明度动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.8f, 1.8f);//水平方向缩放动画
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.8f, 1.8f);//垂直方向缩放动画
        subAnim.setDuration(500);
        subAnim.playTogether(alpha, scaleX, scaleY);
        // The fade-in and the growth from 0.8 to 1.8 scale last 500 ms and run alongside the 800
        // ms path.
        animatorSet.playTogether(subAnim, getBezierAnimator(imageView));
        return animatorSet;
    }

    private ValueAnimator getBezierAnimator(final ImageView mView) {
        // The start point is horizontally centred for the icon width and rests on the bottom edge.
        // The end point pointF2 lies on the top edge at a random x left of centre.
        PointF pointF0 = new PointF((width - drawableWidth) / 2, height - drawableHeight);//PointF：是指平面上的一个点，包括x坐标和y坐标
        PointF pointF3 = new PointF(random.nextInt((width <= 0 ? 10 : width) / 2), random.nextInt(height <= 0 ? 10 : height) / 2);
        PointF pointF1 = new PointF(random.nextInt((width <= 0 ? 10 : width) / 2), random.nextInt((height <= 0 ? 10 : height) / 3));
        PointF pointF2 = new PointF(random.nextInt((width - drawableWidth > 0 ? width - drawableWidth : 10) / 2), 0);
        // The evaluator gets the two random points and produces positions from pointF0 to pointF2
        // as the fraction advances.
        ValueAnimator bezierAnimator = ObjectAnimator.ofObject(new ZGLBezierEvaluator(pointF3, pointF1), pointF0, pointF2);
        bezierAnimator.setInterpolator(new LinearInterpolator());
        bezierAnimator.setDuration(800);
        bezierAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                mView.setX(pointF.x);
                mView.setY(pointF.y);
                float animatedFraction = animation.getAnimatedFraction();
                // In the second half, this listener takes over alpha and scale. At fraction 0.5,
                // alpha is 0.8 capped by mDestAlpha and scale is 1.8; at 1.0, alpha is 0.3 and
                // scale is 1.3. Between 400 and 500 ms, the 500 ms set also still writes these
                // properties.
                if (animatedFraction >= 0.5) {
                    float alpha = 1 - animatedFraction + 0.3f;
                    if (alpha > mDestAlpha) {
                        alpha = mDestAlpha;
                    }

                    mView.setAlpha(alpha);//透明度
                    mView.setScaleX(1 - animatedFraction + 1.3f);//水平方向缩放
                    mView.setScaleY(1 - animatedFraction + 1.3f);//垂直方向缩放
                }
            }
        });
        return bezierAnimator;
    }
}
