/*
 * Draws a badge over a FrameLayout's children. dispatchDraw first draws the children, then a
 * rounded shape sized from the badge text and placed by badgeGravity. Each setter stores its value
 * and invalidates, so the next draw uses it. Null text draws nothing, empty text draws a filled
 * dot, and any other text draws a pill or circle with the text centered.
 */
package ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * A container that draws a badge over a corner of its content: no badge for null text, a dot for
 * empty text, otherwise the text in a rounded label.
 */
public class BadgeView extends FrameLayout {

    public String badgeText;
    public int badgeGravity = Gravity.TOP | Gravity.RIGHT;
    public int badgeType;
    public int badgeRadius = 4;
    public int badgePadding = 4;
    public int badgeBackgroundColor = Color.RED;
    public int badgeTextColor = Color.WHITE;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Badge text is 10sp, fixed at construction; the same paint also fills the background and
        // switches color on each draw.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setBadgeText(String text) {
        badgeText = text;
        invalidate();
    }

    public void setBadgeGravity(int gravity) {
        // A gravity with no vertical part gets TOP, so RIGHT alone means top-right.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
            gravity |= Gravity.TOP;
        }
        badgeGravity = gravity;
        invalidate();
    }

    public void setBadgeType(int type) {
        badgeType = type;
        invalidate();
    }

    /** Radius of the dot, in dp. */
    public void setBadgeRadius(int radius) {
        badgeRadius = radius;
        invalidate();
    }

    /** Space around the text, in dp. */
    public void setBadgePadding(int padding) {
        badgePadding = padding;
        invalidate();
    }

    public void setBadgeBackgroundColor(int color) {
        badgeBackgroundColor = color;
        invalidate();
    }

    public void setBadgeTextColor(int color) {
        badgeTextColor = color;
        invalidate();
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the badge stays on top.
        super.dispatchDraw(canvas);
        if (badgeText == null) {
            return;
        }
        float width;
        float height;
        if (badgeText.isEmpty()) {
            // A dot is a square of twice the radius: radius 4 at density 2 gives 16 px, and a
            // corner radius of half the height makes it a circle.
            width = height = dp(badgeRadius) * 2;
        } else {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Padding is added once to the height but twice to the width, and the width never
            // drops below the height, so one character gives a circle and longer text gives a
            // pill. With a 28 px font height and 8 px padding the height is 36, and a 12 px
            // digit's width of 28 is raised to 36.
            height = metrics.descent - metrics.ascent + dp(badgePadding);
            width = Math.max(paint.measureText(badgeText) + dp(badgePadding) * 2, height);
        }
        // Start and end resolve to left or right from the layout direction. Anything other than
        // left or center, including no horizontal gravity, places the badge at the right edge.
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.CENTER_HORIZONTAL ? (getWidth() - width) / 2 : getWidth() - width;
        // Anything other than bottom or center vertical puts the badge at the top.
        float top = vertical == Gravity.BOTTOM ? getHeight() - height : vertical == Gravity.CENTER_VERTICAL ? (getHeight() - height) / 2 : 0;
        rect.set(left, top, left + width, top + height);
        paint.setColor(badgeBackgroundColor);
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);
        if (!badgeText.isEmpty()) {
            paint.setColor(badgeTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down to center the glyphs; with ascent -22 and descent 6 the baseline is 8 px below
            // the center.
            canvas.drawText(badgeText, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }
}
