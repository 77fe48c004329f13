/*
 * Bottom input bar that inflates its layout into itself, listens for clicks on the emotion icon,
 * the hint text and five menu buttons, and turns each click into a Result2 event posted on
 * EventBus2 for other components to handle. The view also subscribes to EventBus2 itself, on the
 * main thread. The mRegistered flag ties that subscription to the window lifecycle: it registers
 * once when built, drops the subscription on detach and restores it on re-attach.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Result2;
import unnamed.EventBus2;

public class ZGLSCInputView extends LinearLayout implements View.OnClickListener {

    public static final String TAG = ZGLSCInputView.class.getSimpleName();
    public ImageView mIvEmotion;
    public TextView mTvHint;
    public RelativeLayout mMenuGift;
    public RelativeLayout mMenuChat;
    public RelativeLayout mMenuPm;
    public RelativeLayout mMenuMember;
    public RelativeLayout mMenuFile;
    public ImageView mIvChatShow;

    public LinearLayout mContainerInput;
    public View mUnreadSpot;
    /**
     * True while this view is subscribed to EventBus2; it prevents a second registration and an
     * unregister call when the view is not subscribed.
     */
    private boolean mRegistered;

    public ZGLSCInputView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLSCInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSCInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSCInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        // The layout is inflated with a null root and then added here, full width and content
        // height, so the findViewById calls below search that added subtree.
        addView(LayoutInflater.from(context).inflate(R.layout.zgl_view_sc_input, null),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Registering at construction, before the view is attached, sets the flag, so the first
        // onAttachedToWindow does not register again.
        EventBus2.register(this);
        mRegistered = true;

        mIvEmotion = findViewById(R.id.iv_emotion);
        mTvHint = findViewById(R.id.et_msg);
        mMenuGift = findViewById(R.id.menu_gift);
        mMenuChat = findViewById(R.id.menu_chat);
        mMenuPm = findViewById(R.id.menu_pm);
        mMenuMember = findViewById(R.id.menu_member);
        mMenuFile = findViewById(R.id.menu_file);
        mIvChatShow = findViewById(R.id.iv_chat_show);
        mContainerInput = findViewById(R.id.container_input);
        mUnreadSpot = findViewById(R.id.unread);
        // Only these seven controls get this view as their listener; the chat-show icon, the input
        // container and the unread spot are only looked up.
        mIvEmotion.setOnClickListener(this);
        mTvHint.setOnClickListener(this);
        mMenuGift.setOnClickListener(this);
        mMenuChat.setOnClickListener(this);
        mMenuPm.setOnClickListener(this);
        mMenuMember.setOnClickListener(this);
        mMenuFile.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Maps the clicked view's id to the code that is posted. The emotion icon and the hint
        // text share one code, and only the chat menu adds an extra true value to its event.
        if (id == R.id.menu_chat) {
            EventBus2.post(new Result2(135, true));
        } else if (id == R.id.menu_member) {
            EventBus2.post(new Result2(102));
        } else if (id == R.id.menu_file) {
            EventBus2.post(new Result2(103));
        } else if (id == R.id.iv_emotion || id == R.id.et_msg) {
            EventBus2.post(new Result2(101));
        } else if (id == R.id.menu_gift) {
            EventBus2.post(new Result2(115));
        } else if (id == R.id.menu_pm) {
            EventBus2.post(new Result2(116));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        String.valueOf(result.getCode());
        result.getData();
    }

    public void setMenuChatShow(boolean show) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again only after a detach has cleared the flag.
        if (!mRegistered) {
            EventBus2.register(this);
            mRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribes before the superclass detach, so a detached view gets no more posted
        // events. Clearing the flag lets the next attach register again.
        if (mRegistered) {
            EventBus2.unregister(this);
            mRegistered = false;
        }
        super.onDetachedFromWindow();
    }
}
