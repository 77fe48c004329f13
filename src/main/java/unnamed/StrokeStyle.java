/*
 * A mutable border style made of visibility, width, ARGB color and corner radius, with value-based
 * equals and hashCode. The no-argument constructor gives a hidden black stroke of width 5.0 with
 * no rounding. The copy constructor and copyFrom duplicate all four fields.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class StrokeStyle {

    /**
     * 是否显示边框(default:false)
     */
    public boolean visible;
    /**
     * 描边的宽度
     */
    public float strokeWidth;
    /**
     * 描边的颜色
     */
    @ColorInt
    public int strokeColor;

    /**
     * 描边的圆角
     */
    public float cornerRadius;

    public StrokeStyle() {
        this(false, 5.0F, Color.BLACK, 0.0F);
    }

    /**
     * A null style throws NullPointerException here.
     */
    public StrokeStyle(StrokeStyle style) {
        this(style.visible, style.strokeWidth, style.strokeColor, style.cornerRadius);
    }

    public StrokeStyle(boolean isVisible, float strokeWidth, @ColorInt int strokeColor, float cornerRadius) {
        this.visible = isVisible;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.cornerRadius = cornerRadius;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @ColorInt
    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
    }
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof StrokeStyle)) {
            return false;
        }

        StrokeStyle other = (StrokeStyle)o;
        if(this.visible != other.visible) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if(Float.compare(other.strokeWidth, this.strokeWidth) != 0) {
            return false;
        }
        if(this.strokeColor != other.strokeColor) {
            return false;
        }
        return Float.compare(other.cornerRadius, this.cornerRadius) == 0;
    }

    @Override
    public int hashCode() {
        int sign = this.visible ? 1 : 0;
        // Fields are folded with multiplier 31: visible as 1 or 0, and each float as its bit
        // pattern with zero mapped to 0. For example, visible true with all other fields 0 gives
        // ((1*31+0)*31+0)*31+0 = 29791.
        int result = (sign * 0x1F + (this.strokeWidth != 0.0f ? Float.floatToIntBits(this.strokeWidth) : 0)) * 0x1F + this.strokeColor;
        return result * 0x1F + (this.cornerRadius != 0.0f ? Float.floatToIntBits(this.cornerRadius) : 0);
    }

    /**
     * style must be non-null; all four fields are overwritten in place.
     */
    public void copyFrom(StrokeStyle style) {
        this.visible = style.visible;
        this.strokeWidth = style.strokeWidth;
        this.strokeColor = style.strokeColor;
        this.cornerRadius = style.cornerRadius;
    }
}
