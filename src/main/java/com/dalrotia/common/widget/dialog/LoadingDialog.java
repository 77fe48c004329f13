/*
 * Full-screen, transparent loading dialog that shows a frame-by-frame image animation. The
 * constructor inflates the layout, starts the animation and sizes the window, and stopAndDismiss
 * ends both the animation and the dialog.
 */
package com.dalrotia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalrotia.common.R;

public class LoadingDialog extends Dialog {

    public ImageView loadingImage;
    public AnimationDrawable animation;
    public LoadingDialog(Context context) {
        super(context, R.style.common_loading_dialog);
        setContentView(R.layout.common_learn_layout_dialog_loading);
        loadingImage = findViewById(R.id.iv_loading);
        // The layout's iv_loading drawable must be an AnimationDrawable, or this cast throws
        // during construction.
        animation = (AnimationDrawable) loadingImage.getDrawable();
        animation.start();
        configureWindow();
    }

    private void configureWindow() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // Width and height come from the default display in pixels, so on a 1080 by 2340 display
        // the window is 1080 wide and 2340 tall.
        lp.height = 1 * display.getHeight(); // 高度设置为屏幕的1
        lp.width = 1 * display.getWidth(); // 宽度设置为屏幕
        window.setAttributes(lp);
    }

    public void stopAndDismiss() {
        try {
            animation.stop();
            dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Restarts the animation, for example after stopAndDismiss and before the dialog is shown
     * again.
     */
    public void startAnimation() {
        if (animation != null) {
            animation.start();
        }
    }

}
