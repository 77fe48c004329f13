/*
 * Returns a copy of the rect with its width kept and centered between i and i2; the input rect is
 * left unchanged.
 */
package unnamed;

import android.graphics.Rect;

public class CenteredRectCalculator implements ClipStrategy {
    @Override
    public Rect calculate(int i, int i2, Rect rect) {
        Rect rect2 = new Rect(rect);
        // Example: i=0, i2=100, width 40 gives i3=30, so left=30 and right=70.
        int i3 = ((i2 - i) - (rect2.right - rect2.left)) / 2;
        rect2.left = i + i3;
        rect2.right = i2 - i3;
        return rect2;
    }
}
