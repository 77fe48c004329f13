/*
 * Non-cancelable dialog whose OK view is the only way out: a tap dismisses it and then calls
 * ActivityRegistry.registerOfficialActivities.
 */
package com.dalrotia.practice.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalrotia.exercise.R;

import unnamed.ActivityRegistry;

public class SubmitPaperFailedDialog extends Dialog {
    public SubmitPaperFailedDialog(@NonNull Context context) {
        this(context, R.style.PauseMask);
    }

    public SubmitPaperFailedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.exercise_contentview_submit_paper_failed_dialog);
        // With cancel disabled, back presses and outside touches leave the dialog open until OK is
        // tapped.
        setCancelable(false);

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ActivityRegistry.registerOfficialActivities();
            }
        });
    }
}
