/*
 * A bare ViewGroup that stretches every child to fill its padded area and draws a ShapeDrawer's
 * shape, border and shadow over them. The constructor makes the view focusable, creates the
 * drawer, reads the XML attributes into it through the ShapeAware setters, and then calls init
 * with this view. onMeasure sizes each child to exactly the padded space and onLayout places each
 * child into that same rectangle, so the two must stay in step. All children overlap.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeViewGroup extends ViewGroup implements ShapeAware {
    /**
     * Assigned inside the constructor rather than at declaration, but still before initAttributes
     * forwards values to it.
     */
    public ShapeDrawer helper;

    public ShapeViewGroup(Context context) {
        this(context, null);
    }

    public ShapeViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view can take focus both from keys and in touch mode.
        setFocusable(true);
        setFocusableInTouchMode(true);

        helper = new ShapeDrawer();
        initAttributes(context, attrs);
        helper.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ShapeViewGroup);
        setShape(types.getInt(R.styleable.ShapeViewGroup_shape, 1));
        setRadius(types.getDimensionPixelSize(R.styleable.ShapeViewGroup_shapeRadius, 0));
        setBorderSize(types.getDimensionPixelSize(R.styleable.ShapeViewGroup_shapeBorderSize, 0));
        setBorderColor(types.getColor(R.styleable.ShapeViewGroup_shapeBorderColor, Color.WHITE));
        setShadowRadius(types.getDimensionPixelSize(R.styleable.ShapeViewGroup_shapeShadowRadius, 0));
        setShadowColor(types.getColor(R.styleable.ShapeViewGroup_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(types.getDimensionPixelSize(R.styleable.ShapeViewGroup_shapeShadowOffsetX, 0));
        setShadowOffsetY(types.getDimensionPixelSize(R.styleable.ShapeViewGroup_shapeShadowOffsetY, 0));
        types.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        helper.draw(canvas, this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View.onMeasure sets this view's own size from the specs, e.g. the spec size for EXACTLY
        // or AT_MOST, before children are measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is measured to the padded area that onLayout gives it, so nested layouts
        // measure their own children too.
        int width = Math.max(0, getMeasuredWidth() - getPaddingStart() - getPaddingEnd());
        // Like width, it is clamped at 0 so padding larger than the view cannot give a negative
        // spec, e.g. 20 px with 16 + 16 padding gives 0, not -12.
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            // Example: a 300 px wide view with 16 px start and end padding measures each child at
            // exactly 268 px.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void onLayout(boolean changed, int start, int top, int end, int bottom) {
        // Children fill this view inside its padding; bounds are relative to this view.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The edges are in this view's coordinates; for the 300 px example the child spans 16
            // to 284, the same 268 px it was measured at.
            child.layout(getPaddingStart(), getPaddingTop(), end - start - getPaddingEnd(), bottom - top - getPaddingBottom());
        }
    }

    @Override
    public void setBorderColor(int borderColor) {
        helper.setBorderColor(borderColor);
    }

    @Override
    public void setBorderSize(int borderSize) {
        helper.setBorderSize(borderSize);
    }

    @Override
    public void setRadius(int innerRadius) {
        helper.setRadius(innerRadius);
    }

    @Override
    public void setShadowColor(@ColorInt int shadowColor) {
        helper.setShadowColor(shadowColor);
    }

    @Override
    public void setShadowOffsetX(int shadowOffsetX) {
        helper.setShadowOffsetX(shadowOffsetX);
    }

    @Override
    public void setShadowOffsetY(int shadowOffsetY) {
        helper.setShadowOffsetY(shadowOffsetY);
    }

    @Override
    public void setShadowRadius(int shadowRadius) {
        helper.setShadowRadius(shadowRadius);
    }

    @Override
    public void setShape(int outerShape) {
        helper.setShape(outerShape);
    }
}
