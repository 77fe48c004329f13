/*
 * Extends RecyclerView with a ShapeDrawer that receives shape, radius, border and shadow settings.
 * These are read once from XML during construction and can be changed afterwards through the
 * ShapeAware setters. Each setter only forwards its argument, and the drawer paints on the canvas
 * after the items have been drawn, so its output sits above them.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeRecyclerView extends RecyclerView implements ShapeAware {
    /**
     * Java assigns this field after super(...) returns, which is still before initAttributes needs
     * it.
     */
    public ShapeDrawer helper = new ShapeDrawer();

    public ShapeRecyclerView(Context context) {
        this(context, null);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The drawer's init is called only after every XML value has already been forwarded to it.
        initAttributes(context, attrs);
        helper.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ShapeRecyclerView);
        setShape(types.getInt(R.styleable.ShapeRecyclerView_shape, 1));
        // Sizes are read with getDimensionPixelSize, which yields whole pixels; absent values give
        // 0, e.g. no shapeRadius attribute means setRadius(0).
        setRadius(types.getDimensionPixelSize(R.styleable.ShapeRecyclerView_shapeRadius, 0));
        setBorderSize(types.getDimensionPixelSize(R.styleable.ShapeRecyclerView_shapeBorderSize, 0));
        setBorderColor(types.getColor(R.styleable.ShapeRecyclerView_shapeBorderColor, Color.WHITE));
        setShadowRadius(types.getDimensionPixelSize(R.styleable.ShapeRecyclerView_shapeShadowRadius, 0));
        setShadowColor(types.getColor(R.styleable.ShapeRecyclerView_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(types.getDimensionPixelSize(R.styleable.ShapeRecyclerView_shapeShadowOffsetX, 0));
        setShadowOffsetY(types.getDimensionPixelSize(R.styleable.ShapeRecyclerView_shapeShadowOffsetY, 0));
        // Done last, after all eight values are read, because a recycled TypedArray cannot be used
        // again.
        types.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        helper.draw(canvas, this);
    }

    @Override
    public void setBorderColor(int borderColor) {
        // No invalidate call is made here; the setter only hands the color to the drawer.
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
