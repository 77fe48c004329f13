/*
 * Shows an answer dialog with four toggle buttons and a submit button, builds an answer string
 * from the checked buttons, and hands it to the activity's presenter. start and stop only post
 * work to the UI thread, so they may be called from any thread. The dialog and the button list are
 * shared by showing, committing and dismissing.
 */
package com.pelvavex.livingroom.modular;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelvavex.livingroom.LivingRoomImVideoActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.HintToast;

/**
 * 直播答题：老师开启答题时弹出选项（A~D，可多选），提交后交给 presenter，老师结束答题时关闭
 */
public class LivingAnswerModular {
    public static final String[] OPTIONS = {"A", "B", "C", "D"};
    public LivingRoomImVideoActivity activity;
    public Dialog dialog;
    public List<ToggleButton> optionButtons = new ArrayList<>();

    public LivingAnswerModular(LivingRoomImVideoActivity activity) {
        this.activity = activity;
    }

    public void start() {
        // Posting keeps all dialog work on the UI thread.
        activity.runOnUiThread(this::showAnswerDialog);
    }

    public void stop() {
        activity.runOnUiThread(this::dismiss);
    }

    private void showAnswerDialog() {
        // A second start while the dialog is showing, or a start after the activity began
        // finishing, does nothing.
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText("老师发起了答题，请选择答案");
        root.addView(title);
        LinearLayout options = new LinearLayout(activity);
        // Cleared so that index i of the list matches OPTIONS[i], which commit relies on.
        optionButtons.clear();
        for (String option : OPTIONS) {
            ToggleButton button = new ToggleButton(activity);
            button.setText(option);
            button.setTextOn(option);
            button.setTextOff(option);
            optionButtons.add(button);
            options.addView(button);
        }
        root.addView(options);
        Button submit = new Button(activity);
        submit.setText("提交");
        submit.setOnClickListener(v -> commit());
        root.addView(submit);
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void commit() {
        StringBuilder sbAnswer = new StringBuilder();
        // Letters are joined in option order; with B and D checked, the answer is "BD".
        for (int i = 0; i < optionButtons.size(); i++) {
            if (optionButtons.get(i).isChecked()) {
                sbAnswer.append(OPTIONS[i]);
            }
        }
        // With nothing checked, the dialog stays open.
        if (sbAnswer.length() == 0) {
            new HintToast("请选择答案");
            return;
        }
        activity.presenter.commitAnswer(sbAnswer, info -> {
            new HintToast(info);
            dismiss();
        });
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the next start builds a fresh dialog.
        dialog = null;
    }
}
