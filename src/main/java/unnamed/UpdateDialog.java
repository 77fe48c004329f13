/*
 * Builds a custom dialog from layout_update_dialog through the nested Builder. The Builder's
 * constructor creates the Dialog with DialogStyle's theme, inflates and binds the views, and sizes
 * the window to 80% of the screen width. Each setter then changes those views directly and returns
 * the Builder for chaining. Setting a button makes it visible, records that it exists, and wires a
 * click that dismisses the dialog before calling the listener. show reads those records to reveal
 * the divider lines, so buttons must be set before show is called.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalrotia.androidlib.lib_common.R;

public class UpdateDialog {
    /**
     * All state lives in one Dialog built in the constructor, so every setter changes that same
     * dialog, and getDialog returns it.
     */
    public static class Builder {

        public Context context;

        public Dialog dialog;

        /**
         * Set by the button setters and never cleared; only show reads them, to decide which
         * divider lines appear.
         */
        public boolean hasPositive = false;
        public boolean hasNegative = false;

        public View contentView;

        /**
         * 持有所有可能出现的View
         */
        public class DialogViews {
            public ImageView icon;
            public TextView title;
            public TextView message;
            public TextView positiveButton;
            public TextView negativeButton;
            public FrameLayout buttonLayout;
            public View line1, line2;

            /**
             * Looks up each child once by id. findViewById returns null for an id missing from the
             * layout, and a later setter touching that view would then throw NullPointerException.
             */
            public DialogViews(View contentView) {
                icon = contentView.findViewById(R.id.dialog_icon);
                title = contentView.findViewById(R.id.dialog_title);
                message = contentView.findViewById(R.id.dialog_message);
                positiveButton = contentView.findViewById(R.id.dialog_positive);
                negativeButton = contentView.findViewById(R.id.dialog_negative);
                buttonLayout = contentView.findViewById(R.id.dialog_layout);

                line1 = contentView.findViewById(R.id.dialog_line1);
                line2 = contentView.findViewById(R.id.dialog_line2);
            }
        }

        public DialogViews views;

        /**
         * The activity is kept as the context, and initDialog runs right away, so the views and
         * the dialog exist before any setter is called.
         */
        public Builder(Activity activity) {
            context = activity;
            initDialog();
        }

        /**
         * The layout is inflated with no parent because setContentView attaches it to the dialog's
         * window.
         */
        @SuppressLint("InflateParams")
        private void initDialog() {
            //初始化自定义样式dialog
            dialog = new Dialog(context, DialogStyle.getThemeId());

            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.layout_update_dialog, null);
            views = new DialogViews(contentView);
            dialog.setContentView(contentView);

            //调整dialog背景大小
            DisplayMetrics dm = new DisplayMetrics();
            // Reads the default display's size so the dialog width follows the screen.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Width is 80% of the screen, truncated by the int cast: 1080 px gives 864, and 1081
            // px also gives 864 (864.8 is cut).
            params.width = (int)(dm.widthPixels * 0.8);
            // Writing the params back makes the window apply the new width.
            dialog.getWindow().setAttributes(params);

        }

        /**
         * 设置title
         *
         * @param title title
         */
        public Builder setTitle(CharSequence title) {
            views.title.setText(title);
            return this;
        }

        public Builder setTitle(int titleId) {
            views.title.setText(titleId);
            return this;
        }

        public Builder setIcon(int iconId) {
            views.icon.setImageResource(iconId);
            return this;
        }

        /**
         * 设置title文字颜色
         */
        public Builder setTitle(CharSequence title, int colorId) {
            // colorId is a color resource id resolved by ContextCompat.getColor, not an ARGB
            // value; the same holds for every colorId overload.
            views.title.setText(title);
            views.title.setTextColor(ContextCompat.getColor(context,colorId));
            return this;
        }

        /**
         * 设置message
         *
         * @param message 对话框的内容
         * @return 返回Builder类
         */
        public Builder setMessage(CharSequence message) {
            views.message.setText(message);
            return this;
        }

        public Builder setMessage(CharSequence message, int colorId) {
            views.message.setText(message);
            views.message.setTextColor(ContextCompat.getColor(context, colorId));
            return this;
        }

        public Builder setTitle(int titleId, int colorId) {
            views.title.setText(titleId);
            views.title.setTextColor(ContextCompat.getColor(context, colorId));
            return this;
        }

        /**
         * 设置message
         */
        public Builder setMessage(int messageId, int colorId) {
            views.message.setText(messageId);
            views.message.setTextColor(ContextCompat.getColor(context, colorId));
            return this;
        }

        public Builder setMessage(int messageId) {
            views.message.setText(messageId);
            return this;
        }

        /**
         * 设置正面按钮
         *
         * @param btnText  命名
         * @param listener 点击事件
         */
        public Builder setPositiveButton(CharSequence btnText, final View.OnClickListener listener) {
            // Shows the positive button, marks it for show, and replaces any earlier text and
            // click handler. A null listener is allowed, and the click then only dismisses.
            views.positiveButton.setVisibility(View.VISIBLE);
            hasPositive = true;
            views.positiveButton.setText(btnText);
            views.positiveButton.setOnClickListener(new View.OnClickListener() {

                @SuppressLint("CheckResult")
                @Override
                public void onClick(View view) {
                    // Dismissing first means the dialog is already closed when the listener runs,
                    // even if the listener throws.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        /**
         * 设置副面按钮
         *
         * @param btnText  命名
         * @param listener 点击事件
         */
        public Builder setNegativeButton(CharSequence btnText, final View.OnClickListener listener) {
            // Works like the positive button but for the negative one, and sets hasNegative.
            views.negativeButton.setVisibility(View.VISIBLE);
            hasNegative = true;
            views.negativeButton.setText(btnText);
            views.negativeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        /**
         * 设置正面按钮
         *
         * @param btnText  命名
         * @param listener 点击事件
         */
        public Builder setPositiveButton(CharSequence btnText, final View.OnClickListener listener, int colorId) {
            // Color variant of setPositiveButton; the text color also comes from the colorId
            // resource.
            views.positiveButton.setVisibility(View.VISIBLE);
            hasPositive = true;
            views.positiveButton.setText(btnText);
            views.positiveButton.setTextColor(ContextCompat.getColor(context, colorId));
            views.positiveButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        /**
         * 设置副面按钮
         *
         * @param btnText  命名
         * @param listener 点击事件
         */
        public Builder setNegativeButton(CharSequence btnText, final View.OnClickListener listener, int colorId) {
            views.negativeButton.setVisibility(View.VISIBLE);
            hasNegative = true;
            views.negativeButton.setText(btnText);
            views.negativeButton.setTextColor(ContextCompat.getColor(context, colorId));
            views.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean isOutside) {
            dialog.setCanceledOnTouchOutside(isOutside);
            return this;
        }

        /**
         * 触动返回键是否取消dialog
         */
        public Builder setCancelable(boolean isCancel) {
            dialog.setCancelable(isCancel);
            return this;
        }

        /**
         * Dismisses only when the dialog exists and is showing, so calling it on a hidden dialog
         * does nothing.
         */
        public void dismiss4() {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }

        /**
         * Returns the same Dialog the Builder edits, so callers can change it further.
         */
        public Dialog getDialog() {
            return dialog;
        }

        /**
         * line1 appears when at least one button was set, and line2 only when both were. For
         * example, a lone positive button shows line1 but leaves line2 as the layout set it. show
         * never hides a line again.
         */
        public void show() {
            if (dialog != null) {
                if (hasPositive || hasNegative) {
                    views.line1.setVisibility(View.VISIBLE);
                }

                if (hasPositive && hasNegative) {
                    views.line2.setVisibility(View.VISIBLE);
                }
                dialog.show();
            }
        }
    }
}
