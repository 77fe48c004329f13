/*
 * Builds a plain Dialog from a nested Builder that gathers window size, gravity, cancel behaviour,
 * theme and a content view inflated from a layout. create chooses the themed constructor unless
 * themeResId is still -1. Both constructors copy the Builder's values, and onCreate applies them
 * to the content, the cancel flags and the window attributes. The Builder's text helpers look up
 * TextViews in the inflated view, so setContentViewLayout must run before them. dismiss also
 * notifies a DismissListener.
 */
package com.dalrotia.practice.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class CommonDialog extends Dialog {
    private int height;
    private int width;
    private int gravity;
    private boolean canceledOnTouchOutside;
    private boolean cancelable;
    private View contentView;

    /**
     * Called from dismiss(); set through setOnDismissListener(DismissListener), which overloads
     * Dialog's own listener setter rather than replacing it.
     */
    public DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Both constructors copy the same six values; only the theme passed to Dialog differs.
     */
    private CommonDialog(Builder builder) {
        super(builder.context);
        height = builder.height;
        width = builder.width;
        gravity = builder.gravity;
        canceledOnTouchOutside = builder.canceledOnTouchOutside;
        cancelable = builder.cancelable;
        contentView = builder.contentView;
    }

    private CommonDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        height = builder.height;
        width = builder.width;
        gravity = builder.gravity;
        canceledOnTouchOutside = builder.canceledOnTouchOutside;
        cancelable = builder.cancelable;
        contentView = builder.contentView;
    }

    /**
     * 根据 id 获取布局中的 View 控件实例
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int viewId) {
        // Needs a content view from setContentViewLayout; the cast is unchecked, so a wrong T
        // fails with ClassCastException at the caller's assignment.
        return (T) contentView.findViewById(viewId);
    }

    /**
     * 根据 id 获取布局中的 TextView 控件，以便调用它的 setText（）方法来设置使用
     * 现在类似功能在 Builder 内提供，此方法已过时
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    public TextView getTextView(int viewId) {
        return (TextView) contentView.findViewById(viewId);
    }

    @Override
    public void dismiss() {
        // The listener runs only if super.dismiss() returned without throwing, and an exception
        // thrown by the listener is swallowed as well.
        try {
            super.dismiss();
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } catch (Exception exception) {
            // 忽略 dismiss 时出现的异常
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builder values take effect only when the dialog is first created; a width, height or
        // gravity never set on the Builder is written as 0.
        setContentView(contentView);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
        layoutParams.height = height;
        layoutParams.width = width;
        window.setAttributes(layoutParams);
    }

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public static final class Builder {
        private Context context;
        /**
         * A themeResId of -1 means no theme; the other ints default to 0 and both flags to false,
         * so unless set, the dialog cancels neither on an outside touch nor on back.
         */
        private int height, width, gravity, themeResId = -1;
        private boolean canceledOnTouchOutside, cancelable;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置窗口的宽（单位px）
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * 设置窗口的宽，通过 Dp 来设置
         */
        public Builder setWidthDp(int widthDp) {
            // Rounds to the nearest pixel: 101 dp at density 1.5 gives 151.5 + 0.5, so 152 px.
            this.width = (int) (widthDp * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        /**
         * 设置窗口的宽，通过资源文件字典dimens设置
         */
        public Builder setWidthRes(int widthRes) {
            // getDimensionPixelOffset truncates the dimension to whole pixels.
            this.width = context.getResources().getDimensionPixelOffset(widthRes);
            return this;
        }

        /**
         * 设置窗口的高（单位px）
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 设置窗口的高，通过 Dp 来设置
         */
        public Builder setHeightDp(int heightDp) {
            this.height = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        /**
         * 设置窗口的高，通过资源文件字典dimens设置
         */
        public Builder setHeightRes(int heightRes) {
            this.height = context.getResources().getDimensionPixelOffset(heightRes);
            return this;
        }

        /**
         * 设置窗体大小
         */
        public Builder setSize(int x, int y) {
            // Takes raw pixel values, as setWidth and setHeight do.
            this.width = x;
            this.height = y;
            return this;
        }

        /**
         * 设置重力
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 设置点击窗口外部时，窗口是否消失，默认不消失
         */
        public Builder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 设置点击返回键时窗口是否可以取消
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置窗口的主题
         */
        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        /**
         * 设置窗口的布局
         */
        public Builder setContentViewLayout(int contentViewLayout) {
            // Inflated with no parent, so the root's layout_ attributes are dropped; the window
            // size comes from width and height instead.
            this.contentView = LayoutInflater.from(context).inflate(contentViewLayout, null);
            return this;
        }

        /**
         * 获取布局中的控件，设置文字
         *
         * @param viewId 控件的 Id
         * @param text   需要设置的文字
         */
        public Builder setText2(int viewId, String text) {
            // setText2, setTextView and setTextCopy behave the same way: each sets text on a
            // TextView found in the content view, and each throws if the layout is unset or the id
            // is absent.
            TextView tv = contentView.findViewById(viewId);
            tv.setText(text);
            return this;
        }

        public Builder setTextView(int viewId, String text) {
            TextView tv = contentView.findViewById(viewId);
            tv.setText(text);
            return this;
        }

        public Builder setTextCopy(int viewId, String text) {
            TextView tv = contentView.findViewById(viewId);
            tv.setText(text);
            return this;
        }

        public Builder setTextAndClickListener(int viewId, String text, View.OnClickListener onClickListener) {
            // Same lookup, and it also attaches the click listener; setTextAndListener does
            // exactly the same.
            TextView tv = contentView.findViewById(viewId);
            tv.setText(text);
            tv.setOnClickListener(onClickListener);
            return this;
        }

        public Builder setTextAndListener(int viewId, String text, View.OnClickListener onClickListener) {
            TextView tv = contentView.findViewById(viewId);
            tv.setText(text);
            tv.setOnClickListener(onClickListener);
            return this;
        }
        /**
         * 根据 Builder 构建 Dialog 对象
         */
        public CommonDialog create() {
            // Any value other than -1 is passed to Dialog as the theme; -1 uses the constructor
            // without a theme.
            if (themeResId != -1) {
                return new CommonDialog(this, themeResId);
            } else {
                return new CommonDialog(this);
            }
        }
    }
}
