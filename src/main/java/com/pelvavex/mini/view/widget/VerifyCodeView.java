package com.pelvavex.mini.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button: after a code is sent, startCountDown keeps it disabled for 60 seconds,
 * counting down, then offers to send again.
 */
public class VerifyCodeView extends AppCompatTextView {

    private static final int SECONDS = 60;

    private boolean counting;

    private boolean wantEnabled = true;

    private final CountDownTimer timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            setText((millisUntilFinished / 1000 + 1) + "s后重新获取");
        }

        @Override
        public void onFinish() {
            counting = false;
            setText("重新获取");
            VerifyCodeView.super.setEnabled(wantEnabled);
        }
    };

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText() == null || getText().length() == 0) {
            setText("获取验证码");
        }
    }

    public void startCountDown() {
        counting = true;
        super.setEnabled(false);
        timer.start();
    }

    /**
     * While counting down the button stays disabled; the state asked for applies when it ends.
     */
    @Override
    public void setEnabled(boolean enabled) {
        wantEnabled = enabled;
        if (!counting) {
            super.setEnabled(enabled);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            timer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        timer.cancel();
        super.onDetachedFromWindow();
    }
}
