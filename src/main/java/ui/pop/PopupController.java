/*
 * Holds the host context, the target PopupWindow and the content view, and turns a PopupParams
 * snapshot into PopupWindow calls. PopupParams.apply runs its steps in a fixed order: content view
 * first (throwing if none was given), then size, then background and touch, then optional alpha
 * and animation. The static setSize, setOutsideTouchable and setAnimationStyle helpers only
 * forward to the private apply methods.
 */
package ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

public class PopupController {

    public Context context;
    public int layoutId;
    public View customView;
    /**
     * Assigned only inside setAlpha, from the Activity that hosts the popup.
     */
    public Window window;
    public PopupWindow popupWindow;

    /**
     * The view actually given to the PopupWindow; it is either inflated from layoutId or is the
     * custom view.
     */
    public View contentView;

    public PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    public void setLayoutId(@LayoutRes int layoutId) {
        this.customView = null;
        this.layoutId = layoutId;
        applyContentView();
    }

    public void setCustomView(View customView) {
        this.customView = customView;
        this.layoutId = 0;
        applyContentView();
    }

    private void applyContentView() {
        // A non-zero layout id takes precedence over a custom view. If neither is set, contentView
        // keeps its previous value and is set on the window again.
        if (layoutId != 0) {
            // Inflated with no parent, so every call creates a fresh view tree.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        } else if (customView != null) {
            contentView = customView;
        }
        popupWindow.setContentView(contentView);
    }

    private void applySize(int width, int height) {
        // If either dimension is zero, both become wrap content; for example, width 300 with
        // height 0 gives WRAP_CONTENT for both. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // non-zero, so they pass through unchanged.
        if (width != 0 && height != 0) {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setAlpha(float alpha) {
        // Requires the context to be an Activity, or the cast throws ClassCastException. The alpha
        // applies to the whole Activity window, not to the popup.
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private void applyTouchable(boolean enable) {
        // A transparent background is set on every call, and one flag drives both outside touch
        // and focus.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(enable);
        popupWindow.setFocusable(enable);
    }

    private void applyAnimationStyle(@StyleRes int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    public static class PopupParams {

        public Context context;
        public int width;
        public int height;
        public boolean hasAlpha;
        public float alpha;
        public View contentView;
        public int layoutId;
        /**
         * Outside touches stay enabled unless the builder turns them off.
         */
        public boolean outsideTouchable = true;
        public boolean hasAnimationStyle;
        public @StyleRes
        int animationStyle;

        public PopupParams(Context context) {
            this.context = context;
        }

        public void apply(PopupController controller) {
            if (contentView != null) {
                controller.setCustomView(contentView);
            } else if (layoutId != 0) {
                controller.setLayoutId(layoutId);
            } else {
                throw new IllegalArgumentException("PopupView's contentView is null");
            }
            // Only when both values are 0 does the popup default to full width and wrapped height.
            // With width 0 and height 200, the call goes to setSize, and applySize then turns both
            // into WRAP_CONTENT.
            if (width == 0 && height == 0) {
                setSize(controller, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                setSize(controller, width, height);
            }
            setOutsideTouchable(controller, outsideTouchable);
            // Alpha is applied only after setAlpha was called on the builder, so building a popup
            // never dims the host window by itself.
            if (hasAlpha) {
                controller.setAlpha(alpha);
            }

            if (hasAnimationStyle) {
                setAnimationStyle(controller, animationStyle);
            }
        }
    }

    public static void setSize(PopupController controller, int width, int height) {
        controller.applySize(width, height);
    }

    //设置背景透明度和外部是否支持点击和焦点
    public static void setOutsideTouchable(PopupController controller, boolean enable) {
        controller.applyTouchable(enable);
    }

    //设置进出动画
    public static void setAnimationStyle(PopupController controller, int style) {
        controller.applyAnimationStyle(style);
    }
}
