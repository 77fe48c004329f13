/*
 * Bottom sheet dialog that does all setup in onCreate: when the dialog is first created, the
 * subclass content view is built and installed. It also gets full width, content height, bottom
 * gravity and the sheet animation, and then onCreateInvoked runs. contentView therefore stays null
 * until the dialog is created, but subclass fields are already initialised when
 * onCreateContentView runs.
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

public abstract class CorrectSheetDialog extends Dialog {

    public View contentView;

    public CorrectSheetDialog(@NonNull Context context) {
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


    public CorrectSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract View onCreateContentView();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = onCreateContentView();
        // The window settings come after setContentView and before the hook, so onCreateInvoked
        // sees a fully set-up sheet.
        setContentView(contentView);
        setWidthHeight();
        setLocation();
        setAnimation();
        onCreateInvoked(contentView);
    }

    public void onCreateInvoked(View contentView) {
    }
}
