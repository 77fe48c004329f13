/*
 * Gives a RelativeLayout the shape, corner radius, border and shadow handling of a ShapeDrawer.
 * The three-argument constructor reads attributes from the ShapeRelativeLayout styleable and hands
 * them to the drawer one by one through the ShapeAware setters. It then binds the drawer to this
 * view with init, and at draw time the drawer paints after the children.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeRelativeLayout extends RelativeLayout implements ShapeAware {
    /**
     * Created by its field initializer once the RelativeLayout constructor has finished, ahead of
     * initAttributes.
     */
    public ShapeDrawer helper = new ShapeDrawer();

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        helper.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ShapeRelativeLayout);
        // A layout with no shape attribute gets shape 1, and all size values default to 0 px.
        setShape(types.getInt(R.styleable.ShapeRelativeLayout_shape, 1));
        setRadius(types.getDimensionPixelSize(R.styleable.ShapeRelativeLayout_shapeRadius, 0));
        setBorderSize(types.getDimensionPixelSize(R.styleable.ShapeRelativeLayout_shapeBorderSize, 0));
        // Border color defaults to white and shadow color to transparent when the attributes are
        // absent.
        setBorderColor(types.getColor(R.styleable.ShapeRelativeLayout_shapeBorderColor, Color.WHITE));
        setShadowRadius(types.getDimensionPixelSize(R.styleable.ShapeRelativeLayout_shapeShadowRadius, 0));
        setShadowColor(types.getColor(R.styleable.ShapeRelativeLayout_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(types.getDimensionPixelSize(R.styleable.ShapeRelativeLayout_shapeShadowOffsetX, 0));
        setShadowOffsetY(types.getDimensionPixelSize(R.styleable.ShapeRelativeLayout_shapeShadowOffsetY, 0));
        // Must come after the last read above, as a recycled TypedArray cannot be used again.
        types.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Order matters: super draws the children first, then the drawer draws on the same canvas
        // above them.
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
