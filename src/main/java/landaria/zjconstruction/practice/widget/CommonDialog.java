/*
 * Provides a dialog configured through a fluent Builder: the builder collects size, gravity,
 * cancel flags, an optional theme and an inflated content view, and build() copies them into the
 * dialog's public fields. Those fields are applied only in onCreate, which sets the content view,
 * the cancel behaviour and the window's gravity, width and height. The builder's text helpers
 * write straight into the inflated content view, so setContentViewLayout has to run before them.
 * dismiss() notifies an optional DismissListener after closing.
 */
package landaria.zjconstruction.practice.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class CommonDialog extends Dialog {

    /**
     * These fields are read in onCreate, so changes made after the dialog has been created are not
     * applied to the window.
     */
    public View contentView;
    public int height;
    public int width;
    public int gravity;
    public boolean cancelOnTouchOutside;
    public boolean cancelable;
    public DismissListener dismissListener;

    /**
     * The return type is inferred from the caller's variable, so a mismatched view type fails with
     * ClassCastException at the call site.
     */
    public <T extends View> T findView(int idRes) {
        return contentView.findViewById(idRes);
    }

    @Deprecated
    public TextView findTextView(int idRes) {
        return (TextView) contentView.findViewById(idRes);
    }

    @Override
    public void dismiss() {
        // The listener runs only after super.dismiss() returns normally; any exception there is
        // ignored and the listener is skipped.
        try {
            super.dismiss();
            if (dismissListener != null)
                dismissListener.onDismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width, height and gravity never set on the builder stay 0 and are written to the window
        // params as they are.
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(cancelable);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.height = height;
        params.width = width;
        window.setAttributes(params);
    }

    /**
     * Takes this class's own DismissListener, not Dialog.OnDismissListener, and only the
     * overridden dismiss() calls it.
     */
    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private CommonDialog(CommonDialog.Builder builder) {
        // Uses the default dialog theme; build() picks the second constructor instead when a theme
        // was set.
        super(Builder.getContext(builder));
        height = Builder.getHeight(builder);
        width = Builder.getWidth(builder);
        gravity = Builder.getGravity(builder);
        cancelOnTouchOutside = Builder.isCancelOnTouchOutside(builder);
        cancelable = Builder.isCancelable(builder);
        contentView = Builder.getContentView(builder);
    }

    private CommonDialog(CommonDialog.Builder builder, int themeResId) {
        super(Builder.getContext(builder), themeResId);
        height = Builder.getHeight(builder);
        width = Builder.getWidth(builder);
        gravity = Builder.getGravity(builder);
        cancelOnTouchOutside = Builder.isCancelOnTouchOutside(builder);
        cancelable = Builder.isCancelable(builder);
        contentView = Builder.getContentView(builder);
    }

    public static final class Builder {

        private int height;
        private int width;
        private int gravity;
        private boolean cancelOnTouchOutside;
        private boolean cancelable;
        private Context context;
        private View contentView;
        /**
         * -1 marks that no theme was set; build() compares against it.
         */
        private int themeResId = -1;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The dialog's constructors read builder state through these static accessors.
         */
        public static Context getContext(CommonDialog.Builder builder) {
            return builder.context;
        }

        public static int getHeight(CommonDialog.Builder builder) {
            return builder.height;
        }

        public static int getWidth(CommonDialog.Builder builder) {
            return builder.width;
        }

        public static int getGravity(CommonDialog.Builder builder) {
            return builder.gravity;
        }

        public static boolean isCancelOnTouchOutside(CommonDialog.Builder builder) {
            return builder.cancelOnTouchOutside;
        }

        public static boolean isCancelable(CommonDialog.Builder builder) {
            return builder.cancelable;
        }

        public static View getContentView(CommonDialog.Builder builder) {
            return builder.contentView;
        }

        public CommonDialog.Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public CommonDialog.Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CommonDialog.Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public CommonDialog.Builder setTheme(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public CommonDialog.Builder setContentViewLayout(int layoutResID) {
            // Inflates with a null parent and replaces any earlier content view; the text helpers
            // below look up ids in the view inflated here.
            contentView = LayoutInflater.from(context).inflate(layoutResID, null);
            return this;
        }

        public CommonDialog.Builder setCancelOnTouchOutside(boolean isOutside) {
            cancelOnTouchOutside = isOutside;
            return this;

        }

        public CommonDialog.Builder setCancelable(boolean isCancelable) {
            cancelable = isCancelable;
            return this;
        }

        /**
         * Both values are raw pixels; use setWidthDp, setHeightDp or the resource variants for
         * other units.
         */
        public CommonDialog.Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Precondition: setContentViewLayout must have been called and idRes must name a TextView
         * in that layout, otherwise this throws.
         */
        public CommonDialog.Builder setTextView(int idRes, String text) {
            TextView textView = (TextView) contentView.findViewById(idRes);
            textView.setText(text);
            return this;
        }

        public CommonDialog.Builder setTextLabel(int idRes, String text) {
            TextView labelText = (TextView) contentView.findViewById(idRes);
            labelText.setText(text);
            return this;
        }
        /**
         * Same as setTextLabel but also attaches the click listener to the view.
         */
        public CommonDialog.Builder setTextAndClick(int idRes, String text, View.OnClickListener onClickListener) {
            TextView labelText = (TextView) contentView.findViewById(idRes);
            labelText.setText(text);
            labelText.setOnClickListener(onClickListener);
            return this;
        }
        public CommonDialog.Builder setTextAndListener(int idRes, String text, View.OnClickListener listener) {
            TextView rightButton = (TextView) contentView.findViewById(idRes);
            rightButton.setText(text);
            rightButton.setOnClickListener(listener);
            return this;
        }

        public CommonDialog.Builder setTipsText(int idRes, String text) {
            TextView tipsText = (TextView) contentView.findViewById(idRes);
            tipsText.setText(text);
            return this;
        }
        /**
         * Converts dp to pixels rounding to nearest: with density 1.5 and 101 dp, 101 * 1.5 + 0.5
         * = 152.0, cast to 152.
         */
        public CommonDialog.Builder setWidthDp(int width) {
            float scale = context.getResources().getDisplayMetrics().density;
            this.width = (int) (width * scale + 0.5f);
            return this;
        }

        public CommonDialog.Builder setHeightDp(int height) {
            float scale = context.getResources().getDisplayMetrics().density;
            this.height = (int) (height * scale + 0.5f);
            return this;
        }

        public CommonDialog.Builder setHeightRes(int heightRes) {

            // getDimensionPixelOffset truncates the dimension to an int, unlike
            // getDimensionPixelSize which rounds.
            this.height = context.getResources().getDimensionPixelOffset(heightRes);
            return this;
        }

        public CommonDialog.Builder setWidthRes(int widthRes) {
            this.width = context.getResources().getDimensionPixelOffset(widthRes);
            return this;
        }

        /**
         * Calling setTheme(-1) is the same as never setting a theme.
         */
        public CommonDialog build() {
            if (themeResId != -1)
                return new CommonDialog(this, themeResId);
            else
                return new CommonDialog(this);
        }

    }

    /**
     * Callback fired by CommonDialog.dismiss() once the dialog has been dismissed without an
     * exception.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
