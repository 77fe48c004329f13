/*
 * Draws over a view's canvas in three passes: it masks existing content to a shape, adds an outer
 * shadow, then paints a border ring. The shape, radius, colors and sizes come from setters. init
 * must run before draw, since it allocates the paint, bounds, layer canvas and transfer modes.
 * Every pass shares one paint, one bounds rect and one layer canvas, and each pass attaches its
 * own new ARGB bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.dalrotia.androidlib.lib_common.R;

public class ShapeDrawer implements ShapeAware {

    /**
     * DST_IN keeps the destination only where the source is opaque, which trims the view to the
     * shape.
     */
    public PorterDuffXfermode dstInXfermode;

    /**
     * DST_OUT erases the destination where the source is opaque, which cuts the inner hole of
     * rings.
     */
    public PorterDuffXfermode dstOutXfermode;

    public Context context;

    /**
     * Rewritten by setShapeBounds, or inset in place, before each drawShape.
     */
    public RectF bounds;

    public Paint paint;

    public Canvas layerCanvas;

    public PaintFlagsDrawFilter drawFilter;

    public float radius;

    @ColorInt public int shadowColor;

    public int shadowRadius;

    public int shadowOffsetX;

    public int shadowOffsetY;

    @ColorInt public int borderColor;

    public int borderSize;

    /**
     * 0 draws a rectangle, 1 a rounded rectangle using radius, and 2 an oval. Any other value
     * draws nothing.
     */
    public int shape;


    public <T extends View> void init(@NonNull T view) {
        context = view.getContext();
        paint = new Paint();
        // Turns on bitmap filtering and antialiasing for canvases that use this filter.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        layerCanvas = new Canvas();
        dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        dstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        paint.setAntiAlias(true);
        layerCanvas.setDrawFilter(drawFilter);
        // Puts the view on a hardware layer drawn with this paint.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    public void setBorderColor(@ColorInt int color) {
        this.borderColor = color;
    }

    @Override
    public void setBorderSize(int size) {
        this.borderSize = size;
    }

    @Override
    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void setShadowColor(@ColorInt int color) {
        this.shadowColor = color;
    }

    @Override
    public void setShadowOffsetX(int offset) {
        this.shadowOffsetX = offset;
    }

    @Override
    public void setShadowOffsetY(int offset) {
        this.shadowOffsetY = offset;
    }

    @Override
    public void setShadowRadius(int radius) {
        this.shadowRadius = radius;
    }

    @Override
    public void setShape(int shape) {
        this.shape = shape;
    }

    public void draw(Canvas canvas, View targetView) {
        int width = targetView.getWidth();
        int height = targetView.getHeight();
        // A view not yet laid out is measured with no constraints to get a size. If the size is
        // still zero, nothing is drawn, because Bitmap.createBitmap rejects zero dimensions.
        if (width <= 0 || height <= 0) {
            targetView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = targetView.getMeasuredWidth();
            height = targetView.getMeasuredHeight();
        }
        if (width <= 0 || height <= 0) {
            return;
        }
        canvas.setDrawFilter(drawFilter);
        // The mask goes first; otherwise DST_IN would also trim the shadow and border drawn
        // afterwards.
        drawRoundMask(canvas, width, height);
        drawShadow(canvas, width, height);
        drawBorder(canvas, width, height);
    }

    /**
     * Fills the shape in the border color, then erases an inner copy inset by borderSize, leaving
     * a ring. For example, with width 200, shadowRadius 5 and borderSize 2, the outer edge spans
     * 10 to 190 and the inner edge 12 to 188. That inner edge matches the mask edge.
     */
    private void drawBorder(Canvas canvas, int width, int height) {
        if (borderSize == 0) {
            return;
        }
        Canvas layerCanvas = resetLayerCanvas();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        setShapeBounds(0, 0, width, height);
        paint.setColor(borderColor);
        layerCanvas.setBitmap(bitmap);
        drawShape(layerCanvas, bounds);
        // The inset happens after the outer fill, so the second drawShape removes only the
        // interior.
        bounds.left += borderSize;
        bounds.top += borderSize;
        bounds.right -= borderSize;
        bounds.bottom -= borderSize;
        paint.setXfermode(dstOutXfermode);
        drawShape(layerCanvas, bounds);
        paint.setXfermode(null);
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    /**
     * Draws the shape with a shadow layer, then erases a copy of the shape grown by a small
     * density-based offset. Only the shadow outside the shape edge remains.
     */
    private void drawShadow(Canvas canvas, int width, int height) {
        if (shadowRadius == 0) {
            return;
        }
        int shadowColor = resolveShadowColor();
        Canvas layerCanvas = resetLayerCanvas();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        setShapeBounds(0, 0, width, height);
        layerCanvas.setBitmap(bitmap);
        paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
        drawShape(layerCanvas, bounds);
        // A zero radius removes the shadow layer, so the erase pass and later passes draw without
        // a shadow.
        paint.setShadowLayer(0, 0, 0, shadowColor);
        float offset = DensityUtils.toPxF(context, 0.1f);
        float negativeOffset = -offset;
        setShapeBounds(negativeOffset, negativeOffset, width + offset, height + offset);
        paint.setXfermode(dstOutXfermode);
        drawShape(layerCanvas, bounds);
        paint.setXfermode(null);
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    /**
     * Without a context the color is black. A shadow color of 0 counts as unset and falls back to
     * the colorShadow resource.
     */
    private int resolveShadowColor() {
        if (context == null) {
            return Color.BLACK;
        } else if (shadowColor != 0)
            return shadowColor;
        else return context.getResources().getColor(R.color.colorShadow);
    }

    /**
     * Paints an opaque black shape inset by the border, and, at the same time, by twice
     * shadowRadius. Composited with DST_IN, it keeps existing canvas content only inside that
     * shape.
     */
    private void drawRoundMask(Canvas canvas, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = resetLayerCanvas();
        setShapeBounds(borderSize, borderSize, width - borderSize, height - borderSize);
        paint.setColor(Color.BLACK);
        layerCanvas.setBitmap(bitmap);
        drawShape(layerCanvas, bounds);
        paint.setXfermode(dstInXfermode);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Reset after compositing so later passes do not inherit DST_IN.
        paint.setXfermode(null);
    }

    private void drawShape(Canvas canvas, RectF bounds) {
        switch (shape) {
            case 0:
                canvas.drawRect(bounds, paint);
                break;
            case 1:
                canvas.drawRoundRect(bounds, radius, radius, paint);
                break;
            case 2:
                canvas.drawOval(bounds, paint);
                break;
            default:
        }
    }

    /**
     * Hands out the single shared layer canvas; each caller then points it at a new bitmap.
     */
    public Canvas resetLayerCanvas() {
        layerCanvas.drawColor(Color.TRANSPARENT);
        return layerCanvas;
    }

    /**
     * Each side moves inward by twice shadowRadius to leave room for the blur. For example, with
     * shadowRadius 5, width 200 and inputs 0 to 200, the bounds span 10 to 190.
     */
    private void setShapeBounds(float left, float top, float right, float bottom) {
        bounds.set(left + shadowRadius * 2, top + shadowRadius * 2, right - shadowRadius * 2,
                bottom - shadowRadius * 2);
    }

}
