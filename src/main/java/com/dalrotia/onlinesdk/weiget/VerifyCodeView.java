/*
 * An edit text that sets numeric input and a CODE_LENGTH cap in its constructor. A text watcher
 * passes every change to the one listener set through setOnCodeFinishListener. The listener
 * receives the view itself along with the current text.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 短信验证码输入框：只收数字，最多 6 位；每次输入都回调 onTextChange，输满 6 位时回调 onComplete
 */
public class VerifyCodeView extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;
    private OnCodeFinishListener listener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter drops typed or pasted characters past CODE_LENGTH, so onComplete fires
        // when the text reaches exactly 6 characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener the change is ignored, and a listener set later gets nothing
                // for text typed earlier.
                if (listener == null) {
                    return;
                }
                listener.onTextChange(VerifyCodeView.this, s.toString());
                // onTextChange runs first, so the listener sees the full 6-digit text there before
                // onComplete; deleting from 6 digits to 5 calls only onTextChange.
                if (s.length() == CODE_LENGTH) {
                    listener.onComplete(VerifyCodeView.this, s.toString());
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    public interface OnCodeFinishListener {
        void onComplete(View view, String code);

        void onTextChange(View view, String content);
    }
}
