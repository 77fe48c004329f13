/*
 * Builds a small waiting dialog from layout_loading_dialog with a message line and an optional
 * progress number. The Builder creates the Dialog and LoadingViewHolder in its constructor,
 * setters change the held views and return the builder, and show() and dismiss() forward to the
 * Dialog.
 */
package ui.easydialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.ThemeUtils;

/**
 * 一个小型的等待框
 */
public class LoadingDialog {

    /**
     * Builder模式
     */
    static public class Builder {

        public Dialog dialog;
        public LoadingViewHolder viewHolder;
        public Context context;


        public Builder(Context context) {
            this.context = context;
            initDialog();
        }

        public Builder(Activity activity) {
            this.context = activity;
            initDialog();
        }

        /**
         * The dialog uses the theme from ThemeUtils, and the content view is inflated with a null
         * parent and then set as the dialog's content.
         */
        private void initDialog() {
            dialog = new Dialog(context, ThemeUtils.getDialogTheme());
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
            viewHolder = new LoadingViewHolder(contentView);
            dialog.setContentView(contentView);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

            dialog.getWindow().setAttributes(lp);
        }

        /**
         * 设置提示信息
         */
        public Builder setMessage(CharSequence message) {
            // The message is shown in the holder's titleView, the layout's dialog_title view.
            viewHolder.titleView.setText(message);
            return this;
        }

        /**
         * 设置提示信息
         */
        public Builder setMessage(CharSequence message, int color) {
            // color is passed to ContextCompat.getColor, so it must be a color resource ID rather
            // than a packed color value.
            viewHolder.titleView.setText(message);
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        /**
         * 设置提示信息
         */
        public Builder setMessage(@StringRes int resId) {
            viewHolder.titleView.setText(resId);
            return this;
        }

        /**
         * 设置提示信息
         */
        public Builder setMessage(@StringRes int resId, int color) {
            viewHolder.titleView.setText(resId);
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        /**
         * 设置进度数字显示
         */
        public Builder setProgressVisible(boolean visible) {
            // GONE rather than INVISIBLE, so a hidden progress number takes no space in the
            // layout.
            viewHolder.progressNumView.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * 设置点击空白区域对话框是否关闭
         */
        public Builder setCanceledOnTouchOutside(boolean touchCancel) {
            dialog.setCanceledOnTouchOutside(touchCancel);
            return this;
        }

        /**
         * 设置点击返回按钮对话框是否关闭
         */
        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /**
         * 主动取消对话框
         */
        public void dismiss() {
            // Safe to call before show(); the null check guards only a cleared public field.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * 显示对话框
         */
        public void show() {
            if (dialog != null) {
                dialog.show();
            }
        }

        /**
         * 得到当前的dialog
         */
        public Dialog getDialog() {
            return dialog;
        }

        /**
         * ViewHolder
         */
        public class LoadingViewHolder {

            public LinearLayout layout;
            public TextView titleView;
            public TextView progressNumView;
            public ProgressBar progressBar;

            /**
             * Views are found by ID in layout_loading_dialog; a cast fails if that layout changes
             * their types.
             */
            public LoadingViewHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.dialog_title);
                progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                progressNumView = (TextView) view.findViewById(R.id.progress_num);
                layout = (LinearLayout) view.findViewById(R.id.dialog_layout);
            }
        }
    }

}
