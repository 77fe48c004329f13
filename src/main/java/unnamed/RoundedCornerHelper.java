/*
 * Gives a view rounded corners or a circular shape, an optional stroke, and a mask that erases
 * everything outside that shape. init must run first to read the styled attributes and create the
 * bounds, path, region and paint; onSizeChanged then sets the bounds and rebuilds the clip path,
 * and draw uses that path to paint the stroke and mask the canvas. updateStrokeState maps the
 * view's current states to a stroke color and pushes it back into the view when the color list is
 * stateful.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.sobot.chat.R;

import java.util.ArrayList;
import java.util.List;

public class RoundedCornerHelper {

    //save the round-corner radii
    public float cornerRadii[] = new float[8];
    //paint used for the stroke and the clip mask
    public Paint paint;
    //to clip the content of the view
    public Region clipRegion;
    //to clip the content of the view
    public Path clipPath;
    //this bounds of this view
    public RectF bounds;

    public boolean needsRedraw;
    //whether the background is clipped as well
    public boolean clipBackground;
    public boolean roundAsCircle = false;

    //current stroke color
    public int strokeColor;
    /**
     * Fallback used by updateStrokeState when no entry of the color list matches the current
     * states; white when no stroke color attribute is set.
     */
    public int defaultStrokeColor;
    public ColorStateList strokeColors;
    //stroke width
    public int strokeWidth;

    public CheckedChangeListener checkedChangeListener;

    public interface CheckedChangeListener {
        void onCheckedChanged(View view, boolean isChecked);
    }

    /**
     * reads the corner, stroke and clip attributes and prepares the drawing objects
     */
    public void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SobotRCAttrs);
        roundAsCircle = typedArray.getBoolean(R.styleable.SobotRCAttrs_sobot_round_as_circle, false);

        strokeColors = typedArray.getColorStateList(R.styleable.SobotRCAttrs_sobot_stroke_color);
        if (strokeColors != null) {
            strokeColor = strokeColors.getDefaultColor();
            defaultStrokeColor = strokeColors.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        // A width of 0 turns the stroke off entirely in draw.
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.SobotRCAttrs_sobot_stroke_width, 0);
        clipBackground = typedArray.getBoolean(R.styleable.SobotRCAttrs_sobot_clip_background, false);

        //set radius
        int defaultRadius = typedArray.getDimensionPixelSize(R.styleable.SobotRCAttrs_sobot_round_corner, 0);
        // Each corner falls back to the shared corner radius, which itself defaults to 0, so a
        // single attribute rounds all four corners.
        int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.SobotRCAttrs_sobot_round_corner_top_left, defaultRadius);
        int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.SobotRCAttrs_sobot_round_corner_top_right, defaultRadius);
        int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.SobotRCAttrs_sobot_round_corner_bottom_left, defaultRadius);
        int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.SobotRCAttrs_sobot_round_corner_bottom_right, defaultRadius);
        typedArray.recycle();

        // Each corner takes an x and a y radius, in the order top-left, top-right, bottom-right,
        // bottom-left that Path.addRoundRect expects.
        cornerRadii[0] = cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = cornerRadii[3] = topRightRadius;
        cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;

        bounds = new RectF();
        clipPath = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * update the clip path
     */
    public void updateClipPath(View view) {
        int viewWidth  = (int) bounds.width(),viewHeight = (int) bounds.height();
        RectF clipBounds = new RectF();

        // The shape is inset by the view's padding; e.g. a 200x100 view with 10 of padding on
        // every side clips to the box from 10,10 to 190,90.
        clipBounds.left = view.getPaddingLeft();
        clipBounds.top = view.getPaddingTop();

        clipBounds.right = viewWidth - view.getPaddingRight();
        clipBounds.bottom = viewHeight - view.getPaddingBottom();

        clipPath.reset();
        if (roundAsCircle) {
            // The radius is half the shorter side of the padded box and the center is the view's
            // center; with the box above, radius 40 at 100,50.
            float radius = clipBounds.width() >= clipBounds.height() ? clipBounds.height() / 2 : clipBounds.width() / 2;
            PointF center = new PointF(viewWidth / 2, viewHeight / 2);

                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {

                    clipPath.addCircle(center.x, center.y, radius, Path.Direction.CW);

                    clipPath.moveTo(0, 0);
                    clipPath.moveTo(viewWidth, viewHeight);
                } else {

                    clipPath.moveTo(clipBounds.left, center.y - radius);
                    clipPath.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
                }

        } else {
            // Without the circle flag, the padded box is rounded with the per-corner radii.
            clipPath.addRoundRect(clipBounds, cornerRadii, Path.Direction.CW);
        }

        // The region is the area of the path limited to the padded box.
        Region region = new Region((int) clipBounds.left, (int) clipBounds.top, (int) clipBounds.right, (int) clipBounds.bottom);
        clipRegion.setPath(clipPath, region);
    }

    /**
     * sets the bounds to the new size and updates the clip path
     */
    public void onSizeChanged(View view, int w, int h) {
        // Must run before draw, since the clip path and the mask both depend on these bounds.
        bounds.set(0, 0, w, h);
        updateClipPath(view);
    }

    /**
     * draws the stroke and masks everything outside the clip path
     */
    public void draw(Canvas canvas) {

        if (strokeWidth > 0) {
            // The stroke is drawn twice as wide as the attribute because it is centered on the
            // path: half falls inside the shape and half outside, and the mask later erases the
            // outer half. Erasing that band first with DST_OUT keeps the content from showing
            // through a translucent stroke color.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);
        }

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // Both branches remove what lies outside the shape: up to Android O by keeping only pixels
        // inside the filled path with DST_IN, later by erasing the bounds minus the path with
        // DST_OUT.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(clipPath, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path path = new Path();
            path.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            path.op(clipPath, Path.Op.DIFFERENCE);
            canvas.drawPath(path, paint);
        }
    }


    public void updateStrokeState(View view) {

        // Only views that implement RoundedCornerAttrs are updated; others are ignored.
        if (view instanceof RoundedCornerAttrs) {
            List<Integer> stateset = new ArrayList<>();

            // state_checkable is added only for Checkable views, and state_checked only when such
            // a view is checked.
            if (view instanceof Checkable) {

                stateset.add(android.R.attr.state_checkable);

                if (((Checkable) view).isChecked()) {
                    stateset.add(android.R.attr.state_checked);
                }
            }

            if (view.isEnabled()) {
                stateset.add(android.R.attr.state_enabled);
            }

            if (view.isFocused()) {
                stateset.add(android.R.attr.state_focused);
            }

            if (view.isPressed()) {
                stateset.add(android.R.attr.state_pressed);
            }

            if (view.isHovered()) {
                stateset.add(android.R.attr.state_hovered);
            }

            if (view.isSelected()) {
                stateset.add(android.R.attr.state_selected);
            }

            if (view.isActivated()) {
                stateset.add(android.R.attr.state_activated);
            }

            if (view.hasWindowFocus()) {
                stateset.add(android.R.attr.state_window_focused);
            }

            // A color list without state-dependent entries leaves the stroke as it is; otherwise
            // the collected states pick the color, falling back to defaultStrokeColor.
            if (strokeColors != null && strokeColors.isStateful()) {
                int[] states = new int[stateset.size()];

                for (int i = 0; i < stateset.size(); i++) {
                    states[i] = stateset.get(i);
                }
                int color = strokeColors.getColorForState(states, defaultStrokeColor);
                ((RoundedCornerAttrs) view).setStrokeColor(color);
            }
        }
    }

}
