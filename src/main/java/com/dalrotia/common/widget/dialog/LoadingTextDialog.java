/*
 * Full-screen, transparent loading dialog showing a frame animation with a caption. The
 * constructor inflates the layout, finds the image and text views, starts the animation and sizes
 * the window to the display. After that, setLoadingText changes the caption, and stopAndDismiss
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
import android.widget.TextView;

import com.dalrotia.common.R;

public class LoadingTextDialog extends Dialog {
    public final AnimationDrawable animation;
    public final ImageView loadingImage;
    public TextView loadingText;
    public LoadingTextDialog(Context context) {
        super(context, R.style.common_loading_dialog);
        setContentView(R.layout.common_learn_dialog_text_layout);
        loadingImage = findViewById(R.id.iv_loading);
        loadingText = findViewById(R.id.loading_text);
        // The iv_loading drawable must be an AnimationDrawable, otherwise construction fails on
        // this cast.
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
        lp.height = 1 * display.getHeight(); // 高度设置为屏幕的1
        // Sizes come from the default display in pixels, so the window matches the full screen
        // width and height.
        lp.width = 1 * display.getWidth(); // 宽度设置为屏幕
        window.setAttributes(lp);

    }


    public void stopAndDismiss(){
        // Exceptions raised while stopping or dismissing are caught here and do not reach the
        // caller.
        try {
            animation.stop();
            dismiss();
        } catch (Exception e){
        }
    }

    public void setLoadingText(String text){
        loadingText.setText(text);
    }

}
