/*
 * Shows a dimmed two-choice dialog that spans the screen width, built from a layout with a message
 * and left and right labels. The tapped side is reported through ChoiceListener.onChoice, false
 * for left and true for right. Tapping outside closes the dialog without calling the listener.
 */
package com.pelvavex.course_details.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvavex.course_details.R;

public class NoticeDialog {
    public void showNotice(Context context, String remind, String left, String right, final ChoiceListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.course_details_dialog_normal_notice, null);
        TextView remindMessageTv = (TextView) contentView.findViewById(R.id.remindMessage);
        TextView leftChoiceTV = (TextView) contentView.findViewById(R.id.leftChoice);
        TextView rightChoiceTV = (TextView) contentView.findViewById(R.id.rightChoice);

        remindMessageTv.setText(remind);
        leftChoiceTV.setText(left);
        rightChoiceTV.setText(right);
        // The content view is set only after show(), because AlertDialog installs its own content
        // when first shown and would replace anything set earlier.
        final Dialog remindDialog = new AlertDialog.Builder(context, R.style.course_details_Translucent_NoTitle).create();
        remindDialog.getWindow().setDimAmount(0.5f);
        remindDialog.show();
        remindDialog.setCanceledOnTouchOutside(true);
        remindDialog.getWindow().setContentView(contentView);

        Window window = remindDialog.getWindow();
        View decorView = window.getDecorView();
        // Zero decor padding plus a MATCH_PARENT width lets the content reach both screen edges.
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // The dialog is dismissed before the callback runs, and listener must be non-null or the
        // tap throws NullPointerException.
        contentView.findViewById(R.id.leftChoice).setOnClickListener((view) -> {
            remindDialog.dismiss();
            listener.onChoice(false);
        });
        contentView.findViewById(R.id.rightChoice).setOnClickListener((view) -> {
            remindDialog.dismiss();
            listener.onChoice(true);
        });
    }

    /**
     * Receives true when the right choice was tapped and false for the left one.
     */
    public interface ChoiceListener {
        void onChoice(boolean isRight);
    }
}
