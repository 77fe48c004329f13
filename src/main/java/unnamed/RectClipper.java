/*
 * Moves a rectangle back within the given width.
 */
package unnamed;

import android.graphics.Rect;

public class RectClipper implements ClipStrategy {
    @Override
    public Rect clip(int width, int height, Rect backupRect) {
        // The copy leaves backupRect unchanged. For left 120, right 200 and width 100, the result
        // is left 100 and right 180. Height is not used.
        Rect clipRect = new Rect(backupRect);

        if (clipRect.left > width) {
            clipRect.right -= clipRect.left - width;
            clipRect.left = width;
        }

        return clipRect;
    }
}
