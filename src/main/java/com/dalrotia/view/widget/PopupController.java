/*
 * Configures an Android PopupWindow from a set of options: PopupParams collects them, and apply()
 * pushes them into a PopupController, which writes them straight onto the wrapped PopupWindow. The
 * order in apply() is fixed: the content view comes first, then size, then touch handling, then
 * the optional window dimming, background and animation. The public static apply* helpers exist so
 * PopupParams can reach the controller's private setters. Touch setup installs a transparent
 * background, so a custom background only survives because apply() sets it afterwards.
 */
package com.dalrotia.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupController {
    public Window window;
    public Context context;
    public PopupWindow popupWindow;
    public int layoutId;
    public View customView;
    public View contentView;

    public PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;

    }

    public void setLayoutId(int layoutId) {
        // Clearing the custom view keeps the two content sources exclusive; only the last one set
        // is used.
        this.customView = null;//优先使用LayoutId
        this.layoutId = layoutId;
        updateContentView();
    }

    public void setCustomView(View contentView) {
        this.customView = contentView;
        // A zero layout id is needed here because updateContentView checks layoutId before
        // customView.
        this.layoutId = 0;
        updateContentView();
    }

    /**
     * 更新 contentView
     */
    private void updateContentView() {
        // A non-zero layout id wins, and each call inflates a fresh view with no parent, so root
        // layout params from the XML are not tied to any container.
        if (layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        } else if (customView != null) {
            contentView = customView;
        }

        // If neither source is set, the previous contentView, possibly null, is handed to the
        // popup again.
        popupWindow.setContentView(contentView);
    }

    public static void applySize(PopupController controller, int width, int height) {
        controller.setSize(width, height);
    }

    private void setSize(int width, int height) {
        // Both sides fall back together: width 300 with height 0 gives wrap-content for width as
        // well, so the 300 is dropped.
        if (width == 0 || height == 0) {
            //宽或高为0时，定义为包裹内容
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }


    public void setWindowAlpha(float bgAlpha) {
        //设置背景透明度————让窗口外背景阴暗
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = bgAlpha;
        window.setAttributes(params);
    }

    private void setBackground(ColorDrawable background) {
        popupWindow.setBackgroundDrawable(background);
    }

    public static void applyBackground(PopupController controller, ColorDrawable background) {
        controller.setBackground(background);
    }

    private void setTouchable(boolean touchable) {
        // Installs a transparent background on every call; apply() runs this before
        // applyBackground, so a background set through PopupParams replaces it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(touchable);
        popupWindow.setFocusable(touchable);
    }

    public static void applyTouchable(PopupController controller, boolean touchable) {
        controller.setTouchable(touchable);
    }

    private void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    public static void applyAnimationStyle(PopupController controller, int animationStyle) {
        controller.setAnimationStyle(animationStyle);
    }

    /**
     * Holds the options for apply(); the has* flags mark which optional settings to push, so unset
     * ones leave the popup's current values alone. touchable starts as true.
     */
    public static class PopupParams {
        public Context context;
        public int width;
        public int height;
        public boolean touchable = true;
        public boolean hasAlpha;
        public float alpha;
        public ColorDrawable background;
        public int animationStyle;
        public int layoutId;
        public boolean hasAnimationStyle;
        public boolean hasBackground;
        public View contentView;

        public PopupParams(Context context) {
            this.context = context;
        }

        public void apply(PopupController mController) {
            // A supplied view takes priority over layoutId; with neither set, apply() fails before
            // touching size or anything else.
            if (contentView != null) {
                mController.setCustomView(contentView);
            } else {
                if (layoutId == 0) {
                    throw new IllegalArgumentException("PopupView's contentView is null");
                }
                mController.setLayoutId(layoutId);
            }
            // Width and height left at 0 mean wrap-content, per setSize.
            applySize(mController, width, height);
            applyTouchable(mController, touchable);
            if (hasAlpha) {
                mController.setWindowAlpha(alpha);
            }
            if (hasBackground) {
                applyBackground(mController, background);
            }
            if(hasAnimationStyle){
                applyAnimationStyle(mController,animationStyle);
            }
        }
    }
}
