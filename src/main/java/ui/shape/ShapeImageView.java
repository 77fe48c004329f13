/*
 * An AppCompatImageView that reads shape, radius, border and shadow attributes from XML and,
 * through a ShapeDrawer, paints them over the drawn image. The ShapeAware setters do nothing but
 * forward to the drawer, which holds all the shape values.
 */
package ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ShapeAware;
import unnamed.ShapeDrawer;

public class ShapeImageView extends AppCompatImageView implements ShapeAware {

    /**
     * Created by the field initializer, which runs after the super constructor returns and
     * therefore before initAttributes calls the setters.
     */
    public ShapeDrawer shapeDelegate = new ShapeDrawer();

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        // Runs after all the setters, so the drawer's initialisation sees the values taken from
        // XML.
        shapeDelegate.init(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView);
        // Attributes left out of the XML become shape 1, zero radius and border, a white border
        // colour, a transparent shadow and zero offsets.
        setShape(typedArray.getInt(R.styleable.ShapeImageView_shape, 1));
        setRadius(typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_shapeRadius, 0));
        setBorderSize(typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_shapeBorderSize, 0));
        setBorderColor(typedArray.getColor(R.styleable.ShapeImageView_shapeBorderColor, Color.WHITE));
        setShadowRadius(typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_shapeShadowRadius, 0));
        setShadowColor(typedArray.getColor(R.styleable.ShapeImageView_shapeShadowColor, Color.TRANSPARENT));
        setShadowOffsetX(typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_shapeShadowOffsetX, 0));
        setShadowOffsetY(typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_shapeShadowOffsetY, 0));
        // Once the values have been read, the TypedArray is recycled and not used again.
        typedArray.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // View.draw calls dispatchDraw after onDraw has drawn the image, so the shape is painted
        // over the image.
        shapeDelegate.draw(canvas, this);
    }

    @Override
    public void setBorderColor(int color) {
        // These setters store values in the drawer only and do not request a redraw here.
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
