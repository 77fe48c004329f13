/*
 * Builds its layout in code: a vertical, centred column holding a spinner above a text line,
 * padded by 16dp. The dialog cannot be cancelled by the user. The show and hide aliases all route
 * through showDialog and dismissDialog, which act only when a change is needed.
 */
package com.pelvavex.itc_wx.lib.wiget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal progress dialog: a spinner and an optional message ("加载中..." by default).
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context) {
        this(context, "加载中...");
    }

    public MyProgressDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16dp to pixels; with a density of 2.0 this gives 32px, and with 1.5 it gives
        // 24px. The cast truncates the result.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        setContentView(layout);
        // Back presses and taps outside the dialog do not close it, so the caller must always
        // dismiss it.
        setCancelable(false);
    }

    public void showProgress() {
        showDialog();
    }

    public void dismissProgress() {
        dismissDialog();
    }

    public void showLoading() {
        showDialog();
    }

    public void hideLoading() {
        dismissDialog();
    }

    public void showDialog() {
        // The guard makes repeated show calls harmless.
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        // Calling dismiss only while showing makes repeated hide calls harmless.
        if (isShowing()) {
            dismiss();
        }
    }
}
