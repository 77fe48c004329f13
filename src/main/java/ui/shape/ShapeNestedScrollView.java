/*
 * Wraps a NestedScrollView so that shape, radius, border and shadow values given in XML reach a
 * ShapeDrawer, which draws over the scrolled content after each pass. Construction always ends in
 * the three-argument constructor. It reads the styleable attributes, feeds each one to the drawer
 * through the ShapeAware setters, and calls the drawer's init with this view last.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.core.widget.NestedScrollView;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeNestedScrollView extends NestedScrollView implements ShapeAware {
    /**
     * Initialized right after the superclass constructor, so it is non-null by the time
     * initAttributes forwards values to it.
     */
    public ShapeDrawer helper = new ShapeDrawer();

    public ShapeNestedScrollView(Context context) {
        this(context, null);
    }

    public ShapeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        helper.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // When attrs is null, as from the one-argument constructor, each getter below falls back
        // to its default unless the theme supplies the attribute.
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ShapeNestedScrollView);
        setShape(types.getInt(R.styleable.ShapeNestedScrollView_shape, 1));
        setRadius(types.getDimensionPixelSize(R.styleable.ShapeNestedScrollView_shapeRadius, 0));
        setBorderSize(types.getDimensionPixelSize(R.styleable.ShapeNestedScrollView_shapeBorderSize, 0));
        // A missing border color gives white and a missing shadow color gives fully transparent,
        // so a shadow in that default color is invisible.
        setBorderColor(types.getColor(R.styleable.ShapeNestedScrollView_shapeBorderColor, Color.WHITE));
        setShadowRadius(types.getDimensionPixelSize(R.styleable.ShapeNestedScrollView_shapeShadowRadius, 0));
        setShadowColor(types.getColor(R.styleable.ShapeNestedScrollView_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(types.getDimensionPixelSize(R.styleable.ShapeNestedScrollView_shapeShadowOffsetX, 0));
        setShadowOffsetY(types.getDimensionPixelSize(R.styleable.ShapeNestedScrollView_shapeShadowOffsetY, 0));
        types.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The drawer paints after the content, so reversing these calls would cover its output
        // with the children.
        super.dispatchDraw(canvas);
        helper.draw(canvas, this);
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
