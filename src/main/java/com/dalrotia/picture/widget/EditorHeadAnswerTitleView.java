/*
 * Lays out two half-width text buttons and forwards taps to one OnTitleListener, dropping them
 * while none is set. It also holds the static button factory that every bar in this package uses
 * for its buttons.
 */
package com.dalrotia.picture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the answer editor: close on the left, commit on the right.
 */
public class EditorHeadAnswerTitleView extends LinearLayout {

    public OnTitleListener titleListener;

    public EditorHeadAnswerTitleView(Context context) {
        this(context, null);
    }

    public EditorHeadAnswerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView close = button(context, "关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleListener != null) {
                    titleListener.onClose();
                }
            }
        });
        addView(close, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView commit = button(context, "提交");
        // END gravity pushes the commit label to the right edge of its half of the bar.
        commit.setGravity(Gravity.END);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleListener != null) {
                    titleListener.onCommit();
                }
            }
        });
        addView(commit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Returns a plain TextView with the label and 24 px padding on every side. The padding is in
     * pixels, not dp, so it looks smaller on denser screens. The caller supplies the layout params
     * and the click listener.
     */
    static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    public OnTitleListener getTitleListener() {
        return titleListener;
    }

    public void setTitleListener(OnTitleListener listener) {
        titleListener = listener;
    }

    public interface OnTitleListener {
        void onCommit();

        void onClose();
    }
}
