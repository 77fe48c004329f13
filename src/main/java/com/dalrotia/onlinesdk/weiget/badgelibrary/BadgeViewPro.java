/*
 * A text badge that, once given a target inside a ConstraintLayout, wraps that target in a
 * FrameLayout and lays itself over it. The setters only store values in fields, so they must be
 * called before setTargetView, which applies the text, size, color and shape at once. The
 * re-parenting itself waits for the target's next global layout pass, when its width and height
 * are known. wrapTarget then sizes the container as the target plus the four offsets and insets
 * the target by them as margins, leaving room for the badge at its gravity.
 */
package com.dalrotia.onlinesdk.weiget.badgelibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrotia.onlinesdk.R;

import unnamed.BadgeDrawer;
import unnamed.DensityUtil;

/**
 * Description: Badge View
 */

public class BadgeViewPro extends AppCompatTextView {
    /**
     * Codes read by setShape and the shape_type attribute; any other value makes applyShape set no
     * background.
     */
    public static final int SHAPE_CIRCLE = 0;//圆
    public static final int SHAPE_SQUARE = 1;//方形
    public static final int SHAPE_ROUND_SQUARE = 2;//圆角方形
    public static final int SHAPE_ROUND_RECT = 3;//椭圆

    /**
     * Kept for the dp conversions in setOffsets and applyShape.
     */
    public Context context;
    public String text;
    public int bgColor;
    public int textColor;
    public int gravity;
    public int shape;
    public int textSize;
    /**
     * Pixel values once setOffsets has run; all zero by default, so the container then matches the
     * target exactly.
     */
    public float offsetLeft;
    public float offsetTop;
    public float offsetRight;
    public float offsetBottom;

    /**
     * 静态方法，调整目标View与容器的布局
     */
    public static void attachToLayout(BadgeViewPro mBadge, View targetView, FrameLayout parentLayout) {
        mBadge.wrapTarget(targetView, parentLayout);
    }

    /**
     * 设置文本
     */
    public BadgeViewPro setBadgeText(String str) {
        this.text = str;
        return this;
    }

    /**
     * 设置对齐方式
     */
    public BadgeViewPro setBadgeGravity(int gravity) {
        this.gravity = gravity;
        // The gravity places the badge inside the FrameLayout container; the default END|TOP puts
        // it at the top-right corner.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return this;
    }

    /**
     * 设置背景颜色
     */
    public BadgeViewPro setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    /**
     * 设置文本颜色
     */
    public BadgeViewPro setBadgeTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * 设置文本字体大小
     */
    public BadgeViewPro setBadgeTextSize(int butv) {
        // Treated as sp, because setTargetView passes it to setTextSize(float).
        this.textSize = butv;
        return this;
    }

    /**
     * 设置形状
     */
    public BadgeViewPro setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public BadgeViewPro(Context context) {
        this(context, null);
    }

