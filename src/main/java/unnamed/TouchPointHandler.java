/*
 * Answers drag and long-press checks for a view: a set delegate decides both; otherwise
 * DensityUtils8 decides from anchor.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class TouchPointHandler implements TouchDecider {
    public boolean enabled = true;

    public PointF anchor;

    public TouchDecider delegate;

    @Override
    public boolean isDraggable(View v) {
        // A set delegate wins outright, and anchor and enabled are then ignored.
        if (delegate != null) {
            return delegate.isDraggable(v);
        }
        return DensityUtils8.isDraggable(v, anchor);
    }

    @Override
    public boolean isLongPressable(View v) {
        if (delegate != null) {
            return delegate.isLongPressable(v);
        }

        // enabled affects only this long-press path, and only when there is no delegate.
        return DensityUtils8.isLongPressable(v, anchor, enabled);
    }
}
