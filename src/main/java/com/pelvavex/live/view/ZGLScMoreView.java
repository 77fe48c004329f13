/*
 * Inflates a panel holding a chat switch and a sign-in row, and forwards their events to one
 * OnSwitchClickListener. Every constructor goes through init, which builds the children and wires
 * both handlers. The handlers read mClickListener only when an event arrives, so setListener may
 * be called at any time, and events are dropped until it is.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.suke.widget.SwitchButton;

public class ZGLScMoreView extends LinearLayout {

    public static final String TAG = ZGLScMoreView.class.getSimpleName();

    public SwitchButton mSwitchChat;
    public LinearLayout mContainerSignIn;
    /**
     * Shared by both handlers; while it is null, switch changes and sign-in taps are ignored.
     */
    public OnSwitchClickListener mClickListener;


    public interface OnSwitchClickListener {
        void onSwitchChat(boolean isOpen);

        void onSignIn();
    }

    public void setListener(OnSwitchClickListener listener) {
        this.mClickListener = listener;
    }

    public ZGLScMoreView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLScMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLScMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLScMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent, so the root's XML layout params are ignored and the
        // MATCH_PARENT params given to addView apply instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_sc_more, null);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwitchChat = (SwitchButton) rootView.findViewById(R.id.switch_chat);
        // Both lookups must find views of the cast types; a missing id gives null, and the
        // listener setup right below would then throw.
        mContainerSignIn = (LinearLayout) rootView.findViewById(R.id.rl_signin);
        mContainerSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onSignIn();
                }
            }
        });
        mSwitchChat.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mClickListener != null) {
                    mClickListener.onSwitchChat(isChecked);
                }
            }
        });
    }
}
