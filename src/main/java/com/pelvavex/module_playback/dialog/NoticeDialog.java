/*
 * Shows notice text in an AlertDialog that fills the screen from the top, with the window behind
 * dimmed to 0.4. The constructor inflates the notice layout and sets up the window once. Each call
 * to show while the dialog is hidden opens it, swaps in that layout and sets the text. A click on
 * the back view closes it.
 */
package com.pelvavex.module_playback.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvavex.module_playback.R;

public class NoticeDialog {
    public TextView scrollText;
    public Dialog dialog;
    public View contentView;

    public NoticeDialog(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.playback_roomimvideo_modular_notice, null);
        scrollText = contentView.findViewById(R.id.scrollTextView);
        // 公告弹窗
        dialog = new AlertDialog.Builder(context, R.style.playback_Translucent_NoTitle).create();
        Window window = dialog.getWindow();
        if (dialog != null && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.TOP;
            }
        }
        window.setDimAmount(0.4f);
        contentView.findViewById(R.id.noticeBack).setOnClickListener(view ->{
            dismissOnBack(view);
        });
    }

    private void dismissOnBack(View view) {
        dialog.dismiss();
    }

    public void show(CharSequence text){
        // While the dialog is open, further calls are ignored, so the text shown does not change
        // until it is dismissed.
        if(!dialog.isShowing()) {
            dialog.show();
            // AlertDialog installs its own layout when it is first shown, so the notice view is
            // set after show() to replace it.
            dialog.getWindow().setContentView(contentView);
            scrollText.setText(text);
            scrollText.setMovementMethod(ScrollingMovementMethod.getInstance());
            // This replaces the scrolling method set just above. LinkMovementMethod extends
            // ScrollingMovementMethod, so the text still scrolls and links in it also respond to
            // taps.
            scrollText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
