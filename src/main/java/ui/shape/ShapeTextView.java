/*
 * An AppCompatTextView that passes XML shape, radius, border and shadow settings to a ShapeDrawer
 * and lets it paint over the text. The three-argument constructor reads the attributes, forwards
 * them through the ShapeAware setters, and then calls the drawer's init with this view. Every
 * setter simply hands its value to the drawer.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeTextView extends AppCompatTextView implements ShapeAware {
    /**
     * The field initializer runs after the AppCompatTextView constructor, so the drawer exists by
     * the time initAttributes calls the setters.
     */
    public ShapeDrawer helper = new ShapeDrawer();

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        helper.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // With attrs null, from the one-argument constructor, the defaults below apply unless the
        // theme sets the attribute.
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        setShape(types.getInt(R.styleable.ShapeTextView_shape, 1));
        setRadius(types.getDimensionPixelSize(R.styleable.ShapeTextView_shapeRadius, 0));
        setBorderSize(types.getDimensionPixelSize(R.styleable.ShapeTextView_shapeBorderSize, 0));
        // White is the border fallback and transparent the shadow fallback.
        setBorderColor(types.getColor(R.styleable.ShapeTextView_shapeBorderColor, Color.WHITE));
        setShadowRadius(types.getDimensionPixelSize(R.styleable.ShapeTextView_shapeShadowRadius, 0));
        setShadowColor(types.getColor(R.styleable.ShapeTextView_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(types.getDimensionPixelSize(R.styleable.ShapeTextView_shapeShadowOffsetX, 0));
        setShadowOffsetY(types.getDimensionPixelSize(R.styleable.ShapeTextView_shapeShadowOffsetY, 0));
        // Recycled once all values are read; the array must not be used after this.
        types.recycle();
    }

    /**
     * View.draw calls dispatchDraw after onDraw has drawn the text, so the drawer paints above the
     * text.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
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
