/*
 * Shows a pause dialog listing how many questions are done and how many remain; a tap anywhere on
 * its root closes it. show and dismiss are overridden to notify an optional PauseMaskListener
 * first and then run the Dialog behaviour. showDoneCount reads the question total from the shared
 * PracticeRecordStore before showing.
 */
package com.dalrotia.practice.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.exercise.R;

import unnamed.PracticeRecordStore;

public class PauseMask extends Dialog {

    public TextView doneCountDesc;

    public PauseMask(@NonNull Context context) {
        // Uses the PauseMask theme unless a caller passes another one.
        this(context, R.style.PauseMask);
    }

    public void showDoneCount(int doneCount) {
        // The remaining count is total minus done, so 20 questions with 7 done gives 7 and 13. It
        // is not clamped, so a done count above the total shows a negative remainder.
        int questionCount = PracticeRecordStore.getInstance().getQuestionCount();
        doneCountDesc.setText(getContext().getString(R.string.exercise_done_count_desc, doneCount, questionCount - doneCount));
        show();
    }

    public PauseMask(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The content view must be set before findViewById, or both lookups below would return
        // null.
        setContentView(R.layout.exercise_layout_practice_pause_mask);
        doneCountDesc = findViewById(R.id.doneCountDesc);

        // The tap goes through the overridden dismiss, so the listener is notified here as well.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface PauseMaskListener {
        void dismiss();

        void show();
    }

    public PauseMaskListener getListener() {
        return listener;
    }

    public void setListener(PauseMaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // The listener runs before super.dismiss, while the dialog is still on screen.
        if (listener != null) {
            listener.dismiss();
        }
        super.dismiss();
    }

    @Override
    public void show() {

        // The listener is notified before the window is shown.
        if (listener != null) {
            listener.show();
        }
        super.show();
    }

    public PauseMaskListener listener;
}
