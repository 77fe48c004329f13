/*
 * Builds and shows a fixed-width confirmation dialog with a title, an optional message and two
 * buttons. The nested builder collects the text, sizes, listeners and outside-touch flag. build()
 * must run before show2(): it creates the dialog, passes the listener and flag to it, then
 * inflates and binds the content view, and show2() does nothing while no dialog exists.
 * AppCommonDialog reports show and dismiss to its DialogStateListener and applies its window size
 * and outside-touch setting in onCreate. A tap on the title, the message or either button goes to
 * the builder's onClick, which runs the matching button callback, if any, and then dismisses.
 */
package com.dalrotia.onlinesdk.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.view.widget.ShapeTextView;

import common.base.BaseActivity;

import unnamed.DensityUtil;

/**
 * Uses the R.style.dialog theme for every instance.
 */
public class AppCommonDialog extends Dialog {
    public View contentView;
    public DialogStateListener dialogListener;
    /**
     * Read only in onCreate, which runs on the first show, so it must be set before then; changing
     * it later has no effect on a dialog already created.
     */
    public boolean cancelOnTouchOutside;

    public AppCommonDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * The listener's disMiss runs after every call, even when the dialog was not showing and
     * super.dismiss had nothing to do.
     */
    public void dismiss() {
        super.dismiss();
        if (dialogListener != null) {
            dialogListener.disMiss();
        }
    }

    /**
     * The window is pinned to 270dp converted to pixels by DensityUtil, with height wrapping the
     * content, whatever size the content view asks for.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = DensityUtil.dp2px(270.0F);
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /**
     * Inflating with a null parent drops the layout root's own layout params; the view is kept in
     * contentView so callers can look up its children.
     */
    public void setContentView(int layoutResID) {
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    /**
     * onShow fires after super.show, so on the first show onCreate has already applied the window
     * size.
     */
    public void show() {
        super.show();
        if (dialogListener != null) {
            dialogListener.onShow();
        }
    }

    /**
     * These static helpers forward to the private setters so the builder can configure a dialog it
     * has just created.
     */
    public static void bindDialogListener(AppCommonDialog appLoadingDialog, DialogStateListener dialogListener) {
        appLoadingDialog.applyDialogListener(dialogListener);
    }

    public static void bindCancelOnTouchOutside(AppCommonDialog appLoadingDialog, boolean cancelOnTouchOutside) {
        appLoadingDialog.applyCancelOnTouchOutside(cancelOnTouchOutside);
    }

    private void applyCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    private void applyDialogListener(DialogStateListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(view, params);
    }

    public void setContentView(@NonNull View view) {
        contentView = view;
        super.setContentView(view);
    }

    public interface DialogStateListener {

        void onShow();

        void disMiss();
    }


    /**
     * 通用样式
     */
    public static class AppCommonDialogBuilder implements View.OnClickListener {

        public Context context;

        public String message;

        public String title;

        public boolean cancelOnTouchOutside;

        public AppCommonDialog dialog;

        public DialogStateListener dismissListener;

        public ButtonClickListener clickListener;

        /**
         * 0 keeps the size from the layout; any other value is applied in dip, for example 18
         * gives 18dp text.
         */
        public int titleSize;

        public int messageSize;

        public AppCommonDialogBuilder(Context context) {
            this.context = context;
        }

        public AppCommonDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The builder itself is the click listener of all four views. The title is replaced only
         * when non-empty, so an empty or null title keeps the layout's default text.
         */
        private View createContentView() {
            View view;
            view = View.inflate(context, getLayoutResId(), null);
            TextView cTitle = view.findViewById(R.id.dialog_title);
            cTitle.setOnClickListener(this);
            if (!TextUtils.isEmpty(title)) {
                cTitle.setText(title);
            }
            if (titleSize != 0) {
                cTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
            }
            TextView cMessage = view.findViewById(R.id.dialog_message);
            cMessage.setOnClickListener(this);
            // The message is hidden when it is null, empty or exactly "0"; setMessage("0")
            // therefore gives a dialog with no message line.
            if (!TextUtils.isEmpty(message) && !TextUtils.equals(message, "0")) {
                cMessage.setText(message);
            } else {
                cMessage.setVisibility(View.GONE);
            }
            if (messageSize != 0) {
                cMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, messageSize);
            }

            ShapeTextView ok_bt = view.findViewById(R.id.dialog_positive);
            ok_bt.setOnClickListener(this);
            ShapeTextView cancel_bt = view.findViewById(R.id.dialog_negative);
            cancel_bt.setOnClickListener(this);

            return view;
        }

        public AppCommonDialogBuilder setDismissListener(DialogStateListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public AppCommonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getLayoutResId() {
            return R.layout.dialog_common_layout;
        }

        /**
         * No-op when the context is null, when it is a BaseActivity that is finishing, when
         * build() has not run, or when the dialog is already showing.
         */
        public void show2() {
            if (context == null) {
                return;
            }
            if (context instanceof BaseActivity && ((BaseActivity) context).isFinishing()) {
                return;
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }

        /**
         * Taps on the title or message match neither branch, so they only dismiss; every tap on
         * any bound view closes the dialog.
         */
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.dialog_positive) {
                if (clickListener != null) {
                    clickListener.onClickOk();
                }
            } else if (viewId == R.id.dialog_negative) {
                if (clickListener != null) {
                    clickListener.onClickCancel();
                }
            }
            dismissDialog();
        }

        public AppCommonDialogBuilder setClickListener(ButtonClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public interface ButtonClickListener {

            void onClickOk();

            void onClickCancel();
        }

        public AppCommonDialogBuilder setTitleAndSize(String title, int titleSize) {
            this.title = title;
            this.titleSize = titleSize;
            return this;
        }

        public AppCommonDialogBuilder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        /**
         * 关闭 dialog
         */
        public void dismissDialog() {

            // The same guards as show2 apply, so nothing is dismissed while a BaseActivity context
            // is finishing; any exception from dismiss is discarded.
            if (context == null) {
                return;

            }
            if (context instanceof BaseActivity && ((BaseActivity) context).isFinishing()) {
                return;
            }


            if (dialog != null) {
                if (dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            }

        }

        public AppCommonDialogBuilder setMessageAndSize(String message, int messageSize) {
            this.message = message;
            this.messageSize = messageSize;
            return this;
        }

        /**
         * Each call creates a new dialog and replaces the previous reference, so a dialog built
         * earlier can no longer be shown or dismissed through this builder. The content fills the
         * 270dp window's width and wraps its height.
         */
        public AppCommonDialogBuilder build() {
            dialog = new AppCommonDialog(context);
            if (dismissListener != null) {
                AppCommonDialog.bindDialogListener(dialog, dismissListener);
            }
            AppCommonDialog.bindCancelOnTouchOutside(dialog, cancelOnTouchOutside);
            View contentView = createContentView();
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return this;
        }
    }
}
