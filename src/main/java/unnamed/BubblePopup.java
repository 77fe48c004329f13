/*
 * Shows a content view as a wrap-content popup placed beside an anchor view. showAsBubble measures
 * the content, then moves the anchor's top-left screen position by the BubbleConfig's horizontal
 * and vertical modes, and finally adds the margins. setCornerRadius gives bubbleView a rounded
 * dark background, so it must run after construction has chosen that view.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cpiz.android.bubbleview.BubbleStyle;

/**
 * 气泡弹窗：内容视图包在 PopupWindow 中，按 BubbleConfig 显示在锚点的上下左右
 */
public class BubblePopup extends PopupWindow {

    public View bubbleView;
    public float cornerRadius;

    public BubblePopup(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // If the style object is not itself a View, the background from setCornerRadius falls back
        // to the content view.
        this.bubbleView = bubbleView instanceof View ? (View) bubbleView : contentView;
        // A transparent popup background leaves the bubble's own background as the only one drawn.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setDismissOnOutsideTouch(boolean dismiss) {
        setOutsideTouchable(dismiss);
    }

    public void setFocusOnShow(boolean focus) {
        setFocusable(focus);
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        GradientDrawable background = new GradientDrawable();
        // ARGB with alpha CC: black at about 80% opacity.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(radius);
        bubbleView.setBackground(background);
    }

    /**
     * 按 config 的水平、竖直位置显示在 anchor 旁边，再偏移 marginH、marginV
     */
    public void showAsBubble(View anchor, BubbleConfig config, int marginH, int marginV) {
        View content = getContentView();
        // The popup is not laid out before it is shown, so the content is measured unconstrained
        // to learn the size used in the offsets below.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        switch (config.getHorizontalMode()) {
            case BubbleConfig.HORIZONTAL_LEFT:
                // Places the bubble so that its right edge meets the anchor's left edge.
                x -= width;
                break;
            case BubbleConfig.HORIZONTAL_RIGHT:
                x += anchor.getWidth();
                break;
            case BubbleConfig.HORIZONTAL_CENTER:
                // Centres the bubble on the anchor; e.g. an anchor 100 wide and a bubble 60 wide
                // give x + 20. A bubble wider than the anchor gives a negative shift.
                x += (anchor.getWidth() - width) / 2;
                break;
            default:
                // Any other mode leaves x at the anchor's left edge.
                break;
        }
        switch (config.getVerticalMode()) {
            case BubbleConfig.VERTICAL_UP:
                // Places the bubble so that its bottom edge meets the anchor's top.
                y -= height;
                break;
            case BubbleConfig.VERTICAL_DOWN:
                y += anchor.getHeight();
                break;
            case BubbleConfig.VERTICAL_CENTER:
                y += (anchor.getHeight() - height) / 2;
                break;
            default:
                break;
        }
        // Coordinates are screen positions from getLocationOnScreen. With NO_GRAVITY they are used
        // as given, and the margins are added last.
        showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x + marginH, y + marginV);
    }
}
