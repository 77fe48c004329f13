/*
 * Shows a caller-supplied view as a cancelable dialog pinned to the bottom of the screen, full
 * width and as tall as its content, using the ZGLBottomDialog_Animation window animations.
 */
package com.pelvavex.live.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelvavex.live.R;

import java.util.Objects;

public class ZGLBottomDialogView extends Dialog {

    public Context context;
    public View view;

    public ZGLBottomDialogView(Context context, View view) {
        super(context, R.style.ZGLDialog);
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A View can have only one parent, and adding one that already has a parent throws
        // IllegalStateException, so it is detached first, which lets the same view be shown again
        // in a new dialog.
        if (view.getParent() != null) {
            ((ViewGroup) (view.getParent())).removeView(view);
        }
        this.setContentView(view);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        // requireNonNull throws here if the dialog has no window, rather than failing later at
        // getAttributes.
        Objects.requireNonNull(window).setGravity(Gravity.BOTTOM);      //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.ZGLBottomDialog_Animation);    //添加动画
    }

}
