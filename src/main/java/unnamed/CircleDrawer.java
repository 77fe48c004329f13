/*
 * Draws one indicator dot as a filled circle. The dot's color and position along the axis depend
 * on how the given position compares with values read from config, and on the RTL and orientation
 * settings.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.data.Orientation;

public class CircleDrawer extends PaintHolder {
    public CircleDrawer(@NonNull final Paint paint, @NonNull final IndicatorOptions options) {
        super(paint, options);
    }

    public void draw(@NonNull Canvas canvas, @NonNull IndicatorValue value, final int position, final int coordinateX,
                     final int coordinateY) {

        // Values that are not CoordinateValue draw nothing.
        if (!(value instanceof CoordinateValue)) {
            return;
        }

        CoordinateValue circleValue = (CoordinateValue) value;
        final int selectedColor = config.getMaxVisible();
        final int unselectedColor = config.getSelectedRadius();
        final int radius = config.getRadius();
        int position2 = (config.getRingWidth());
        int position1 = (config.getRingHeight());
        int position3 = (config.getMaxRadius());

        int color;
        int coordinate;
        // In RTL mode, the getRingHeight value marks the dot drawn in the first color; otherwise
        // the getMaxRadius value does. Example (LTR): with getMaxRadius()=2 and getRingWidth()=3,
        // position 2 uses the getMaxVisible color at the first coordinate, position 3 uses the
        // getSelectedRadius color at the second coordinate, and position 0 uses the
        // getSelectedRadius color at the first coordinate. If both values are equal, the first
        // branch wins.
        if (config.getRtlMode()) {
            if (position == (position1)) {

                color = selectedColor;
                coordinate = circleValue.getCoordinate();
            } else if (position == (position2)) {
                coordinate = circleValue.getSecondCoordinate();
                color = unselectedColor;
            } else {
                coordinate = circleValue.getCoordinate();
                color = unselectedColor;
            }
        } else {
            if (position == (position3)) {
                color = selectedColor;
                coordinate = circleValue.getCoordinate();
            } else if (position == (position2)) {
                coordinate = circleValue.getSecondCoordinate();
                color = unselectedColor;
            } else {
                coordinate = circleValue.getCoordinate();
                color = unselectedColor;
            }
        }

        paint.setColor(color);

        // Horizontal puts the chosen coordinate on x and keeps coordinateY. Any other orientation
        // puts it on y and keeps coordinateX.
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(coordinate, coordinateY, radius, paint);
        } else {
            canvas.drawCircle(coordinateX, coordinate, radius, paint);
        }
    }
}
