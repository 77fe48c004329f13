/*
 * Base for bottom sheet dialogs: the subclass supplies the content view, and the constructor
 * installs it and makes the window full width, content height, bottom aligned and animated with
 * the sheet style. onCreateContentView runs inside this constructor, before any subclass field
 * initializers or constructor body, so it must not rely on subclass fields. onCreateInvoked is the
 * later hook and runs when the dialog is first created.
 */
package com.dalrotia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalrotia.common.R;

public abstract class ActionSheetDialog extends Dialog {

    public View contentView;

    public ActionSheetDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialog);
    }

    /**
     * 设置对应的动画
     */
    private void setAnimation() {
        getWindow().setWindowAnimations(R.style.ActionSheetDialog_Animation);
    }

    /**
     * 设置位置在底部
     */
    private void setLocation() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    /**
     * 设置宽高
     */
    private void setWidthHeight() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }


    public ActionSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        contentView = onCreateContentView();
        setContentView(contentView);
        setWidthHeight();
        setLocation();
        setAnimation();
    }

    public abstract View onCreateContentView();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view built in the constructor is handed to the hook only now, after the window was
        // sized, positioned and animated.
        onCreateInvoked(contentView);
    }

    public void onCreateInvoked(View contentView) {
    }
}
