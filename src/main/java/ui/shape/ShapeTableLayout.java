/*
 * Adds ShapeDrawer-based shape, radius, border and shadow drawing to a TableLayout. TableLayout
 * has only one- and two-argument constructors, so the two-argument one here does the work. It
 * reads the XML attributes, forwards each to the drawer through the ShapeAware setters, and calls
 * the drawer's init with this view last; the drawer draws after the rows.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TableLayout;

import androidx.annotation.ColorInt;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeTableLayout extends TableLayout implements ShapeAware {
    /**
     * Its initializer runs once super(context, attrs) has returned, before initAttributes forwards
     * values.
     */
    public ShapeDrawer helper = new ShapeDrawer();

    public ShapeTableLayout(Context context) {
        this(context, null);
    }

    public ShapeTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        helper.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ShapeTableLayout);
        // An absent shape attribute gives 1; absent sizes and offsets give 0 px, and a missing
        // border color gives white.
        setShape(types.getInt(R.styleable.ShapeTableLayout_shape, 1));
        setRadius(types.getDimensionPixelSize(R.styleable.ShapeTableLayout_shapeRadius, 0));
        setBorderSize(types.getDimensionPixelSize(R.styleable.ShapeTableLayout_shapeBorderSize, 0));
        setBorderColor(types.getColor(R.styleable.ShapeTableLayout_shapeBorderColor, Color.WHITE));
        setShadowRadius(types.getDimensionPixelSize(R.styleable.ShapeTableLayout_shapeShadowRadius, 0));
        setShadowColor(types.getColor(R.styleable.ShapeTableLayout_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(types.getDimensionPixelSize(R.styleable.ShapeTableLayout_shapeShadowOffsetX, 0));
        setShadowOffsetY(types.getDimensionPixelSize(R.styleable.ShapeTableLayout_shapeShadowOffsetY, 0));
        // The TypedArray is recycled after all eight reads and is not touched afterwards.
        types.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing the rows first and the drawer second keeps the drawer's output visible above the
        // rows.
        super.dispatchDraw(canvas);
        helper.draw(canvas, this);
    }

    /**
     * Forwards only; nothing here redraws the view after the value changes.
     */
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
