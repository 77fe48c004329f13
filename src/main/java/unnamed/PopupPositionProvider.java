/*
 * Strategy for a BasePopupWindow subclass P. It offsets by gravity, computes the popup's location
 * for an anchor and content size, and applies that location to the content view. It also provides
 * two boolean hooks, called when the popup is shown below an anchor and when it is dismissed.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

import razerdp.basepopup.BasePopupWindow;

public interface PopupPositionProvider<P extends BasePopupWindow> {
   int getGravityOffset(int gravity, boolean alignBackground, int offset);

   Point onCalculatePopupLocation(P popup, View anchorView, int contentWidth, int contentHeight);

   void onApplyPopupLocation(P popup, View contentView, Point location, int contentWidth, int contentHeight);

   boolean onInterceptShowAsDown(P popup, PopupWindow popupWindow, View anchor, int xoff, int yoff, int gravity);

   boolean onInterceptDismiss(P popup, View contentView, int contentWidth, int contentHeight);
}
