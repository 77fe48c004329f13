/*
 * Builds a bottom action sheet in code: a white vertical column with four centered option rows and
 * a cancel row below them. Callers fill each option through paired setters for text, visibility
 * and click listener. Every view field is assigned in onCreateContentView, so these setters must
 * run only after that method, because before it the fields are null and the setters throw.
 */
package com.dalrotia.practice.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.view.widget.ActionSheetDialog;

/**
 * 底部弹窗：四个可隐藏的选项（重新练习 / 查看解析 / 扫描答题卡 / 全部评论）和取消
 */
public class CommonBottomDialog extends ActionSheetDialog {
    /**
     * The option rows in order from top to bottom; they have no text or listener until the caller
     * sets them.
     */
    public TextView firstTextView, secondTextView, thirdTextView, fourthTextView;
    public TextView cancelTextView;
    /** 取消按钮（另一名称） */
    public TextView accentTextView;

    public CommonBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        firstTextView = addItem(root);
        secondTextView = addItem(root);
        thirdTextView = addItem(root);
        fourthTextView = addItem(root);
        cancelTextView = addItem(root);
        cancelTextView.setText("取消");
        // Cancel only dismisses the dialog; it reports nothing to any listener.
        cancelTextView.setOnClickListener(v -> dismiss());
        // accentTextView points at the same view as cancelTextView, so styling either one changes
        // the single cancel row.
        accentTextView = cancelTextView;
        return root;
    }

    private TextView addItem(LinearLayout root) {
        TextView item = new TextView(root.getContext());
        item.setGravity(Gravity.CENTER);
        // Converts 15 dp to pixels; at a density of 2.0 this gives 30 px above and below each
        // row's text.
        int pad = (int) (15 * root.getResources().getDisplayMetrics().density);
        item.setPadding(0, pad, 0, pad);
        root.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return item;
    }

    /**
     * GONE takes the row out of the layout, so the rows left close up with no gap.
     */
    public void setFirstVisible(boolean visible) {
        firstTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSecondVisible(boolean visible) {
        secondTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setThirdVisible(boolean visible) {
        thirdTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFourthVisible(boolean visible) {
        fourthTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFirstText(String text) {
        firstTextView.setText(text);
    }

    public void setSecondText(String text) {
        secondTextView.setText(text);
    }

    public void setThirdText(String text) {
        thirdTextView.setText(text);
    }

    public void setFourthText(String text) {
        fourthTextView.setText(text);
    }

    public void setFirstCommonClickListener(View.OnClickListener listener) {
        firstTextView.setOnClickListener(listener);
    }

    public void setSecondCommonClickListener(View.OnClickListener listener) {
        secondTextView.setOnClickListener(listener);
    }

    public void setThirdCommonClickListener(View.OnClickListener listener) {
        thirdTextView.setOnClickListener(listener);
    }

    public void setFourthCommonClickListener(View.OnClickListener listener) {
        fourthTextView.setOnClickListener(listener);
    }
}
