/*
 * Non-cancelable notice dialog with one OK view. A tap closes the dialog and then, depending on
 * canSubmit, either calls ActivityRegistry.registerOfficialActivities or opens a page through
 * PageLauncher.openTikuMain.
 */
package com.dalrotia.practice.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalrotia.exercise.R;

import unnamed.ActivityRegistry;
import unnamed.PageLauncher;

public class SubmitPaperDialog extends Dialog {
    public SubmitPaperDialog(@NonNull Context context) {
        this(context, R.style.PauseMask);
    }

    /**
     * Defaults to false, so OK takes the PageLauncher branch unless setCanSubmit(true) is called
     * before the tap.
     */
    public boolean canSubmit;

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public SubmitPaperDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.exercise_contentview_submit_paper_dialog);
        setCancelable(false);

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before either branch, so the dialog is gone whichever call
                // follows.
                dismiss();
                if (canSubmit) {
                    ActivityRegistry.registerOfficialActivities();
                } else {
                    if (context != null) {
                        PageLauncher.openTikuMain(1);
                    }
                }
            }
        });
    }
}
