/*
 * Builds a fixed-width alert-style dialog from layout_easy_dialog with a title, message and up to
 * two text buttons. The Builder creates the Dialog and its ViewHolder2 in the constructor, so each
 * setter writes straight into the inflated views and returns the builder for chaining. Button
 * setters make their button visible, record it in a flag and wrap the caller's listener so the
 * dialog is dismissed first. show() reads those flags to reveal the divider lines, so buttons must
 * be set before show() is called.
 */
package ui.easydialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dalrotia.androidlib.lib_common.R;

import unnamed.DensityUtil;
import unnamed.ThemeUtils;

/**
 * 对话框
 */
public class CommonDialog {

    /**
     * Builder模式
     */
    static public class Builder {

        /**
         * Set only by the button setters and read by show() to decide which divider lines to
         * reveal.
         */
        public boolean hasPositiveButton = false;
        public boolean hasNegativeButton = false;

        public Dialog dialog;
        public View contentView;
        public ViewHolder2 viewHolder;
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
         * Inflating with a null parent means the root's own layout params are ignored; the window
         * size is set here instead: height wraps the content and width is 270 dp converted to
         * pixels by DensityUtil. If the dialog has no window, the default size is kept.
         */
        private void initDialog() {
            dialog = new Dialog(context, ThemeUtils.getDialogTheme());
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_easy_dialog, null);
            viewHolder = new ViewHolder2(contentView);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = DensityUtil.dpToPx(270f);
                window.setAttributes(layoutParams);
            }
        }

        /**
         * 设置标题
         */
        public Builder setTitle(CharSequence title) {
            viewHolder.titleView.setText(title);
            return this;
        }

        /**
         * 设置标题
         */
        public Builder setTitle(@StringRes int resId) {
            viewHolder.titleView.setText(resId);
            return this;
        }

        /**
         * 设置标题字体颜色
         */
        public Builder setTitle(CharSequence title, @ColorRes int resId) {
            // The second argument is a color resource ID resolved through ContextCompat.getColor,
            // not a raw color value.
            viewHolder.titleView.setText(title);
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context,resId));
            return this;
        }

        /**
         * 设置标题字体颜色
         */
        public Builder setTitle(@StringRes int resId,@ColorRes int textColor) {
            viewHolder.titleView.setText(resId);
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context,textColor));
            return this;
        }

        /**
         * 设置信息
         */
        public Builder setMessage(CharSequence message) {
            viewHolder.messageView.setText(message);
            return this;
        }

        /**
         * 设置信息
         */
        public Builder setMessage(@StringRes int resId) {
            viewHolder.messageView.setText(resId);
            return this;
        }

        /**
         * 设置信息字体颜色
         */
        public Builder setMessage(CharSequence title,@ColorRes int textColor) {
            // As with the title, textColor is a color resource ID resolved against the builder's
            // context.
            viewHolder.messageView.setText(title);
            viewHolder.messageView.setTextColor(ContextCompat.getColor(context,textColor));
            return this;
        }

        /**
         * 设置信息字体颜色
         */
        public Builder setMessage(@StringRes int resId,@ColorRes int textColor) {
            viewHolder.messageView.setText(resId);
            viewHolder.messageView.setTextColor(ContextCompat.getColor(context,textColor));
            return this;
        }

        /**
         * 设置否定按钮文字 并且调整颜色
         */
        public Builder setNegativeButton(CharSequence text, final View.OnClickListener onClickListener, @ColorRes int colorRes) {
            // The button was hidden until now; the wrapped listener dismisses the dialog before
            // calling the caller's listener, and a null listener is allowed, so the button then
            // only closes the dialog.
            viewHolder.negativeButton.setVisibility(View.VISIBLE);
            hasNegativeButton = true;
            viewHolder.negativeButton.setText(text);
            viewHolder.negativeButton.setTextColor(ContextCompat.getColor(context,colorRes));
            viewHolder.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            });
            return this;
        }

        /**
         * 设置肯定按钮文字 并且调整颜色
         */
        public Builder setPositiveButton(CharSequence text, final View.OnClickListener onClickListener, @ColorRes int colorRes) {
            // Same wrapping as the negative button: dismiss first, then the optional listener.
            viewHolder.positiveButton.setVisibility(View.VISIBLE);
            hasPositiveButton = true;
            viewHolder.positiveButton.setText(text);
            viewHolder.positiveButton.setTextColor(ContextCompat.getColor(context,colorRes));
            viewHolder.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            });
            return this;
        }

        /**
         * 设置否定按钮文字及点击事件
         */
        public Builder setNegativeButton(CharSequence text, final View.OnClickListener onClickListener) {
            // Without a color argument the button keeps the text color from the layout.
            viewHolder.negativeButton.setVisibility(View.VISIBLE);
            hasNegativeButton = true;
            viewHolder.negativeButton.setText(text);
            viewHolder.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            });
            return this;
        }

        /**
         * 设置肯定按钮文字及点击事件
         */
        public Builder setPositiveButton(CharSequence text, final View.OnClickListener onClickListener) {
            // Calling a button setter again replaces the earlier text and listener for that
            // button.
            viewHolder.positiveButton.setVisibility(View.VISIBLE);
            hasPositiveButton = true;
            viewHolder.positiveButton.setText(text);
            viewHolder.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            });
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
         * 主动 取消对话框
         */
        public void dismiss3() {
            // dialog is created in the constructor, so the null check only matters if the public
            // field was cleared.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * 显示对话框
         */
        public void show() {
            if (dialog != null) {
                // Divider rules, e.g. only a positive button gives line1 alone, both buttons give
                // line1 and line2, and no buttons leave both lines as the layout sets them.
                if (hasPositiveButton || hasNegativeButton) {
                    viewHolder.line1.setVisibility(View.VISIBLE);
                }
                if (hasPositiveButton && hasNegativeButton) {
                    viewHolder.line2.setVisibility(View.VISIBLE);
                }
                dialog.show();
            }
        }

        /**
         * 得到当前的dialog
         */
        public Dialog getDialog() {
            // Gives callers the underlying Dialog for settings the builder does not expose.
            return dialog;
        }

        /**
         * ViewHolder
         */
        public class ViewHolder2 {

            /**
             * Each field is looked up by ID in layout_easy_dialog; a cast fails if that layout
             * changes the view types.
             */
            public TextView titleView;
            public TextView messageView;
            public TextView positiveButton;
            public TextView negativeButton;
            public ConstraintLayout layout;
            public View line1;
            public View line2;

            public ViewHolder2(View view) {
                titleView = (TextView) view.findViewById(R.id.dialog_title);
                messageView = (TextView) view.findViewById(R.id.dialog_message);
                positiveButton = (TextView) view.findViewById(R.id.dialog_positive);
                negativeButton = (TextView) view.findViewById(R.id.dialog_negative);
                layout = (ConstraintLayout) view.findViewById(R.id.dialog_layout);
                line1 = view.findViewById(R.id.dialog_line1);
                line2 = view.findViewById(R.id.dialog_line2);
            }
        }
    }
}
