/*
 * Draws a circle indicator. It first draws a full circle at the given coordinates in the
 * unselected colour, then a circle of the same radius in the selected colour, placed along the
 * axis by the value's position. One paint is recoloured between the two drawCircle calls, so each
 * setColor has to come right before the draw it belongs to.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Orientation;

public class CircleIndicatorDrawer2 extends db4 {

    public CircleIndicatorDrawer2(@NonNull Paint paint, @NonNull bb4 config) {
        super(paint, config);
    }

    public void draw(
            @NonNull Canvas canvas,
            @NonNull fa4 value,
            int coordinateX,
            int coordinateY) {

        // Only a ka4 value carries the selected position this drawer reads; any other value draws
        // nothing, not even the background circle.
        if (!(value instanceof ka4)) {
            return;
        }

        ka4 v = (ka4) value;
        // The position is used directly as a pixel coordinate on the moving axis, not as an index.
        int selectedPosition = v.a();
        int selectedColor = b.t();
        int unSelectedColor = b.p();
        int radius = b.m();

        // The full circle takes the unselected colour and the moving circle the selected one.
        int backgroundColor = unSelectedColor;

        int foregroundColor = selectedColor;

        // draw background circle
        this.a.setColor(backgroundColor);
        canvas.drawCircle(
                coordinateX,
                coordinateY,
                radius,
                this.a);

        // draw foreground circle
        this.a.setColor(foregroundColor);

        // Horizontal moves the foreground circle along x and keeps y; every other orientation
        // falls through to the vertical case, which moves along y and keeps x.
        if (b.g() == Orientation.HORIZONTAL) {
            canvas.drawCircle(
                    selectedPosition,
                    coordinateY,
                    radius,
                    this.a);
            return;
        }

        canvas.drawCircle(
                coordinateX,
                selectedPosition,
                radius,
                this.a);
    }
}
