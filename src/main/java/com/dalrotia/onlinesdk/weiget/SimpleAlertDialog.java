/*
 * A dialog whose content view, theme and layout mode come from Builder. Builder's helpers such as
 * setText and setOnClickListener2 act on the content view directly before any dialog exists, so
 * setContentView2 or setContentViewLayout must be called first. build() copies the settings into a
 * new dialog. onCreate installs the view and sizes the window: full-width at the bottom for
 * bottom-sheet mode, full screen, or 270dp wide. showIfAlive and dismissIfAlive skip a null
 * context or a finishing BaseActivity.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;

import common.base.BaseActivity;

import unnamed.BottomSheetDialog2;
import unnamed.DensityUtil;
import unnamed.ScreenUtils4;

public class SimpleAlertDialog extends BottomSheetDialog2 {
    public Context context;
    public boolean cancelOnTouchOutside;
    public View contentView2;
    public boolean fullScreen;

    /**
     * The builder's fields are copied here, so changes to the builder after build() do not reach
     * this dialog.
     */
    public SimpleAlertDialog(SimpleAlertDialog.Builder builder, int themeResId) {
        super(builder.context, themeResId);
        this.context = builder.context;
        this.cancelOnTouchOutside = builder.cancelOnTouchOutside;
        this.contentView2 = builder.contentView;
        // The inherited animEnabled carries the bottomSheet flag; onCreate reads it and
        // fullScreen to size the window.
        this.animEnabled = builder.bottomSheet;
        this.fullScreen = builder.fullScreen;
    }

    /**
     * Dismisses only if showing, and not while a BaseActivity context is finishing.
     */
    public void dismissIfAlive() {
        if (this.context == null) {
            return;
        }

        if ((this.context instanceof BaseActivity) && ((BaseActivity) this.context).isFinishing()) {
            return;
        }

        if (this.isShowing()) {
            this.dismiss();
        }
    }

    /**
     * Does nothing if already showing, so repeated calls do not show the dialog twice.
     */
    public void showIfAlive() {
        if (this.context == null) {
            return;
        }

        if ((this.context instanceof BaseActivity) && ((BaseActivity) this.context).isFinishing()) {
            return;
        }

        if (this.isShowing()) {
            return;
        }

        this.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder's view is copied into the inherited contentView field before being set as
        // the content.
        this.contentView = this.contentView2;
        this.setContentView(this.contentView);
        // Equivalent to passing cancelOnTouchOutside straight through. The back key can always
        // cancel because setCancelable is true.
        if (this.cancelOnTouchOutside) {
            this.setCanceledOnTouchOutside(true);
        } else {
            this.setCanceledOnTouchOutside(false);
        }
        this.setCancelable(true);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Bottom-sheet mode takes priority over fullScreen when both are set.
            if (this.animEnabled) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
            } else if (this.fullScreen) {
                layoutParams.height = ScreenUtils4.getScreenHeight(this.context);
                layoutParams.width = ScreenUtils4.getScreenWidth();
            } else {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Plain dialogs are 270dp wide, converted to pixels by DensityUtil.dpToPx, and as
                // tall as their content.
                layoutParams.width = DensityUtil.dpToPx(270.0F);
            }
            window.setAttributes(layoutParams);
        }
    }

    public static final class Builder {
        /**
         * -1 means no theme was chosen, and build() falls back to R.style.dialog.
         */
        public int themeResId = -1;
        public Context context;
        public View contentView;
        public boolean cancelOnTouchOutside;
        public boolean bottomSheet;
        public boolean fullScreen;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleAlertDialog build() {
            if (this.themeResId != -1) {
                return new SimpleAlertDialog(this, this.themeResId);
            }
            return new SimpleAlertDialog(this, R.style.dialog);

        }

        public SimpleAlertDialog.Builder setContentView2(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public SimpleAlertDialog.Builder setContentViewLayout(int contentViewResId) {
            // Inflating with a null parent drops the layout root's own layout params; the window
            // sizing in onCreate decides the size instead.
            this.contentView = LayoutInflater.from(this.context).inflate(contentViewResId, null);
            return this;
        }

        public SimpleAlertDialog.Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        /**
         * Once set, this flag cannot be cleared through the builder.
         */
        public SimpleAlertDialog.Builder setFullScreen() {
            this.fullScreen = true;
            return this;
        }

        public SimpleAlertDialog.Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public SimpleAlertDialog.Builder setBottomSheet(boolean bottomSheet) {
            this.bottomSheet = bottomSheet;
            return this;
        }

        public SimpleAlertDialog.Builder setOnClickListener2(int viewId, View.OnClickListener listener) {
            // The id must exist in the content view; findViewById is called with no null check.
            this.contentView.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public SimpleAlertDialog.Builder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
            this.contentView.findViewById(viewId).setOnLongClickListener(listener);
            return this;
        }

        /**
         * A null text leaves the view unchanged. LinkMovementMethod lets clickable spans in the
         * text respond to taps.
         */
        public SimpleAlertDialog.Builder setSpannableText(int viewId, SpannableStringBuilder text) {
            if (null == text) {
                return this;
            }
            TextView textView = this.contentView.findViewById(viewId);
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return this;
        }

        public SimpleAlertDialog.Builder setVisible(int viewId, boolean visible) {
            this.contentView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public SimpleAlertDialog.Builder setText(int viewId, String text) {
            TextView textView = this.contentView.findViewById(viewId);
            // Empty or null text keeps whatever the layout already shows, though the view is
            // looked up first.
            if (TextUtils.isEmpty(text)) {
                return this;
            }
            textView.setText(text);
            return this;
        }

        public SimpleAlertDialog.Builder setScrollableText(int viewId, String text) {
            TextView textView = this.contentView.findViewById(viewId);
            if (TextUtils.isEmpty(text)) {
                return this;
            }
            // The scrolling movement method lets text longer than the view scroll inside it.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView.setText(text);
            return this;
        }
    }
}
