/*
 * Draws a horizontal stroke through the vertical centre, inset by the stroke width at both ends.
 * The stroke is dashed unless setIsFullLine(true) has been called. For TYPE_ARROW it adds a solid,
 * open arrowhead at the right end. Each setter triggers a redraw; the colour starts as red and the
 * stroke as 6 pixels.
 */
package com.dalrotia.picture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dalrotia.picture.constant.DoodleShapeType;

/**
 * Draws a shape sticker's shape across its width: a line, or an arrow pointing right, in a solid
 * or dotted stroke of the given colour.
 */
public class EditorShapeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Starts as a plain line with no arrowhead.
     */
    private DoodleShapeType shapeType = DoodleShapeType.TYPE_LINE;
    /**
     * False at first, so a new view draws a dashed stroke until setIsFullLine(true).
     */
    private boolean fullLine;

    public EditorShapeView(Context context) {
        this(context, null);
    }

    public EditorShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width in pixels; onDraw also uses it as the end inset.
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.RED);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setShapeType(DoodleShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setIsFullLine(boolean fullLine) {
        this.fullLine = fullLine;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 150 x 30 dp: at density 2 that is 300 x 60 px, which resolveSize then limits or
        // replaces according to the parent's spec.
        setMeasuredDimension(resolveSize((int) (150 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting both ends by the stroke width keeps the round caps inside the view.
        float startX = paint.getStrokeWidth();
        float endX = getWidth() - paint.getStrokeWidth();
        float y = getHeight() / 2f;
        // Set on every draw because the arrowhead step clears the effect; the dashes are 18 px
        // long with 12 px gaps.
        paint.setPathEffect(fullLine ? null : new DashPathEffect(new float[]{18, 12}, 0));
        path.reset();
        path.moveTo(startX, y);
        path.lineTo(endX, y);
        canvas.drawPath(path, paint);
        if (shapeType == DoodleShapeType.TYPE_ARROW) {
            // The arms reach one third of the height: for a 60 px high view, head is 20, so they
            // run from (endX-20, y-20) and (endX-20, y+20) to the tip.
            float head = getHeight() / 3f;
            // The arrowhead is drawn solid even when the line is dashed.
            paint.setPathEffect(null);
            path.reset();
            path.moveTo(endX - head, y - head);
            path.lineTo(endX, y);
            path.lineTo(endX - head, y + head);
            canvas.drawPath(path, paint);
        }
    }
}
