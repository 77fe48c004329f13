/*
 * A CoordinatorLayout that takes its shape, corner radius, border and shadow settings from XML
 * attributes and paints them with a ShapeDrawer over its drawn children. The ShapeAware setters
 * are thin forwards to that drawer, which keeps all the shape state.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeCoordinatorLayout extends CoordinatorLayout implements ShapeAware {

    /**
     * Assigned before the constructor body runs, because field initializers follow the super
     * constructor; initAttributes depends on this when it calls the setters.
     */
    public ShapeDrawer shapeDelegate = new ShapeDrawer();

    public ShapeCoordinatorLayout(Context context) {
        this(context, null);
    }

    public ShapeCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        // Called only after all the attributes have been pushed into the drawer, so init sees the
        // XML values and not the drawer's own defaults.
        shapeDelegate.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeCoordinatorLayout);
        // Attributes absent from the XML default to shape 1, zero for every size and offset, a
        // white border colour and a transparent shadow colour.
        setShape(typedArray.getInt(R.styleable.ShapeCoordinatorLayout_shape, 1));
        setRadius(typedArray.getDimensionPixelSize(R.styleable.ShapeCoordinatorLayout_shapeRadius, 0));
        setBorderSize(typedArray.getDimensionPixelSize(R.styleable.ShapeCoordinatorLayout_shapeBorderSize, 0));
        setBorderColor(typedArray.getColor(R.styleable.ShapeCoordinatorLayout_shapeBorderColor, Color.WHITE));
        setShadowRadius(typedArray.getDimensionPixelSize(R.styleable.ShapeCoordinatorLayout_shapeShadowRadius, 0));
        setShadowColor(typedArray.getColor(R.styleable.ShapeCoordinatorLayout_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(typedArray.getDimensionPixelSize(R.styleable.ShapeCoordinatorLayout_shapeShadowOffsetX, 0));
        setShadowOffsetY(typedArray.getDimensionPixelSize(R.styleable.ShapeCoordinatorLayout_shapeShadowOffsetY, 0));
        // Recycling returns the TypedArray for reuse, so it is released here after the last read.
        typedArray.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The children are drawn first, so the shape outline and shadow end up above them.
        shapeDelegate.draw(canvas, this);
    }

    @Override
    public void setBorderColor(int color) {
        // Each of these setters stores the value in the drawer only; nothing here requests a
        // redraw.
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
