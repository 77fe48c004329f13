/*
 * A HorizontalScrollView that takes shape, radius, border and shadow settings from XML and draws
 * them with a ShapeDrawer after its child is drawn. Unlike a plain zero default style, the
 * two-argument constructor passes the platform's horizontalScrollViewStyle, so the usual scroll
 * view styling still applies. The ShapeAware setters all forward to the drawer.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.annotation.ColorInt;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeHorizontalScrollView extends HorizontalScrollView implements ShapeAware {

    /**
     * The field initializer runs after the super constructor and before initAttributes, so the
     * setters there find a drawer already in place.
     */
    public ShapeDrawer shapeDelegate = new ShapeDrawer();

    public ShapeHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ShapeHorizontalScrollView(Context context, AttributeSet attrs) {
        // The platform default style attribute is used here in place of 0, so inflating from XML
        // keeps the standard horizontal scroll view look.
        this(context, attrs, android.R.attr.horizontalScrollViewStyle);
    }

    public ShapeHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        // Placed after initAttributes so that the drawer starts from the XML values.
        shapeDelegate.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeHorizontalScrollView);
        // Defaults for missing attributes are shape 1, zero sizes and offsets, a white border
        // colour and a transparent shadow colour.
        setShape(typedArray.getInt(R.styleable.ShapeHorizontalScrollView_shape, 1));
        setRadius(typedArray.getDimensionPixelSize(R.styleable.ShapeHorizontalScrollView_shapeRadius, 0));
        setBorderSize(typedArray.getDimensionPixelSize(R.styleable.ShapeHorizontalScrollView_shapeBorderSize, 0));
        setBorderColor(typedArray.getColor(R.styleable.ShapeHorizontalScrollView_shapeBorderColor, Color.WHITE));
        setShadowRadius(typedArray.getDimensionPixelSize(R.styleable.ShapeHorizontalScrollView_shapeShadowRadius, 0));
        setShadowColor(typedArray.getColor(R.styleable.ShapeHorizontalScrollView_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(typedArray.getDimensionPixelSize(R.styleable.ShapeHorizontalScrollView_shapeShadowOffsetX, 0));
        setShadowOffsetY(typedArray.getDimensionPixelSize(R.styleable.ShapeHorizontalScrollView_shapeShadowOffsetY, 0));
        // The TypedArray is recycled here and must not be used after this call.
        typedArray.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The shape is drawn after the scrolled content, so it sits on top of that content.
        shapeDelegate.draw(canvas, this);
    }

    @Override
    public void setBorderColor(int color) {
        // Each setter only hands the value to the drawer, with no invalidate() call here.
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
