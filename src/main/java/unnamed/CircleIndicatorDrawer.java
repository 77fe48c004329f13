/*
 * Draws one indicator dot as a filled circle for ComponentSecond components and ignores any other
 * component. The radius and color come from config unless the position matches one of the compared
 * config values.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

public class CircleIndicatorDrawer extends PaintHolder {

    public CircleIndicatorDrawer(@NonNull Paint paint, @NonNull IndicatorOptions options) {
        super(paint, options);
    }

    public void draw(@NonNull Canvas canvas, @NonNull Component component, int position, int centerX, int centerY) {
        if (!(component instanceof ComponentSecond)) {
            return;
        }

        ComponentSecond dot2 = (ComponentSecond) component;
        float radius = config.getRadius();
        int color = config.getMaxVisible();
        int ringWidth = config.getRingWidth();
        int ringHeight = config.getRingHeight();
        int maxRadius = config.getMaxRadius();

        // In RTL mode, ringHeight selects the dot's own radius and color and ringWidth selects its
        // reverse pair; otherwise ringWidth selects the dot's pair and maxRadius the reverse pair.
        // Outside RTL, with ringWidth 2 and maxRadius 4, position 2 uses getRadius, position 4
        // uses getReverseRadius and position 3 keeps the config radius. If the two compared values
        // are equal, the first branch wins.
        if (config.getRtlMode()) {
            if (position == ringHeight) {
                radius = dot2.getRadius();
                color = dot2.getColor();
            } else if (position == ringWidth) {
                radius = dot2.getReverseRadius();
                color = dot2.getReverseColor();
            }
        } else {

            if (position == ringWidth) {
                radius = dot2.getRadius();
                color = dot2.getColor();
            } else if (position == maxRadius) {
                radius = dot2.getReverseRadius();
                color = dot2.getReverseColor();
            }
        }

        paint.setColor(color);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
