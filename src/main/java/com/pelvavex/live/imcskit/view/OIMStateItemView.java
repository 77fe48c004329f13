package com.pelvavex.live.imcskit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One choosable online state (normal, busy) of the agent's state screen.
 */
public class OIMStateItemView extends LinearLayout {
    public OnStateClickListener mListener;

    public OIMStateItemView(Context context) {
        this(context, null);
    }

    public OIMStateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
    }

    public void setListener(OnStateClickListener listener) {
        mListener = listener;
    }

    /** Marks this state chosen or not; the children's state drawables follow. */
    public void setSelectedOr(boolean selected) {
        setSelected(selected);
    }

    public interface OnStateClickListener {
        void onClick();
    }
}
