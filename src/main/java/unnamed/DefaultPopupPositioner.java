/*
 * Supplies a default for every PopupPositionProvider callback, so subclasses override only what
 * they need. There is no anchor point, no gravity offset, and neither intercept check returns
 * true.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

import razerdp.basepopup.BasePopupWindow;

public abstract class DefaultPopupPositioner<P extends BasePopupWindow>
        implements PopupPositionProvider<P> {

    @Override
    public Point computeAnchorPoint(P popup, View anchor, int conentWidth, int contentHeight) {

        // A null anchor point is returned whatever the popup, anchor or content size.
        return null;
    }

    @Override
    public void applyAnchorPoint(P popup, View contentView, Point anchorPoint,
                                 int width,
                                 int height) {
    }

    @Override
    public int getGravityOffset(int gravity, boolean isPopupFitsScreen, int popupDimension) {
        return 0;
    }

    @Override
    public boolean interceptShow(P popup, PopupWindow popupWindow, View anchor,
                                 int gravity, int contentWidth, int contentHeight) {
        // Both intercept checks return false for any input.
        return false;
    }

    @Override
    public boolean interceptDismiss(P popup, View contentView,
                                    int horizontalOffset, int verticalOffset) {
        return false;
    }
}
