/*
 * Builds a LinearLayout that reads shape, radius, border and shadow attributes from XML and
 * forwards each value to a ShapeDrawer, which then paints over the laid-out children on every
 * draw. The shorter constructors chain to the three-argument one. That constructor reads the
 * attributes, passes them on through the ShapeAware setters, and only then calls the drawer's init
 * with this view.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeLinearLayout extends LinearLayout implements ShapeAware {
    /**
     * Java runs this initializer after the superclass constructor returns and before
     * initAttributes, so the setters called there already have a drawer.
     */
    public ShapeDrawer helper = new ShapeDrawer();

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        helper.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout);
        // Unset attributes fall back to shape 1 and 0 px sizes; getDimensionPixelSize turns dp
        // values into whole pixels, e.g. 8dp at density 2.0 gives 16.
        setShape(types.getInt(R.styleable.ShapeLinearLayout_shape, 1));
        setRadius(types.getDimensionPixelSize(R.styleable.ShapeLinearLayout_shapeRadius, 0));
        setBorderSize(types.getDimensionPixelSize(R.styleable.ShapeLinearLayout_shapeBorderSize, 0));
        setBorderColor(types.getColor(R.styleable.ShapeLinearLayout_shapeBorderColor, Color.WHITE));
        setShadowRadius(types.getDimensionPixelSize(R.styleable.ShapeLinearLayout_shapeShadowRadius, 0));
        setShadowColor(types.getColor(R.styleable.ShapeLinearLayout_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(types.getDimensionPixelSize(R.styleable.ShapeLinearLayout_shapeShadowOffsetX, 0));
        setShadowOffsetY(types.getDimensionPixelSize(R.styleable.ShapeLinearLayout_shapeShadowOffsetY, 0));
        // The TypedArray must not be read after this recycle call.
        types.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children draw first, so the drawer's output lands on top of them rather than underneath.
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
