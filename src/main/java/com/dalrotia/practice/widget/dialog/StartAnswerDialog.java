/*
 * Shows a confirm dialog in the PauseMask theme whose start view hands taps to an optional
 * listener, which then handles dismissal and whatever follows.
 */
package com.dalrotia.practice.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.exercise.R;

public class StartAnswerDialog extends Dialog {

    public StartAnswerDialog(@NonNull Context context) {
        this(context, R.style.PauseMask);
    }

    public TextView startAnswerView;

    /**
     * Callback for the start view. The field is read at tap time, so it can be set at any point
     * after construction.
     */
    public interface OnDialogClickListener{
        /**
         * 开始作答
         */
        void onConfirm();
    }

    public OnDialogClickListener onDialogClickListener;

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public StartAnswerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.exercise_dialog_start_answer);

        startAnswerView = findViewById(R.id.tv_start_answer);
        // The click does not dismiss the dialog, and with no listener set a tap does nothing.
        startAnswerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onConfirm();
                }
            }
        });
    }
}
