/*
 * Asks the user to confirm submission while questions are still unanswered. The constructor builds
 * a message, a "不再提示" checkbox and the cancel and submit buttons in code. Each button passes the
 * checkbox's current state to the OnConfirmSubmitListener; neither button dismisses the dialog, so
 * that is left to the listener.
 */
package com.dalrotia.practice.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 有未作答的主观题时确认交卷；press 为"不再提示"是否勾选
 */
public class ConfirmSubmitDialog extends Dialog {
    public CheckBox noMoreTip;
    /**
     * May be null; both click handlers check for null, so without a listener the buttons do
     * nothing.
     */
    public OnConfirmSubmitListener listener;

    public ConfirmSubmitDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText("还有题目未作答，确定交卷吗？");
        noMoreTip = new CheckBox(context);
        noMoreTip.setText("不再提示");
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(noMoreTip.isChecked());
            }
        });
        Button confirm = new Button(context);
        confirm.setText("交卷");
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(noMoreTip.isChecked());
            }
        });
        root.addView(message);
        root.addView(noMoreTip);
        root.addView(cancel);
        root.addView(confirm);
        setContentView(root);
    }

    public void setOnConfirmSubmitListener(OnConfirmSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmSubmitListener {
        void onCancel(boolean press);

        void onConfirm(boolean press);
    }
}
