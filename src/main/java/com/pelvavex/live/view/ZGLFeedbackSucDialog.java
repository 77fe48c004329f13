/*
 * Builds a success dialog in the progress style from a fixed layout; show and dismiss only
 * delegate to Dialog.
 */
package com.pelvavex.live.view;

import android.app.Dialog;
import android.content.Context;

import com.pelvavex.live.R;

public class ZGLFeedbackSucDialog extends Dialog {

    public ZGLFeedbackSucDialog(Context context) {
        super(context, R.style.StyleProgress);
    }

    /**
     * Returns a new dialog on each call. A touch outside does not close it, but back still cancels
     * it.
     */
    public static ZGLFeedbackSucDialog getInstance(Context context) {
        ZGLFeedbackSucDialog dialog = new ZGLFeedbackSucDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.zgl_dialog_feedback_suc);
        return dialog;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
