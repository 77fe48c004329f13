/*
 * Centered loading dialog assembled through its nested Builder, which stores text, size, color and
 * cancel options. build then inflates the loading layout, picks a transparent or shadowed dialog
 * style and applies the options to a new dialog. Every constructor runs setupWindow, so the
 * enter/exit animation, full width and centering are set before any content is attached.
 */
package com.dalrotia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.common.R;

/**
 * 菊花Loading Dialog
 */
public class LoadingNewDialog extends Dialog {

    /**
     * @param context 上下文
     */
    public LoadingNewDialog(@NonNull Context context) {
        super(context);
        setupWindow();
    }

    /**
     * @param context  上下文
     * @param themeResId 主题样式类
     */
    public LoadingNewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setupWindow();
    }

    /**
     * @param context            上下文
     * @param cancelable         是否可以cancel
     * @param cancelListener     cancel监听
     */
    public LoadingNewDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupWindow();
    }

    /**
     * Width fills the screen while height wraps the content, so the dialog spans the screen
     * horizontally and is only as tall as its layout; the null check skips all window setup when
     * there is no window.
     */
    private void setupWindow() {
        // 获取Window对象
        Window window = getWindow();
        if (null != window) {
            // 插入动画， 进场出场
            window.setWindowAnimations(R.style.BaseDialogWindowAnim);

            // 获取窗口的LayoutParams
            WindowManager.LayoutParams lp = window.getAttributes();

            // 设置宽度充满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Writing the attributes back to the window is what makes the width and height changes
            // take effect.
            window.setAttributes(lp);

            // 居中显示
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 构造类
     */
    public static class Builder {
        /**
         * Fields hold what the chained setters store until build reads them; build makes a new
         * view and dialog on each call, so one builder can produce several dialogs with the same
         * settings.
         */
        public String text;
        public int textSize = 14;
        @ColorInt
        public int textColor = 0xffF0F0F0;
        public boolean showText = true;
        /**
         * By default the dialog can be closed neither by back press nor by a touch outside it.
         */
        public boolean cancelable = false;
        public boolean canceledOnTouchOutside = false;
        public boolean transparentBackground = true;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder showText(boolean showText) {
            this.showText = showText;
            return this;
        }

        public Builder textColor(@ColorInt int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 设置是否有半透明背景
         *
         * @param transparentBackground 默认true透明
         * @return builder
         */
        public Builder transparentBackground(boolean transparentBackground) {
            this.transparentBackground = transparentBackground;
            return this;
        }


        public LoadingNewDialog build() {
            LayoutInflater inflater = LayoutInflater.from(context);

            View view = inflater.inflate(R.layout.common_dialog_loading, null);
            // A true transparentBackground selects the transparent style and false the shadowed
            // one; the style is fixed once the dialog is constructed.
            LoadingNewDialog mLoadingDialog = new LoadingNewDialog(context,
                    transparentBackground ? R.style.DialogBackgroundTransparent
                            : R.style.DialogBackgroundShadow);

            TextView mTextView = view.findViewById(R.id.tv_tip_text);
            // The color and size below are applied even when the text view is hidden, so they
            // still hold if it is made visible later.
            if (showText) {
                mTextView.setText(text);
                mTextView.setVisibility(View.VISIBLE);
            } else {
                mTextView.setVisibility(View.GONE);
            }

            mTextView.setTextColor(textColor);
            // Size is in density-independent pixels: the default 14 on a screen with density 3.0
            // renders at 42 pixels.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

            mLoadingDialog.setContentView(view);
            mLoadingDialog.setCancelable(cancelable);
            mLoadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return mLoadingDialog;
        }
    }
}
