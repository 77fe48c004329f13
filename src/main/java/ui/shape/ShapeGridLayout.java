/*
 * A GridLayout that reads shape, radius, border and shadow attributes from its XML and has a
 * ShapeDrawer paint them after the grid's children are drawn. The ShapeAware setters only forward
 * to the drawer, so all shape state lives there.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.GridLayout;

import androidx.annotation.ColorInt;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeGridLayout extends GridLayout implements ShapeAware {

    /**
     * The field initializer runs as soon as the super constructor finishes, which is before the
     * setters in initAttributes are called.
     */
    public ShapeDrawer shapeDelegate = new ShapeDrawer();

    public ShapeGridLayout(Context context) {
        this(context, null);
    }

    public ShapeGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        // Runs only after every attribute has reached the drawer, so init works from the XML
        // values.
        shapeDelegate.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeGridLayout);
        // When an attribute is absent, the defaults are shape 1, zero sizes and offsets, a white
        // border colour and a transparent shadow colour.
        setShape(typedArray.getInt(R.styleable.ShapeGridLayout_shape, 1));
        setRadius(typedArray.getDimensionPixelSize(R.styleable.ShapeGridLayout_shapeRadius, 0));
        setBorderSize(typedArray.getDimensionPixelSize(R.styleable.ShapeGridLayout_shapeBorderSize, 0));
        setBorderColor(typedArray.getColor(R.styleable.ShapeGridLayout_shapeBorderColor, Color.WHITE));
        setShadowRadius(typedArray.getDimensionPixelSize(R.styleable.ShapeGridLayout_shapeShadowRadius, 0));
        setShadowColor(typedArray.getColor(R.styleable.ShapeGridLayout_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(typedArray.getDimensionPixelSize(R.styleable.ShapeGridLayout_shapeShadowOffsetX, 0));
        setShadowOffsetY(typedArray.getDimensionPixelSize(R.styleable.ShapeGridLayout_shapeShadowOffsetY, 0));
        // Recycled after the last read; the TypedArray must not be read after this.
        typedArray.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The grid's children are drawn first, and the drawer then paints the shape on top of
        // them.
        shapeDelegate.draw(canvas, this);
    }

    @Override
    public void setBorderColor(int color) {
        // These setters only forward to the drawer and do not invalidate the view themselves.
        shapeDelegate.setBorderColor(color);
    }

    @Override
    public void setBorderSize(int size) {
        shapeDelegate.setBorderSize(size);
    }

    @Override
    public void setRadius(int radius) {
        shapeDelegate.setRadius(radius);
    }

    @Override
    public void setShadowColor(@ColorInt int color) {
        shapeDelegate.setShadowColor(color);
    }

    @Override
    public void setShadowOffsetX(int offsetX) {
        shapeDelegate.setShadowOffsetX(offsetX);
    }

    @Override
    public void setShadowOffsetY(int offsetY) {
        shapeDelegate.setShadowOffsetY(offsetY);
    }

    @Override
    public void setShadowRadius(int radius) {
        shapeDelegate.setShadowRadius(radius);
    }

    @Override
    public void setShape(int shape) {
        shapeDelegate.setShape(shape);
    }
}
