/*
 * Builds a white, vertically stacked course-evaluation panel entirely in code: a prompt, a
 * five-star bar with whole-star steps, an opinion field and a close/submit button row. Close goes
 * straight to the listener. Submit first requires at least one star, then hands the score as a
 * string and the trimmed opinion to the listener. The ratingBar and optionEdit fields are public,
 * so callers can read or preset them.
 */
package com.pelvavex.livingroom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import unnamed.HintToast;

/**
 * 课程评价：打分（1~5 星）加一句意见，提交或关闭交给 OnEvaluateListener。
 * orientation 0 为竖屏（占满宽度），1 为横屏（居中窄一些）
 */
public class EvaluateView extends LinearLayout {
    public OnEvaluateListener listener;
    public RatingBar ratingBar;
    public EditText optionEdit;

    public EvaluateView(Context context, int orientation, OnEvaluateListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // Converts 16 dp to pixels for all four sides; at density 2.0 this gives 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Any orientation other than 0 gets half the screen width in pixels, measured once at
        // construction; on a 1080 px wide display that is 540 px.
        int width = orientation == 0 ? LayoutParams.MATCH_PARENT : context.getResources().getDisplayMetrics().widthPixels / 2;
        setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setText("请为本节课打分");
        addView(title);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        addView(ratingBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        optionEdit = new EditText(context);
        optionEdit.setHint("说说你的意见");
        addView(optionEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        Button close = new Button(context);
        close.setText("关闭");
        // The lambda captures the constructor argument, so reassigning the public listener field
        // later changes where submit reports but not where close does.
        close.setOnClickListener(v -> listener.onEvaluateClose());
        Button submit = new Button(context);
        submit.setText("提交");
        submit.setOnClickListener(v -> submit());
        buttons.addView(close);
        buttons.addView(submit);
        addView(buttons);
    }

    private void submit() {
        // Step size 1 keeps the rating whole, so the cast loses nothing; 0 means no star was
        // picked and the listener is not called.
        int score = (int) ratingBar.getRating();
        if (score == 0) {
            new HintToast("请先打分");
            return;
        }
        String option = optionEdit.getText().toString().trim();
        // A 4-star rating is sent as "4"; a blank or whitespace-only opinion arrives as "".
        listener.onEvaluateSubmit(String.valueOf(score), TextUtils.isEmpty(option) ? "" : option);
    }

    public interface OnEvaluateListener {
        void onEvaluateClose();

        void onEvaluateSubmit(String score, String option);
    }
}
