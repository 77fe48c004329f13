/*
 * Configures a PopupWindow from a set of parameters. A caller fills a PopupParams, then apply
 * takes or inflates the content view and stores it on the controller, sizes the window, and sets
 * background, touch, dimming and animation. The controller holds the context, the window and the
 * resulting view, and setBackgroundAlpha dims the host activity's window.
 */
package landaria.zjconstruction.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Applies a CommonPopupWindow.Builder's PopupParams to the popup.
 */
public class PopupController {

    public Context context;
    public PopupWindow popupWindow;
    public View popupView;

    public PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    /** Dims (below 1) or restores (1) the activity behind the popup. */
    public void setBackgroundAlpha(float alpha) {
        // Only an Activity context has a window to dim; any other context leaves the screen
        // unchanged.
        if (context instanceof Activity) {
            // The attributes are fetched, changed and set back, because a change to the returned
            // object takes effect only when setAttributes is called.
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    /**
     * Plain holder of popup options, all public and defaulting to zero or false except
     * outsideTouchable. apply reads them once, so later changes need another apply.
     */
    public static class PopupParams {
        public Context context;
        public View contentView;
        public int layoutResId;
        public int width;
        public int height;
        public boolean dimEnabled;
        public float dimAmount;
        public boolean backgroundEnabled;
        public ColorDrawable background;
        public boolean outsideTouchable = true;
        public boolean animationEnabled;
        public int animationStyle;

        public PopupParams(Context context) {
            this.context = context;
        }

        /** The content view, else the inflated layout; a width or height of 0 wraps the content. */
        public void apply(PopupController controller) {
            PopupWindow popup = controller.popupWindow;
            // When contentView is null, layoutResId must name a valid layout; the view is inflated
            // with no parent, so its root layout params are not applied.
            controller.popupView = contentView != null ? contentView : LayoutInflater.from(context).inflate(layoutResId, null);
            popup.setContentView(controller.popupView);
            // One zero side is enough to wrap both: width 300 with height 0 gives a wrap-content
            // window in both directions.
            if (width == 0 || height == 0) {
                popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                popup.setWidth(width);
                popup.setHeight(height);
            }
            // A fully transparent drawable is set when no background is wanted, so the window
            // always has some background drawable.
            popup.setBackgroundDrawable(backgroundEnabled ? background : new ColorDrawable(0x00000000));
            popup.setOutsideTouchable(outsideTouchable);
            // Focus follows the outside-touch flag, so a popup that ignores outside touches also
            // does not take focus, and key events such as back stay with the activity.
            popup.setFocusable(outsideTouchable);
            if (dimEnabled) {
                // dimAmount is subtracted from full opacity: 0.4 gives the activity window an
                // alpha of 0.6. Nothing here restores it, so the caller must call
                // setBackgroundAlpha(1) when the popup closes.
                controller.setBackgroundAlpha(1 - dimAmount);
            }
            if (animationEnabled) {
                popup.setAnimationStyle(animationStyle);
            }
        }
    }
}