    public BadgeViewPro(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeViewPro(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 初始化属性设置
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Must be set before the layout params below, which take it as their gravity.
        gravity = Gravity.END | Gravity.TOP;
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BadgeViewPro);

        bgColor = ta.getColor(R.styleable.BadgeViewPro_bgColor, Color.RED);
        textColor = ta.getColor(R.styleable.BadgeViewPro_textColor, Color.WHITE);

        // The dimension is converted back to sp, with a default of 10 sp. setTextSize(float) later
        // treats the number as sp.
        textSize = ta.hasValue(R.styleable.BadgeViewPro_textSize)
                ? Math.round(ta.getDimension(R.styleable.BadgeViewPro_textSize, 0f) / context.getResources().getDisplayMetrics().scaledDensity)
                : 10;
        // Defaults to the rounded-rect shape when the attribute is absent.
        shape = ta.getInteger(R.styleable.BadgeViewPro_shape_type, SHAPE_ROUND_RECT);

        // Every attribute is read before the TypedArray is recycled.
        ta.recycle();

        // Keeps FrameLayout params that are already present; any other params, or none, are
        // replaced so the badge can take a gravity in its container.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        }

        setGravity(Gravity.CENTER);
        // The padding is 5 dp on the sides and 1 dp above and below.
        setPadding(DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 1));

    }

    /**
     * 应用形状
     */
    private void applyShape() {
        // Reads bgColor and shape, so it must run after both are final, as setTargetView does.
        switch (this.shape) {
            case SHAPE_CIRCLE:
                BadgeDrawer.setCircleBackground(this, bgColor);
                break;

            case SHAPE_SQUARE:
                BadgeDrawer.setSquareBackground(this, bgColor);
                break;

            case SHAPE_ROUND_SQUARE:
                BadgeDrawer.setRoundSquareBackground(this, bgColor);
                break;

            case SHAPE_ROUND_RECT:
                BadgeDrawer.setRoundRectBackground(context, this, 9, bgColor);
                break;
        }
    }

    /**
     * 设置位置偏移
     */
    public BadgeViewPro setOffsets(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        // The values are converted once, here, and must be set before the target's layout pass for
        // wrapTarget to use them.
        this.offsetLeft = DensityUtil.dip2px(context, offsetLeft);
        this.offsetTop = DensityUtil.dip2px(context, offsetTop);
        this.offsetRight = DensityUtil.dip2px(context, offsetRight);
        this.offsetBottom = DensityUtil.dip2px(context, offsetBottom);
        return this;
    }

    /**
     * 布局的附加处理
     */
    private void wrapTarget(View targetView, FrameLayout parentLayout) {
        // The container takes the target's own layout params and id, so the constraints that
        // placed the target now place the container. Example: a 100x40 px target with right and
        // top offsets of 10 px gives a 110x50 container, with the target 10 px down and the badge
        // in the spare top-right corner.
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();

        // These are zero before layout, which is why this runs from onGlobalLayout.
        int targetWidth = targetView.getWidth();
        int targetHeight = targetView.getHeight();

        layoutParams.width = (int) (targetWidth + offsetLeft + offsetRight);
        layoutParams.height = (int) (targetHeight + offsetTop + offsetBottom);

        parentLayout.setLayoutParams(layoutParams);
        parentLayout.setId(targetView.getId());

        // Inside the container the target keeps its measured size exactly.
        FrameLayout.LayoutParams targetParams = new FrameLayout.LayoutParams(targetWidth, targetHeight);
        targetParams.leftMargin = (int) offsetLeft;
        targetParams.rightMargin = (int) offsetRight;
        targetParams.topMargin = (int) offsetTop;
        targetParams.bottomMargin = (int) offsetBottom;

        targetView.setLayoutParams(targetParams);
    }


    /**
     * 将徽标附加到目标View上
     */
    public void setTargetView(final View target) {
        // These early returns leave the badge unattached and log nothing.
        if (target == null) {
            return;
        }
        //此Customer仅对 ConstraintLayout 的子布局适用
        if (!(target.getParent() instanceof ConstraintLayout)) {
            return;
        }
        if (target.getVisibility() == View.GONE | target.getVisibility() == View.INVISIBLE) {
            return;
        }

        // With no text, the shape is forced to a circle whatever setShape chose, and no text is
        // set, giving a plain dot.
        if (TextUtils.isEmpty(text)) {
            this.shape = SHAPE_CIRCLE;
        } else {
            setText(text);
        }
        this.setTextSize(textSize);
        this.setTextColor(textColor);
        applyShape();

        // Deferred so that the target's width and height are measured before wrapTarget reads
        // them.
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A view can have only one parent, so the badge is detached from any earlier one
                // before it is added again.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(BadgeViewPro.this);
                }
                if (target.getParent() instanceof FrameLayout) {
                    FrameLayout parent = (FrameLayout) target.getParent();
                    attachToLayout(BadgeViewPro.this, target, parent);
                    parent.addView(BadgeViewPro.this);
                } else if (target.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) target.getParent();

                    // The index is kept so that the container takes the target's slot in the child
                    // order.
                    int index = parent.indexOfChild(target);
                    // The target must leave its parent before it can be added to the container.
                    parent.removeView(target);

                    FrameLayout badgeContainer = new FrameLayout(getContext());

                    attachToLayout(BadgeViewPro.this, target, badgeContainer);

                    // The target is added first, so the badge is drawn on top of it.
                    badgeContainer.addView(target);
                    badgeContainer.addView(BadgeViewPro.this);

                    parent.addView(badgeContainer, index);
                } else if (target.getParent() == null) {
                    Log.e(getClass().getSimpleName(), "ParentView is needed");
                }
                // Removing the listener makes the wrapping run once; otherwise the layout changes
                // it causes would run it again.
                target.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

    }


}
