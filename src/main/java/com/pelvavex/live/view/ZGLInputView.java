/*
 * A chat input bar for a live room, built in init from one inflated layout: an edit text, an
 * emotion button that toggles an emotion panel, and a send button. getEditTextContent splits the
 * typed text and emotion placeholders into text and face pieces. send checks network, emptiness
 * and sensitive words, then routes the pieces by mSendType and TAG to an MQTT channel, a
 * private-message listener or an event. Ban state from setBannedType and the per-message cooldown
 * from setInterval, started by send, both drive the same controls through setSendEnabled, which
 * the text watcher also calls on every edit. The context is held weakly, and after onDestroy
 * clears it every context-using method returns early.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumBannedType;
import com.pelvavex.live.bean.ZGLEnumInputType;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatPmFragment;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.util.ZGLSensitiveWordsUtils;
import com.pelvavex.live.util.ZGLSpanUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.PanelInitUtils;
import unnamed.PanelUtils;
import unnamed.Result2;
import unnamed.StringValidator;

public class ZGLInputView extends LinearLayout implements View.OnClickListener {

    public static final String TAG_CHAT_PM = "chat_pm";
    public static final String TAG_CHAT_ROOM = "chat_room";
    public static final String TAG_CHAT_PUBLIC = "chat_public";
    /**
     * Receives the content list when send runs with TAG set to TAG_CHAT_PM; if it is null the
     * message goes nowhere, but the field is still cleared.
     */
    public ZGLLiveChatPmFragment.OnInputViewSendClickListener mOnInputViewSendClickListener;

    /**
     * Chooses the route in send when mSendType is CHAT; it defaults to the room channel, and setPm
     * switches it to private chat.
     */
    public String TAG = TAG_CHAT_ROOM;
    public OnEditTextFocusChangeListener mOnEditTextFocusChangeListener;
    public ImageView mIvEmotion;
    public ImageView mIvSend;
    public TextView mTvSend;
    public EditText mEditText;
    public LinearLayout mLlBottom;
    public ZGLInputEmotionView mEmotionView;
    public KPSwitchPanelRelativeLayout mPanel;
    public View mViewLine;

    /**
     * 发言的类型,用以判断调用哪个发言的接口
     */
    public ZGLEnumInputType mSendType;

    /**
     * 表情面板是否正在显示
     */
    public boolean mIsPanelShowing = false;

    /**
     * Weak hold on the constructor's context; once it is cleared or collected, initPanel,
     * addEmotion2EditText, hidePanelAndKeyboard and send return without doing anything.
     */
    public WeakReference<Context> mWeakReference;

    private Context getContextValue() {
        return mWeakReference.get();
    }

    /**
     * When true, cooldown ticks keep the input usable instead of locking it with a countdown
     * message.
     */
    public boolean mIsLandFull = false;

    private boolean isContextNull() {
        return (mWeakReference == null || mWeakReference.get() == null);
    }

    public void setLandFull(boolean isFull) {
        mIsLandFull = isFull;
    }

    /**
     * The two chat bans are tracked separately, so lifting one keeps the input locked while the
     * other still holds; an ASK ban sets neither flag.
     */
    public boolean mIsBannedOne = false;
    public boolean mIsBannedAll = false;
    /**
     * Set by send right after it starts the timer, and cleared in onFinish or when setInterval
     * removes the cooldown; while it is true, setSendEnabled ignores every call.
     */
    public boolean mIsCountDownRunning = false;
    public CountDownTimer mCountDownTimer;
    /**
     * Cooldown length in seconds, where zero means no cooldown; setSendEnabled changes button
     * visibility only when this is positive.
     */
    public int mBanInterval;


    /**
     * Returns at once during a cooldown, so the ban and text-watcher paths cannot re-enable
     * sending until the timer finishes.
     */
    private void setSendEnabled(boolean enabled) {
        if (mIsCountDownRunning) {
            return;
        }

        mRlSend.setEnabled(enabled);
        mIvSend.setEnabled(enabled);

        if (mBanInterval > 0) {
            if (enabled) {
                mIvSend.setVisibility(VISIBLE);
            } else {
                mTvSend.setVisibility(GONE);
            }
        }
    }

    private void setEmotionEnabled(boolean enabled) {
        mIvEmotion.setEnabled(enabled);
    }

    /**
     * 表情按钮的点击是否被拦截，拦截时只发送事件
     */
    public boolean mIsEmotionClickBlocked = false;
    public boolean mIsSmallClass;
    public boolean mIsPm;


    public void setEmotionClickBlocked(boolean emotionClickBlocked) {
        this.mIsEmotionClickBlocked = emotionClickBlocked;
    }

    public RelativeLayout mRlSend;

    /**
     * 禁言类型
     *
     * @param bannedType 禁言的类型
     * @param isBanned   是否禁言
     */
    public void setBannedType(ZGLEnumBannedType bannedType, boolean isBanned) {
        if (isBanned) {
            switch (bannedType) {
                case CHAT_ALL:
                    mEditText.setText(R.string.zgl_ban_chat_all);
                    mIsBannedAll = true;
                    break;
                case CHAT_ONE:
                    mEditText.setText(R.string.zgl_ban_chat_one);
                    mIsBannedOne = true;
                    break;
                case ASK:
                    mEditText.setText(R.string.zgl_ban_ask_all);
                    break;
                default:
                    break;
            }

            // Cancels a running cooldown and clears its flag first; otherwise the setSendEnabled
            // call below would return early and leave the button to the timer.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mIsCountDownRunning = false;
                mTvSend.setVisibility(GONE);
                mIvSend.setVisibility(VISIBLE);

            }
            mEditText.setGravity(Gravity.CENTER);
            mEditText.setEnabled(false);
            // Must come after setText: the notice is non-empty text, so the watcher has just
            // re-enabled send, and this call turns it off again.
            setSendEnabled(false);
            setEmotionEnabled(false);
            invalidate();
        } else {

            // 只要有一个是禁言的状态，就不解封
            switch (bannedType) {
                case CHAT_ALL:
                    mIsBannedAll = false;
                    // Lifting the all-chat ban while the personal ban holds re-applies the
                    // personal ban and rewrites its notice; the check below then keeps the input
                    // locked.
                    if (mIsBannedOne) {
                        setBannedType(ZGLEnumBannedType.CHAT_ONE, true);
                    }
                    break;
                case CHAT_ONE:
                    mIsBannedOne = false;
                    if (mIsBannedAll) {
                        setBannedType(ZGLEnumBannedType.CHAT_ALL, true);
                    }
                    break;
                case ASK:
                    break;
                default:
                    break;
            }

            // Reached with both flags clear, including after lifting an ASK ban. setText("") runs
            // after setSendEnabled(true), so the watcher sees empty text and disables send until
            // the user types.
            if (!mIsBannedAll && !mIsBannedOne) {
                setSendEnabled(true);
                setEmotionEnabled(true);
                mEditText.setEnabled(true);
                mEditText.setText("");
                mEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
    }


    /**
     * Every constructor ends in init, so each inflation path builds and wires the same views.
     */
    public ZGLInputView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The context must be an Activity, because initPanel casts it for PanelInitUtils; any other
     * context type throws ClassCastException there.
     */
    private void init(Context context) {
        mWeakReference = new WeakReference<>(context);
        mSendType = ZGLEnumInputType.QA;
        addView(LayoutInflater.from(context).inflate(R.layout.zgl_view_input, null));
        mIvEmotion = findViewById(R.id.iv_emotion);
        mRlSend = findViewById(R.id.rl_send);
        mIvSend = findViewById(R.id.iv_send);
        mTvSend = findViewById(R.id.tv_send);
        mEditText = findViewById(R.id.et_msg);
        mLlBottom = findViewById(R.id.ll_bottom);
        mPanel = findViewById(R.id.panel);
        mEmotionView = findViewById(R.id.emotion_view);
        mViewLine = findViewById(R.id.view_line);
        mIvSend.setOnClickListener(this);
        mIvEmotion.setOnClickListener(this);

        // Send starts disabled because the field starts empty; from here on the watcher keeps send
        // in step with the trimmed text.
        setSendEnabled(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: "  " leaves send disabled.
                setSendEnabled(s != null && !TextUtils.isEmpty(s.toString().trim()));

            }
        });
        initPanel();
    }

    public void initPanel() {
        if (isContextNull()) {
            return;
        }
        PanelInitUtils.attach((Activity) getContextValue(), mPanel);
    }

    public void addEmotion2EditText(String chatEditName) {
        if (isContextNull()) {
            return;
        }
        ZGLSpanUtils zglSpanUtils = new ZGLSpanUtils(getContextValue());
        // Adds the emotion bitmap with chatEditName as its placeholder. EditText.append puts it at
        // the end of the text, not at the cursor.
        zglSpanUtils.appendImageAndPlaceholder(ZGLMqttMsgProcessor.getInstance(getContextValue()).getBitmap(chatEditName), 2, chatEditName);
        mEditText.append(zglSpanUtils.create());
    }

    /**
     * 获取
     *
     * @return 返回拆分过后的文字和表情 list
     */
    public List<ZGLMqttContentDataBean> getEditTextContent() {
        List<ZGLMqttContentDataBean> mMqttRoomContentDataBeanList = new ArrayList<>();
        // Splits on '[' so that each emotion name becomes its own piece. For "hi[face_01.png[bye"
        // the pieces are "hi", "face_01.png" and "bye", which become text, face and text.
        String[] split = mEditText.getText().toString().trim().split("\\[");
        // With no '[' the whole trimmed text becomes one text piece. Text made only of '[' splits
        // into zero pieces, so the loop adds nothing and the list comes back empty.
        if (split.length == 1) {
            String str = mEditText.getText().toString().trim().replaceAll("\n", "<br />");
            mMqttRoomContentDataBeanList.add(new ZGLMqttContentDataBean(str, "text"));
        } else {
            for (String s : split) {
                // Skips empty pieces, such as the one before a leading '['.
                if (!TextUtils.isEmpty(s)) {

                    // The length check excludes the bare "face_.png", which is exactly 9
                    // characters; any piece that fails these tests is sent as text.
                    if (s.startsWith("face_") && s.endsWith(".png") && s.length() > 9) {
                        mMqttRoomContentDataBeanList.add(new ZGLMqttContentDataBean(s, "face"));
                    } else {
                        // Newlines become <br /> in every text piece, as they do in the
                        // single-piece branch.
                        s = s.replaceAll("\n", "<br />");
                        mMqttRoomContentDataBeanList.add(new ZGLMqttContentDataBean(s, "text"));

                    }

                }
            }
        }
        return mMqttRoomContentDataBeanList;
    }

    /**
     * 收起表情包面板，并重置点击表情的监听
     */
    public void hidePanelAndKeyboard() {
        if (isContextNull()) {
            return;
        }
        mIsPanelShowing = false;
        // Posts code 45 with true; onClick posts the same code with false when it opens the panel.
        EventBus2.post(new Result2(45, true));
        // Restores the emotion icon for the current style, because opening the panel replaced it
        // with the keyboard icon.
        mIvEmotion.setImageResource(mIsSmallClass ? R.mipmap.zgl_ic_smallclass_emotion : R.drawable.zgl_selector_input_emotion);
        PanelUtils.hidePanel(mPanel);
    }

    public boolean isPanelShowing() {
        return mIsPanelShowing;
    }

    public void setPanelShowing(boolean panelShowing) {
        mIsPanelShowing = panelShowing;
    }

    public KPSwitchPanelRelativeLayout getPanel() {
        return mPanel;
    }

    /**
     * 发送一句话
     */
    private void send() {
        if (isContextNull()) {
            return;
        }
        // The checks run in order, network first and then non-empty trimmed text; a failure shows
        // a toast and leaves the text and the cooldown untouched.
        if (!AppUtils3.isNetworkAvailable(getContextValue())) {
            AppUtils3.showToastRes(getContextValue(), R.string.net_off);
            return;
        }

        if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            AppUtils3.showToast(getContextValue(), "请输入内容");
            return;
        }
        List<ZGLMqttContentDataBean> mMqttRoomContentDataBeanList = getEditTextContent();

        boolean isClear = false;
        boolean isContainsSensitive = false;

        // An empty list, such as one from text made only of '[' characters, is not sent; the field
        // is just cleared.
        if (StringValidator.isEmpty(mMqttRoomContentDataBeanList)) {
            isClear = true;
        } else {
            // Scans only text pieces; face pieces are never checked against the sensitive-word
            // list.
            for (ZGLMqttContentDataBean zglMqttContentDataBean : mMqttRoomContentDataBeanList) {
                if ("text".equalsIgnoreCase(zglMqttContentDataBean.type) && ZGLSensitiveWordsUtils.contains(zglMqttContentDataBean.data)) {
                    isContainsSensitive = true;
                    break;
                }
            }

            if (mSendType == ZGLEnumInputType.CHAT) {
                // 群聊
                if (isContainsSensitive) {
                    AppUtils3.showToast(getContextValue(), "发言内容可能包含违规信息，发送失败");
                } else {
                    isClear = true;

                    // TAG picks the route; if TAG matches none of the three constants nothing is
                    // sent, but the field is still cleared.
                    if (TAG_CHAT_ROOM.equals(TAG)) {
                        ZGLMqttManager.getInstance(getContextValue()).send(0, ZGLMqttManager.getInstance(getContextValue()).getMqttChatMsg(mMqttRoomContentDataBeanList, TAG));
                    } else if (TAG_CHAT_PUBLIC.equals(TAG)) {
                        ZGLMqttManager.getInstance(getContextValue()).send(5, ZGLMqttManager.getInstance(getContextValue()).getMqttChatMsg(mMqttRoomContentDataBeanList, TAG));
                    } else if (TAG_CHAT_PM.equals(TAG)) {
                        if (mOnInputViewSendClickListener != null) {
                            mOnInputViewSendClickListener.onSend(mMqttRoomContentDataBeanList);
                        }

                    }
                    // Hides the panel and keyboard 200 ms later through the edit text's message
                    // queue.
                    mEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hidePanelAndKeyboard();
                        }
                    }, 200);
                    EventBus2.post(new Result2(124));
                }
            } else {
                // For a send type that is neither CHAT nor QA, the field is cleared and nothing is
                // posted.
                if (mSendType == ZGLEnumInputType.QA) {
                    // 问答
                    EventBus2.post(new Result2(17, mMqttRoomContentDataBeanList));
                }
                isClear = true;
            }
        }

        if (isClear) {
            mEditText.setText("");
        }
        // When a cooldown is configured, it starts after any attempt that passed the network and
        // empty checks, whether or not the message went out.
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
            mIsCountDownRunning = true;
        }
    }

    /**
     * Any type other than QA and CHAT keeps the hint it already had.
     */
    public void setSendType(ZGLEnumInputType sendType) {
        mSendType = sendType;
        if (mSendType == ZGLEnumInputType.QA) {
            mEditText.setHint(R.string.zgl_input_qa_lint);
        } else if (mSendType == ZGLEnumInputType.CHAT) {
            mEditText.setHint(R.string.zgl_input_chat_hint);
        }
    }

    /**
     * 重置为默认样式
     */
    public void reset() {
        // Restores the default look and unblocks the emotion button; mIsPm and TAG stay as they
        // were.
        mIsSmallClass = false;
        mEditText.setBackgroundResource(R.drawable.zgl_bg_chat_input);

        mEditText.setHintTextColor(getResources().getColor(R.color.color_99999a));
        mEditText.setTextColor(getResources().getColor(R.color.color_333333));
        mViewLine.setVisibility(VISIBLE);
        mIvEmotion.setVisibility(VISIBLE);
        mIvEmotion.setImageResource(R.drawable.zgl_selector_input_emotion);
        setEmotionClickBlocked(false);

        mRlSend.setVisibility(VISIBLE);
    }

    /**
     * 是否是小班课
     */
    public void setSmallClass() {
        // Blocks the emotion button, so a click posts an event instead of opening the panel;
        // hidePanelAndKeyboard then uses the small-class icon.
        mIsSmallClass = true;
        mEditText.setBackgroundResource(R.drawable.zgl_bg_smallclass_chat_input);
        mEditText.setHintTextColor(getResources().getColor(R.color.color_99999a));
        mEditText.setTextColor(getResources().getColor(android.R.color.white));
        mViewLine.setVisibility(GONE);
        mIvEmotion.setImageResource(R.mipmap.zgl_ic_smallclass_emotion);
        setEmotionClickBlocked(true);
    }

    /**
     * 是否是私聊
     */
    public void setPm() {
        // Sends future chat messages to mOnInputViewSendClickListener through TAG_CHAT_PM, and
        // makes a blocked emotion click post code 118 instead of 75.
        mIsPm = true;
        setTAG(TAG_CHAT_PM);
        mEditText.setHintTextColor(getResources().getColor(R.color.color_99999a));
        mEditText.setTextColor(getResources().getColor(R.color.color_333333));
        mViewLine.setVisibility(VISIBLE);
        mIvEmotion.setImageResource(R.drawable.zgl_selector_input_emotion);
    }

    /**
     * 往前删除一个字符，比如，[face_00]_
     */
    public void delEditTextContent() {
        // Deletes backwards from the cursor: a whole emotion token when one ends there, otherwise
        // one character. With "ab[face_01.png[" and the cursor at 15, the last "[face_" is at 2
        // and the span from 2 to 15 ends with ".png[", so all 13 characters are removed.
        int index = mEditText.getSelectionStart();
        if (index > 0) {
            String input = mEditText.getText().toString();
            if (TextUtils.isEmpty(input)) {
                return;
            }
            String substring = input.substring(0, index);
            int i = substring.lastIndexOf("[face_");
            if (i != -1) {
                CharSequence del = substring.subSequence(i, index);
                if (del.toString().startsWith("[face_") && del.toString().endsWith(".png[")) {
                    mEditText.getEditableText().delete(i, index);
                    return;
                }
            }
            // substring.length() equals index, so this removes only the character before the
            // cursor.
            mEditText.getEditableText().delete(substring.length() - 1, index);
        }
    }


    /**
     * Hides the emotion button, the send button and the divider, and clears the bar background,
     * leaving only the restyled edit text.
     */
    public void setBCInputBar(boolean isWhiteGround) {
        mIvEmotion.setVisibility(GONE);
        mRlSend.setVisibility(GONE);
        mViewLine.setVisibility(GONE);
        setBackground(null);

        if (isWhiteGround) {
            // 白色背景
            mEditText.setBackgroundResource(R.drawable.zgl_bg_chat_input_white);
            mEditText.setHintTextColor(getResources().getColor(R.color.color_99999a));
            mEditText.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            // 黑色背景
            mEditText.setBackgroundResource(R.drawable.zgl_bg_chat_input_black);
            mEditText.setHintTextColor(getResources().getColor(android.R.color.white));
            mEditText.setTextColor(getResources().getColor(android.R.color.white));
        }

    }

    /**
     * Cancels the cooldown so it stops ticking, and drops the context so later calls that need it
     * return early.
     */
    public void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    /**
     * 切换到横屏，发言遮罩
     */
    public void setLand() {
        mEditText.setBackgroundResource(R.drawable.zgl_bg_smallclass_chat_input);
        mEditText.setHintTextColor(getResources().getColor(R.color.color_99999a));
        mEditText.setHint(R.string.zgl_input_hint_scland);
        mEditText.setTextColor(getResources().getColor(android.R.color.white));
        mEditText.setBackground(null);
        mIvEmotion.setImageResource(R.mipmap.zgl_ic_emotion_off);
        setEmotionClickBlocked(true);
        // Clears the field only when it is enabled, so a ban or cooldown notice in a disabled
        // field stays visible.
        if (mEditText.isEnabled()) {
            mEditText.setText(null);
        }
        setBackground(null);
        mViewLine.setVisibility(GONE);

        mRlSend.setVisibility(GONE);
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public void setOnInputViewSendClickListener(ZGLLiveChatPmFragment.OnInputViewSendClickListener mOnPmInputViewSendClickListener) {
        this.mOnInputViewSendClickListener = mOnPmInputViewSendClickListener;
    }

    /**
     * Zero or negative removes the cooldown and unlocks the input at once; a positive value only
     * builds the timer, which send starts.
     */
    public void setInterval(int interval) {
        if (interval <= 0) {
            mBanInterval = 0;
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mCountDownTimer = null;
            mIsCountDownRunning = false;
            mTvSend.setVisibility(GONE);
            mIvSend.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(mEditText.getText().toString().trim()) || !mEditText.getText().toString().trim().contains("禁言")) {
                setSendEnabled(!TextUtils.isEmpty(mEditText.getText().toString().trim()));
            }
            // setText("") below runs after this, so the watcher sees empty text and send ends
            // disabled until the user types.
            setSendEnabled(true);
            setEmotionEnabled(true);
            mEditText.setEnabled(true);
            mEditText.setText("");
            mEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            mBanInterval = interval;
            // Runs for interval seconds and ticks once a second; an interval of 5 counts down from
            // 5000 ms.
            mCountDownTimer = new CountDownTimer(1000 * interval, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mIvSend.setVisibility(GONE);
                    mTvSend.setVisibility(VISIBLE);
                    // Integer division truncates, so 4300 ms remaining shows "4s".
                    mTvSend.setText(String.valueOf(millisUntilFinished / 1000) + "s");
                    // Outside landscape full screen the field is locked with a countdown message.
                    // Once send has set mIsCountDownRunning, the setSendEnabled calls in this tick
                    // return without effect.
                    if (!mIsLandFull) {
                        mEditText.setGravity(Gravity.CENTER);
                        mEditText.setEnabled(false);
                        setSendEnabled(false);
                        setEmotionEnabled(false);
                        mEditText.setText(String.format("还有%ds可以发言", millisUntilFinished / 1000));
                    } else {
                        setSendEnabled(true);
                        setEmotionEnabled(true);
                        mEditText.setEnabled(true);
                        mEditText.setText("");
                        mEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    }
                }

                @Override
                public void onFinish() {
                    // Clears the flag first so that the setSendEnabled calls below take effect;
                    // the final setText("") then lets the watcher disable send until text is
                    // typed.
                    mIsCountDownRunning = false;
                    mTvSend.setVisibility(GONE);
                    mIvSend.setVisibility(VISIBLE);
                    setSendEnabled(!TextUtils.isEmpty(mEditText.getText().toString().trim()));
                    setSendEnabled(true);
                    setEmotionEnabled(true);
                    mEditText.setEnabled(true);
                    mEditText.setText("");
                    mEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            };
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_send) {
            // Drops rapid repeat taps so one message is not sent twice.
            if (AppUtils3.isFastDoubleClick()) {
                return;
            }
            send();
        } else if (id == R.id.iv_emotion) {
            // When blocked, the panel is not toggled; only an event is posted, code 118 in private
            // chat and 75 otherwise.
            if (mIsEmotionClickBlocked) {
                if (mIsPm) {
                    EventBus2.post(new Result2(118));
                } else {
                    EventBus2.post(new Result2(75));
                }
            } else {
                // Opening shows the panel and swaps in the keyboard icon; closing focuses the edit
                // text and passes it to PanelUtils.hidePanel.
                mIsPanelShowing = !mIsPanelShowing;
                if (mIsPanelShowing) {
                    // 如果显示表情框
                    mIvEmotion.setImageResource(R.mipmap.zgl_ic_input_keyboard);
                    EventBus2.post(new Result2(42));
                    EventBus2.post(new Result2(45, false));
                    mPanel.setVisibility(VISIBLE);
                    PanelUtils.showPanel(mPanel);
                } else {
                    // 如果隐藏图框
                    mEditText.requestFocus();
                    mIvEmotion.setImageResource(R.drawable.zgl_selector_input_emotion);
                    PanelUtils.hidePanel(mPanel, mEditText);
                }
            }
        }
    }

    /**
     * Returns true when it handled back by closing the panel and keyboard, that is when the panel
     * is open or the edit text has focus; false leaves back to the caller.
     */
    public boolean onBackPressed() {
        if (!mIsPanelShowing && !mEditText.hasFocus()) {
            return false;
        }
        mIsPanelShowing = false;
        hidePanelAndKeyboard();
        return true;
    }

    public void setOnEditTextFocusChangeListener(OnEditTextFocusChangeListener listener) {
        mOnEditTextFocusChangeListener = listener;

    }

    public EditText getEditText() {
        return mEditText;
    }

    public interface OnEditTextFocusChangeListener {

        void onChange(boolean focus);

    }

    public interface OnInputViewSendClickListener {
        void onSend(String str);
    }

    public ImageView getIvEmotion() {
        return mIvEmotion;
    }


    public ZGLInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
