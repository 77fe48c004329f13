/*
 * Shows the room's teacher card (avatar, name, description), a sign-in button, an evaluate button
 * and three social operation buttons inside a themed top bar. init inflates the layout into this
 * view, looks up the children and registers this view as the click listener for the five buttons.
 * Outside code changes the evaluate button through setEvaluateEnabled, and the button is turned
 * back on when mWeakHandler delivers a message to mOnReceiveMessageListener. The context is held
 * only weakly; after onDestroy clears it, setTeacherInfo does nothing and pending handler messages
 * are dropped.
 */
package com.pelvavex.live.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLOperationBean;
import com.pelvavex.live.bean.ZGLTeacherBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.HandlerUtils;
import unnamed.ImageLoader;
import unnamed.StringValidator;

public class ZGLExpandView extends LinearLayout implements View.OnClickListener {

    public ImageView mOpeIvClose;
    public TextView mOpeTvAction;
    public View mOpeView;
    public TextView mOpeTvTip;
    public TextView mOpeTvTitle;

    public String room_num;
    public TextView mTvEvaluate;

    public TextView mTvName;
    public TextView mTvContent;
    public TextView mTvOpQQ;
    public TextView mTvOpWechat;
    public TextView mTvOpWeibo;
    public TextView mTvSignIn;
    public ImageView mIvAvatar;
    public LinearLayout mLlTop;
    public ZGLBottomDialogView mOpeQQDialogView;
    public ZGLBottomDialogView mOpeWBDialogView;
    public ZGLBottomDialogView mOpeWechatDialogView;

    public boolean mHasTeacherBean;
    /**
     * Becomes true on the first setOpInfo call and is never reset in this class.
     */
    public boolean mHasOperationBean;
    public List<ZGLOperationBean> mOperationBean;
    public ZGLEvaluateDialog mEvaluateDialog;
    public WeakReference<Context> mWeakReference;
    public static final String TAG = ZGLExpandView.class.getSimpleName();
    // 收到消息后恢复评价按钮并播放提示动画
    public HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            mTvEvaluate.setEnabled(true);
            mTvEvaluate.setText("评价");
            // Also raises a shared static flag, so any other code reading
            // ZGLConstants.sEvaluatedEnabled sees evaluation as available.
            ZGLConstants.sEvaluatedEnabled = true;

            ObjectAnimator objectAnimator = ZGLUtils.tada(mTvEvaluate);
            // A repeat count of 4 plays the shake five times in total: the first run plus four
            // repeats.
            objectAnimator.setRepeatCount(4);
            objectAnimator.start();
        }
    };
    /**
     * Built in init around mOnReceiveMessageListener; onDestroy removes its queued messages so the
     * listener cannot touch the view after teardown.
     */
    public HandlerUtils.WeakHandler mWeakHandler;

    public ZGLExpandView(Context context) {
        super(context);
        init(context);
    }

    private Context getContextValue() {
        return this.mWeakReference.get();
    }

    public ZGLExpandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLExpandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLExpandView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Every later context lookup goes through this reference and has to cope with it being
        // cleared.
        mWeakReference = new WeakReference<>(context);
        mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);
        // Inflated with no parent and then added with explicit params, so it fills the width and
        // wraps its height whatever the layout root declares.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_expand, null);
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view, params);

        // These lookups come after addView because findViewById only searches this view's own
        // children.
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_t_name);
        mTvContent = findViewById(R.id.tv_t_content);
        mTvOpQQ = findViewById(R.id.tv_operation_qq);
        mTvOpWechat = findViewById(R.id.tv_operation_wechat);
        mTvOpWeibo = findViewById(R.id.tv_operation_weibo);
        mLlTop = findViewById(R.id.ll_top);
        mTvSignIn = findViewById(R.id.tv_signin);
        mTvEvaluate = findViewById(R.id.tv_evaluate);

        mTvSignIn.setOnClickListener(this);
        mTvEvaluate.setOnClickListener(this);
        mTvOpQQ.setOnClickListener(this);
        mTvOpWeibo.setOnClickListener(this);
        mTvOpWechat.setOnClickListener(this);
        mLlTop.setBackgroundColor(ZGLConstants.THEME.roomInfoBgColor);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public void setOpInfo(List<ZGLOperationBean> bean) {
        this.mHasOperationBean = true;
        this.mOperationBean = bean;
    }

    public void setTeacherInfo(ZGLTeacherBean bean) {
        // A cleared or nulled reference means onDestroy has run, so nothing is loaded.
        if (mWeakReference == null || mWeakReference.get() == null) {
            return;
        }
        ImageLoader.with(mWeakReference.get()).displayImage(mIvAvatar, bean.pic, null);
        if (!TextUtils.isEmpty(bean.nickname)) {
            mTvName.setText(bean.nickname);
        } else {
            // An empty or null nickname falls back to a placeholder label instead of leaving the
            // name blank.
            mTvName.setText("暂无老师");
        }
        // An empty description hides the text view, and a non-empty one shows it again, so the
        // view follows each new bean.
        if (StringValidator.isEmpty((Object) bean.desc)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(bean.desc);
        }
    }

    public void setLiveStartTime(String time) {
    }

    public void onDestroy() {
        if (mWeakReference != null) {
            // Clearing and nulling the reference makes isContextNull true and turns setTeacherInfo
            // into a no-op from now on.
            mWeakReference.clear();
            mWeakReference = null;
        }
        if (mWeakHandler != null) {
            // Passing null removes every pending callback and message.
            mWeakHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Lets callers disable the button with their own label; a later handler message re-enables it
     * and resets the label to 评价.
     */
    public void setEvaluateEnabled(boolean enabled, String text) {
        mTvEvaluate.setEnabled(enabled);
        mTvEvaluate.setText(text);
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    @Override
    public void onClick(View view) {
    }

    private boolean isContextNull() {
        if (mWeakReference == null || mWeakReference.get() == null) {
            return true;
        } else {
            return false;
        }
    }
}
