/*
 * A text view that counts clicks in mDownCountTotal: the eighth click vibrates and enables
 * DebugLog, and the fifteenth vibrates and calls ZGLUtils.postLog2OSS.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvavex.live.util.ZGLUtils;

import unnamed.DebugLog;

public class ZGLLogTextView extends AppCompatTextView {

    public ZGLLogTextView(Context context) {
        super(context);
        init(context);
    }

    public ZGLLogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ZGLLogTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is never reset, so each action runs at most once per view instance and
                // later clicks do nothing.
                mDownCountTotal++;
                if (mDownCountTotal == 15) {
                    //发送日志到OSS
                    ZGLUtils.vibrate(getContext());
                    ZGLUtils.postLog2OSS(getContext());
                } else if(mDownCountTotal == 8){
                    //开启日志
                    ZGLUtils.vibrate(getContext());
                    DebugLog.setLogEnabled(true);
                }
            }
        });
    }

    public int mDownCountTotal = 0;
}
