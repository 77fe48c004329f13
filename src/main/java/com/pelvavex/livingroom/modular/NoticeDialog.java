/*
 * Shows a text notice in a translucent alert dialog whose window fills the screen width and height
 * and is anchored to the top, with a dimmed background. The constructor inflates the layout, sizes
 * the window and wires the back view to dismiss the dialog. showNotice does nothing while the
 * dialog is already showing, so a second call cannot replace a visible notice.
 */
package com.pelvavex.livingroom.modular;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvavex.livingroom.R;

public class NoticeDialog {
    public Dialog dialog;
    public View contentView;
    public TextView noticeText;

    public NoticeDialog(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.livingroom_modular_notice, null);
        noticeText = contentView.findViewById(R.id.scrollTextView);

        // The dialog is created but not shown here; its content view is only installed in
        // showNotice.
        dialog = new AlertDialog.Builder(context, R.style.livingroom_Translucent_NoTitle).create();
        Window dialogWindow = dialog
                .getWindow();
        if (dialog != null && dialogWindow != null) {
            WindowManager.LayoutParams dialogWindows = dialogWindow
                    .getAttributes();
            if (dialogWindows != null) {
                dialogWindows.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindows.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindows.gravity = Gravity.TOP;
            }
        }
        dialogWindow.setDimAmount(0.4f);
        contentView.findViewById(R.id.noticeBack).setOnClickListener(this::dismissNotice);
    }

    /**
     * Method-reference target for the back view's click listener; the View argument is unused.
     */
    private void dismissNotice(View view) {
        dialog.dismiss();
    }

    public void showNotice(CharSequence notice) {
        if(!dialog.isShowing()) {
            dialog.show();
            // The content view is set after show(), because AlertDialog sets its own layout when
            // it is first shown and would overwrite a view set earlier.
            dialog.getWindow().setContentView(contentView);
            noticeText.setText(notice);
            noticeText.setMovementMethod(ScrollingMovementMethod.getInstance());
            // This call replaces the scrolling method set on the line above. LinkMovementMethod
            // extends ScrollingMovementMethod, so the text still scrolls and its links also become
            // clickable.
            noticeText.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

}
