/*
 * A RelativeLayout that launches floating like icons. Each launch adds a new ImageView with a
 * random drawable from the array at the bottom centre. The icon moves along a path that
 * ZGLBezierEvaluator computes from two random control points, while it fades and scales, and it is
 * removed when its animation ends. The public add schedules up to COUNT_GROUP single launches 200
 * ms apart, and it drops likes from others when ZGLConstants.sSwitchLikeFromOthers is off.
 * onMeasure stores width and height for the path. init reads one drawable's size, which offsets
 * the start and end points.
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

public class ZGLLikeView extends RelativeLayout {
    public int width;
    public int height;
    public int drawableHeight;
    public int drawableWidth;
    public Random random = new Random();
    public static final int COUNT_GROUP = 10;//一组最多发射10个
    /**
     * One of these is picked at random for each launched icon; only zgl_ic_like_3 is used for the
     * size offsets in init.
     */
    public int[] christmas_drawable = new int[]{
            R.mipmap.zgl_ic_like_1,
            R.mipmap.zgl_ic_like_2,
            R.mipmap.zgl_ic_like_3,
            R.mipmap.zgl_ic_like_4,
            R.mipmap.zgl_ic_like_5,

    };
    public Context context;

    public void init(Context context) {
        this.context = context;
        // Only this drawable's intrinsic size is measured, and it is used as the size of every
        // icon when placing path endpoints.
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.zgl_ic_like_3);
        drawableWidth = drawable.getIntrinsicWidth();
        drawableHeight = drawable.getIntrinsicHeight();
    }


    public ZGLLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLLikeView(Context context) {
        super(context);
        init(context);
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public ZGLLikeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private AnimatorSet getAnimatorSet(final ImageView imageView) {
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet set = new AnimatorSet();
        //alpha
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 0.3f, mDestAlpha);
        //scaleX
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.8f, 1.8f);
        //scaleY
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.8f, 1.8f);
        // Fade and scale take 500 ms while the path takes 800 ms, so the combined set ends when
        // the path finishes.
        set.setDuration(500);
        set.playTogether(alpha, scaleX, scaleY);

        animatorSet.playTogether(set, getBezierAnimator(imageView));
        return animatorSet;
    }

    /**
     * Written by each private add call; 1.0 for the user's own likes and 0.3 for others.
     */
    public float mDestAlpha = 1.0f;

    /**
     * 使用动态属性动画实现的贝塞尔动画
     */
    private ValueAnimator getBezierAnimator(final ImageView imageView) {
        //初始位置
        PointF startPointF = new PointF((width - drawableWidth) / 2, height - drawableHeight);
        //第一个点
        PointF pointF1 = new PointF(random.nextInt((width > 0 ? width : 10) / 2), random.nextInt(height > 0 ? height : 10) / 2);
        //第二个点
        PointF pointF2 = new PointF(random.nextInt((width > 0 ? width : 10) / 2), random.nextInt((height > 0 ? height : 10) / 3));
        //结束位置
        PointF endPointF = new PointF(random.nextInt((width - drawableWidth > 0 ? width - drawableWidth : 10) / 2), 0);
        // Start is bottom centre minus the icon size, for example width 300 and drawableWidth 60
        // give x 120, and the end is a random x at y 0. The ?: fallbacks swap a non-positive size
        // for 10 because Random.nextInt needs a positive bound.
        ZGLBezierEvaluator evaluator = new ZGLBezierEvaluator(pointF1, pointF2);
        ValueAnimator animator = ObjectAnimator.ofObject(evaluator, startPointF, endPointF);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(800);
        // Copied into a final local so this icon keeps its own cap even if a later launch changes
        // mDestAlpha.
        final float destAlpha = mDestAlpha;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                PointF pointF = (PointF) animator.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
                // 这里获取到贝塞尔曲线计算出来的的x y值 赋值给 imageview 这样就能让imageview 沿着曲线移动了
                //改变透明度
                float progress = animator.getAnimatedFraction();
                // From the halfway point, alpha and scale shrink with the remaining fraction.
                // Example: fraction 0.75 gives 0.25, so alpha is 0.55 capped at destAlpha, which
                // is 0.3 for others, and scale is 1.55; at the end they reach 0.3 and 1.3.
                if (progress >= 0.5) {
                    progress = 1 - progress;
                    float alpha = 0.3f + progress;
                    alpha = alpha > destAlpha ? destAlpha : alpha;
                    imageView.setAlpha(alpha);

                    //改变缩放
                    float scale = 1.3f + progress;
                    imageView.setScaleX(scale);
                    imageView.setScaleY(scale);
                }

            }
        });
        return animator;
    }

    /**
     * 外部调用，添加点赞动画
     *
     * @param context
     */
    public void add(final Context context, final boolean isSelfVirtualLike, int userId, int count) {
        // Also used as the context for every launched ImageView.
        if (context == null) {
            return;
        }

        if (!isSelfVirtualLike && !ZGLConstants.sSwitchLikeFromOthers) {
            return;
        }

        // Example: count 25 becomes 10, count 3 posts launches at 400, 200 and 0 ms, and zero or a
        // negative count posts nothing.
        if (count > COUNT_GROUP) {
            //最多10个
            count = COUNT_GROUP;
        }

        //多个点赞循环
        for (int i = count; i > 0; i--) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    add(context, isSelfVirtualLike);
                }
            }, (i - 1) * 200);
        }
    }

    private void add(Context context, boolean isSelfVirtualLike) {

        mDestAlpha = isSelfVirtualLike ? 1.0f : 0.3f;

        final ImageView img = new ImageView(context);
        img.setBackgroundResource(christmas_drawable[random.nextInt(christmas_drawable.length)]);
        LayoutParams tempParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These rules only set the first layout position; the path animator then moves the icon
        // with setX and setY.
        tempParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tempParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        img.setLayoutParams(tempParams);
        addView(img);
        //动画
        AnimatorSet animatorSet = getAnimatorSet(img);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each finished icon keeps children from piling up after repeated likes.
                removeView(img);
            }
        });

        animatorSet.start();
    }

    //测量宽高，无效时使用默认值
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only these fields get the fallback of 100 dp by 200 dp through AppUtils3.dp2px; the
        // measured size itself is left as the superclass set it.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        if (width <= 0) width = AppUtils3.dp2px(getContext(), 100.0f);
        if (height <= 0) height = AppUtils3.dp2px(getContext(), 200.0f);
    }
}
