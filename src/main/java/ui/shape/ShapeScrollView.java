/*
 * Makes a ScrollView whose shape, radius, border and shadow are handled by a ShapeDrawer. The
 * constructors chain down to the three-argument form, which reads the XML attributes, forwards
 * each through the ShapeAware setters, and then calls the drawer's init with this view.
 * dispatchDraw lets the drawer paint after the scrolled content.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.ColorInt;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeScrollView extends ScrollView implements ShapeAware {
    /**
     * Assigned by Java right after the ScrollView constructor returns, so it exists before
     * initAttributes runs.
     */
    public ShapeDrawer helper = new ShapeDrawer();

    public ShapeScrollView(Context context) {
        this(context, null);
    }

    public ShapeScrollView(Context context, AttributeSet attrs) {
        // Passing the platform scrollViewStyle attribute rather than 0 lets the theme's default
        // ScrollView style apply when the view is inflated from XML.
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public ShapeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        helper.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ShapeScrollView);
        setShape(types.getInt(R.styleable.ShapeScrollView_shape, 1));
        // Dimension attributes are converted to pixels, e.g. a shapeRadius of 4dp on a density-3.0
        // screen gives 12; missing ones give 0.
        setRadius(types.getDimensionPixelSize(R.styleable.ShapeScrollView_shapeRadius, 0));
        setBorderSize(types.getDimensionPixelSize(R.styleable.ShapeScrollView_shapeBorderSize, 0));
        setBorderColor(types.getColor(R.styleable.ShapeScrollView_shapeBorderColor, Color.WHITE));
        setShadowRadius(types.getDimensionPixelSize(R.styleable.ShapeScrollView_shapeShadowRadius, 0));
        setShadowColor(types.getColor(R.styleable.ShapeScrollView_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(types.getDimensionPixelSize(R.styleable.ShapeScrollView_shapeShadowOffsetX, 0));
        setShadowOffsetY(types.getDimensionPixelSize(R.styleable.ShapeScrollView_shapeShadowOffsetY, 0));
        // Recycled only after the last getter, since the array cannot be read afterwards.
        types.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs after the content is drawn, so the drawer's output appears over it.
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
