/*
 * Landscape overlay for a live or playback room. It inflates its layout, finds the video,
 * whiteboard, cover, chat, input bar, sale and announcement views, and routes their clicks to a
 * host OnPlayerLandViewClickListener or to EventBus2 posts. Result2 events arriving on the main
 * thread update the hands-up info, the volume chart, the countdown, the keyboard and teacher-only
 * chat. switchInputLayout moves the input view between the input bar and mRoot, and
 * hidePanelAndKeyboard moves it back. setTypeLive decides whether chat, the input bar and announce
 * clicks are active. The host context must be an AppCompatActivity, and onDestroy must be called
 * to unregister from EventBus2 and drop pending handler work.
 */
package com.pelvavex.live.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLHandsInfoBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLTurnBean;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment;
import com.pelvavex.live.biz.chat.ui.ZGLPlayBackChatFragment;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.util.ZGLSoftKeyBoardListener;
import com.pelvavex.live.util.ZGLUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.SurfaceViewRenderer;

import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.KeyboardUtils;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 * 播放控制横屏布局
 */
public class ZGLPlayerLandView extends FrameLayout {

    /**
     * Log tag, used by showPublicChat.
     */
    public static final String TAG = ZGLPlayerLandView.class.getSimpleName();

    // 显示的时间戳
    public static long VISIBLE_TIME;

    /**
     * Holds the context passed to init. Immerse calls and setVisibility cast it to Activity.
     * onDestroy clears it and sets it to null, and after that setVisibility and toggleCoverInfo
     * return early.
     */
    public WeakReference<Context> mWeakReference;

    /**
     * Message code checked by the handler listener below.
     */
    public static final int MSG_WHAT_IMMERSE = 0;
    /**
     * 5 * 1000 gives 5000 ms.
     */
    public static final long DELAY_IMMERSE = 5 * 1000;
    /**
     * Flipped by toggleCoverInfo; the info cover is shown while this is false.
     */
    public boolean mIsImmerse;
    /**
     * Must be declared before mWeakHandler, because field initializers run top to bottom and the
     * handler is built from this listener.
     */
    public final HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_IMMERSE: {
                    break;
                }
            }

        }
    };

    /**
     * Runs the delayed runnables posted by setVisibility, switchInputLayout and addWbView.
     * onDestroy drops all of them by passing a null token to removeCallbacksAndMessages.
     */
    public final HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    /**
     * 屏幕宽度
     */
    public int mScreenWidth;

    /**
     * ui
     */
    public ZGLVideoContainer mVideoContainer;
    /**
     * Returned to the host through getFlContainer.
     */
    public FrameLayout mFlContainer;
    public SurfaceViewRenderer mCallView;
    public ZGLPlayerCoverView mCallViewCover;
    /**
     * Parent that addWbView attaches the whiteboard view to, with full-size params.
     */
    public RelativeLayout mFlContainerWb;
    public ZGLPlayerCoverView mCoverView;
    /**
     * Shown or hidden by showHandsInfo; its texts are filled by setHandsInfo.
     */
    public LinearLayout mContainerHandsInfo;
    public TextView mTvHandsDesc;
    public TextView mTvHandsTime;
    public ImageView mIvHandsClose;
    public ImageView mIvDrag;
    public LinearLayout mContainerChat;
    /**
     * Stays null until setTypeLive receives SC_PLAYBACK. The null check there keeps the ViewStub
     * from being inflated a second time, since a stub can be inflated only once.
     */
    public RelativeLayout mScChatContainer;
    /**
     * Null until SC_PLAYBACK is set, so setIsChatLocal does nothing before then.
     */
    public ZGLPlayBackChatFragment mScChatFragment;
    public RelativeLayout mContainerAnnounce;
    public ZGLMarqueeView mTvAnnounceContent;
    public ImageView mIvAnnounceClose;
    public ViewStub mScChatContainerViewStub;
    public RelativeLayout mTabLayoutContainer;
    /**
     * Parent the floating input view is added to. Throughout the class,
     * "mFloatInputView.getParent() == mRoot" is the test for whether input is floating.
     */
    public RelativeLayout mRoot;
    /**
     * Hidden 100 ms after the input floats. It is shown again on restore, but only if mIsChatShow
     * is true.
     */
    public LinearLayout mContainerChatUI;
    public RelativeLayout mRootFloatBottom;
    public ZGLBCInputBar mInputBar;
    /**
     * Null until the first switchInputLayout(true, ...). It is taken from the input bar and moved
     * between the bar and mRoot.
     */
    public ZGLInputView mFloatInputView;
    /**
     * Slide-in panel. init places it at the screen width, off the right edge, and
     * show/hideBarMoreView animate it.
     */
    public LinearLayout mContainerBarMore;
    public ZGLBarMoreLandView mBarMoreLandView;
    public ZGLLiveChatFragment mLiveChatFragment;
    /**
     * Title view taken from the cover view in initCoverView; setRoomTitle and setSpeedRateDesc
     * write to it.
     */
    public ZGLWbTitleView mWbTitleRightView;

    /**
     * 是否公聊
     */
    public boolean mIsPublicOn;

    /**
     * 音量图
     */
    public ZGLVolumeChartView mVolumeChartView;

    /**
     * 横屏售卖区域
     */
    public RelativeLayout mContainerSaleLand;
    /**
     * Non-null only between exeSale(true, view) and exeSale(false, view). The cover's second
     * toggle listener moves it up or down.
     */
    public ZGLSaleAllView mSaleAllViewLand;

    /**
     * 直播类型
     */
    public ZGLEnumVideoType mLiveType = ZGLEnumVideoType.LIVE;

    /**
     * May be null; every call site checks it before calling.
     */
    public OnPlayerLandViewClickListener mOnPlayerLandViewClickListener;

    /**
     * Callbacks the host implements for clicks that need more than this view can do on its own.
     */
    public interface OnPlayerLandViewClickListener {
        void onMini();

        void onShowSpeedRateView();

        void onCart();

        void onQClick();

        void onSignInClick();

        /**
         * Fired by the hands close icon, which setHandsInfo shows only when bean.isSelf is true.
         */
        void onHandsOffClick();

        void onLotteryHistory();

        void onFeedback();

        /**
         * Called only while mLiveType is LIVE.
         */
        void openAnnounce();
    }

    /**
     * 聊天显示
     */
    public boolean mIsChatShow = true;

    /**
     * Every constructor calls init after super, so the child views exist as soon as construction
     * ends.
     */
    public ZGLPlayerLandView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLPlayerLandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLPlayerLandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument FrameLayout constructor exists from API 21, which is why this one is
     * marked RequiresApi.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLPlayerLandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @SuppressLint("WrongViewCast")
    private void init(Context context) {
        // Only a weak reference is kept, so this view does not hold the activity alive by itself.
        mWeakReference = new WeakReference<>(context);

        // Inflating with a null root drops the layout's own root params, so addView gives the
        // child FrameLayout default params: MATCH_PARENT by MATCH_PARENT.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_player_land, null);
        addView(view);

        // Lets onEventBus receive Result2 events. onDestroy does the matching unregister.
        EventBus2.register(this);

        // These lookups work only because the inflated view was added just above.
        mVideoContainer = findViewById(R.id.video_container);
        mCallView = findViewById(R.id.call_view);
        mCallViewCover = findViewById(R.id.call_view_cover);
        mFlContainer = findViewById(R.id.video_view_container);
        mFlContainerWb = findViewById(R.id.fl_container_wb);
        mCoverView = findViewById(R.id.cover_view);

        mContainerHandsInfo = findViewById(R.id.container_hands_info);
        mTvHandsDesc = findViewById(R.id.tv_hands_desc);
        mTvHandsTime = findViewById(R.id.tv_hands_time);
        mIvHandsClose = findViewById(R.id.iv_hands_close);
        mVolumeChartView = findViewById(R.id.volume_char_view_land);
        mContainerSaleLand = findViewById(R.id.container_sale_land);
        mIvDrag = findViewById(R.id.iv_drag);

        // Close icon for the hands-up info; it is visible only for the user's own connection.
        mIvHandsClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayerLandViewClickListener != null) {
                    mOnPlayerLandViewClickListener.onHandsOffClick();
                }
            }
        });

        // Must run after mCoverView has been found above.
        initCoverView();

        //公告
        mContainerAnnounce = findViewById(R.id.container_announce);
        mTvAnnounceContent = findViewById(R.id.tv_content_announce);
        mIvAnnounceClose = findViewById(R.id.iv_close_newannounce);
        // Hides the banner and also posts a Result2 with code 64, so other subscribers can react.
        mIvAnnounceClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAnnounceNewView();

                EventBus2.post(new Result2(64));
            }
        });
        // Tapping the banner opens the announcement only in LIVE mode; other modes ignore the tap.
        mContainerAnnounce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZGLEnumVideoType.LIVE == mLiveType) {
                    if (mOnPlayerLandViewClickListener != null) {
                        mOnPlayerLandViewClickListener.openAnnounce();
                    }
                }
            }
        });

        mRoot = findViewById(R.id.root_land);
        mContainerChat = findViewById(R.id.container_chat);
        mContainerChatUI = findViewById(R.id.container_chat_ui);
        mRootFloatBottom = findViewById(R.id.root_float_bottom);

        mScChatContainerViewStub = findViewById(R.id.viewstub_sc_chat);

        // Casts getContext() to AppCompatActivity, which throws ClassCastException for any other
        // context. The chat fragment must already be present in the layout with this id.
        mLiveChatFragment = (ZGLLiveChatFragment) ((AppCompatActivity) getContext()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_chat_land);
        mLiveChatFragment.setLand();

        ((LinearLayoutManager) mLiveChatFragment.getRecyclerView().getLayoutManager()).setStackFromEnd(false);

        mInputBar = findViewById(R.id.input_bar);
        mInputBar.setOrientation(false);
        // Bar callbacks either forward to the host listener or act on this view directly.
        mInputBar.setListener(new ZGLBCInputBar.OnBCInputBarClickListener() {
            @Override
            public void onInputViewClick(int pos) {
                // The position is ignored. Passing 1 makes switchInputLayout request focus on the
                // edit text before it shows the keyboard.
                switchInputLayout(true, 1);
            }

            @Override
            public void onHands() {

            }

            @Override
            public void onCart() {
                if (mOnPlayerLandViewClickListener != null) {
                    mOnPlayerLandViewClickListener.onCart();
                }
            }

            @Override
            public void onLikeClick() {
                mCoverView.setHideInfoCoverDelayed(false);
            }

            @Override
            public void onQ() {
                if (mOnPlayerLandViewClickListener != null) {
                    mOnPlayerLandViewClickListener.onQClick();
                }
            }

            @Override
            public void onSignIn() {
                if (mOnPlayerLandViewClickListener != null) {
                    mOnPlayerLandViewClickListener.onSignInClick();
                }
            }

            @Override
            public void onShowMore() {
                // Slides the more panel in from the right.
                showBarMoreView();
            }
        });

        // 占据一部分空间，用于点击返回
        view.findViewById(R.id.view_empty_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBarMoreView();
            }
        });
        mContainerBarMore = view.findViewById(R.id.container_bar_more);
        mBarMoreLandView = view.findViewById(R.id.view_bar_more);

        // 初始时放在屏幕右侧外
        mContainerBarMore.setX(AppUtils3.getScreenWidth(getContext()));

        // Callbacks from the more panel's switches.
        mBarMoreLandView.setListener(new ZGLBarMoreLandView.OnSwitchClickListener() {
            @Override
            public void onSwitch(boolean isOpen) {

            }

            @Override
            public void onSwitchChat(boolean isOpen) {
                // When isOpen is true, chat is hidden with INVISIBLE, which keeps its layout
                // space, and mIsChatShow is cleared so showFloatBottom and switchInputLayout do
                // not show it again.
                mIsChatShow = !isOpen;
                mContainerChat.setVisibility(isOpen ? INVISIBLE : VISIBLE);
            }

            @Override
            public void onSwitchTeacherOnly(boolean isOpen) {
                // onEventBus below handles code 131 by passing this flag to the live chat
                // fragment.
                EventBus2.post(new Result2(131, isOpen));
            }

            @Override
            public void onLotteryHistory() {
                if (mOnPlayerLandViewClickListener != null) {
                    mOnPlayerLandViewClickListener.onLotteryHistory();
                }
            }

            @Override
            public void onFeedback() {
                if (mOnPlayerLandViewClickListener != null) {
                    mOnPlayerLandViewClickListener.onFeedback();
                }
            }
        });
    }

    /**
     * Slides the panel back to x = screen width and sets it GONE only when the animation ends, so
     * the slide stays visible while it runs.
     */
    private void hideBarMoreView() {
        mContainerBarMore.animate().translationX(AppUtils3.getScreenWidth(getContext()))
                .setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mContainerBarMore.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();

    }

    /**
     * Sets VISIBLE as the animation starts, so the panel is drawn while it slides to translation 0
     * over 300 ms.
     */
    public void showBarMoreView() {
        mContainerBarMore.animate().translationX(0)
                .setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mContainerBarMore.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    /**
     * Wires the two cover toggle listeners and adjusts the progress bar padding. It needs
     * mCoverView to be set.
     */
    private void initCoverView() {
        mCoverView.hideMini();

        mWbTitleRightView = mCoverView.getTitleView();

        // The first listener re-immerses only while this view is visible and input is not
        // floating, because floating input uses immerseWithKeyboard instead. It then collapses any
        // floating input.
        mCoverView.setOnToggleInfoCoverListener(new ZGLPlayerCoverView.OnToggleInfoCoverListener() {
            @Override
            public void onToggle(boolean isShow) {
                if (getVisibility() == VISIBLE) {
                    if (mFloatInputView == null || mFloatInputView.getParent() != mRoot) {
                        ZGLUtils.immerse((Activity) mWeakReference.get());
                    }
                }
                hidePanelAndKeyboard();
            }
        });
        // In LIVE mode the second listener shows or hides chat and the input bar together with the
        // cover. In any mode it then moves the sale view.
        mCoverView.setOnToggleInfoCoverListener2(new ZGLPlayerCoverView.OnToggleInfoCoverListener() {
            @Override
            public void onToggle(boolean isShow) {
                // 横屏直播间控制显示隐藏
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    showFloatBottom(isShow);
                }

                // 这里是调整购买讲解横布局位置
                if (getVisibility() == View.VISIBLE) {
                    if (mSaleAllViewLand != null) {
                        try {
                            // Ends the handler early when the view has no context.
                            if (getContext() == null) {
                                return;
                            }
                            // Removing the bottom rule while the cover is shown lets the sale view
                            // follow its other rules. Adding the rule pins it to the bottom when
                            // the cover hides. The params are edited in place and then set again.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSaleAllViewLand.getLayoutParams();
                            if (isShow) {
                                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            } else {
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            }
                            mSaleAllViewLand.setLayoutParams(layoutParams);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
        // setPadding takes raw pixels, so the bottom padding becomes exactly 25 px while the other
        // sides keep their values.
        LinearLayout containerProgress = mCoverView.getContainerProgress();
        containerProgress.setPadding(containerProgress.getPaddingLeft(), containerProgress.getPaddingTop(),
                containerProgress.getPaddingRight(), 25);
    }

    /**
     * Runs on the main thread. The data is cast according to the code, so a payload of the wrong
     * type throws ClassCastException. Codes not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        String objStr = String.valueOf(result.getData());
        int code = result.getCode();

        switch (code) {
            case 59: {
                ZGLHandsInfoBean bean = (ZGLHandsInfoBean) result.getData();

                setHandsInfo(bean);
                break;
            }
            case 60: {
                // Unboxes the payload as Integer, so the data must be a non-null Integer.
                int volume = (int) result.getData();

                mVolumeChartView.addVolumeData(volume);
                break;
            }
            case 62: {
                mInputBar.mHandsActionView.startCountDown();
                break;
            }
            case 124: {
                // Collapses the floating input and hides the keyboard if the input was put back.
                hidePanelAndKeyboard();
                break;
            }
            case 131: {
                mLiveChatFragment.setTeacherOnly((boolean) result.getData());
                break;
            }
        }
    }

    /**
     * For example, who = "A" sets the text "A 已连麦". The close icon is VISIBLE only when isSelf is
     * true and GONE otherwise.
     */
    private void setHandsInfo(ZGLHandsInfoBean bean) {
        mTvHandsDesc.setText(bean.who + " 已连麦");
        mTvHandsTime.setText(bean.curTime);
        mIvHandsClose.setVisibility(bean.isSelf ? VISIBLE : GONE);
    }

    /**
     * Shows chat (only if mIsChatShow) and the input bar, or hides both.
     */
    private void showFloatBottom(boolean isShow) {
        if (isShow) {
            if (mIsChatShow) {
                mContainerChat.setVisibility(View.VISIBLE);
            }
            mInputBar.setVisibleCustom(true);
        } else {
            // While input floats on mRoot, the hide request is ignored, so chat and the bar stay
            // up during typing.
            if (mFloatInputView != null) {
                if (mFloatInputView.getParent() == mRoot) {
                    return;
                }
            }
            mContainerChat.setVisibility(View.INVISIBLE);
            mInputBar.setVisibleCustom(false);
        }
    }

    /**
     * super.setVisibility always runs first. The extra work is skipped once onDestroy has nulled
     * the reference or when the activity is gone.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (mWeakReference == null) {
            return;
        }
        if (mWeakReference.get() == null) {
            return;
        }
        // Assumes the referenced context is an Activity.
        final View decorView = ((Activity) mWeakReference.get()).getWindow().getDecorView();

        if (visibility == View.VISIBLE) {
            // Static timestamp of when the view was last shown; it is reset to 0 on hide.
            VISIBLE_TIME = System.currentTimeMillis();
            //交互状态栏切换
            mCoverView.showInfoCover(true);
            //底部bar显示
            mRootFloatBottom.setVisibility(View.VISIBLE);

            hidePanelAndKeyboard();

            // After 200 ms the view re-immerses and reads the real display width, which includes
            // system bar areas, into mScreenWidth. onDestroy removes this runnable before the
            // reference is nulled.
            mWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZGLUtils.immerse((Activity) mWeakReference.get());
                    // 更新mScreenWidth
                    DisplayMetrics metrics = new DisplayMetrics();
                    Objects.requireNonNull((WindowManager) getContext()
                            .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
                    mScreenWidth = metrics.widthPixels;
                }
            }, 200);
        } else {
            VISIBLE_TIME = 0;

            // Restores normal system bars when the landscape view is hidden.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        // Runs for both show and hide. The like switch receives the negation of
        // sSwitchLikeFromOthers, and the like count is refreshed.
        mBarMoreLandView.setSwitchButton(!ZGLConstants.sSwitchLikeFromOthers, ZGLConstants.sSwitchChatTOnly);
        mInputBar.mLikeActionView.refreshCount();
    }

    /**
     * mIsImmerse starts false, so the first call sets it to true and hides the info cover; the
     * next call shows the cover again.
     */
    private void toggleCoverInfo() {
        if (mWeakReference == null) {
            return;
        }
        if (mWeakReference.get() == null) {
            return;
        }
        mIsImmerse = !mIsImmerse;
        // 触发显示
        if (mCoverView != null) {
            mCoverView.showInfoCover(!mIsImmerse);
        }
    }

    public FrameLayout getFlContainer() {
        return mFlContainer;
    }

    public ZGLPlayerCoverView getCoverView() {
        return mCoverView;
    }

    public SurfaceViewRenderer getCallView() {
        return mCallView;
    }

    public ZGLPlayerCoverView getCallViewCover() {
        return mCallViewCover;
    }

    public RelativeLayout getFlContainerWb() {
        return mFlContainerWb;
    }

    public ZGLVideoContainer getVideoContainer() {
        return mVideoContainer;
    }

    public ZGLWbTitleView getWbTitleRightView() {
        return mWbTitleRightView;
    }

    public ZGLBarMoreLandView getZGLBarMoreLandView() {
        return mBarMoreLandView;
    }

    /**
     * 是否隐藏了软键盘
     */
    public boolean hidePanelAndKeyboard() {
        if (mLiveType == ZGLEnumVideoType.LIVE && switchInputLayout(false, 0)) {
            KeyboardUtils.hideKeyboard(ZGLUtils.getActivity(getContext()));
            return true;
        } else {
            return false;
        }
    }

    /**
     * 切换成聚焦或非聚焦
     * true -》 聚焦状态
     *
     * @param isFloat true-处于浮动状态 false-处于底部状态
     * @return true-输入框已从浮动状态还原到底部
     */
    public boolean switchInputLayout(boolean isFloat, int shoutKeybrod) {
        mInputBar.mLikeActionView.setVisibility(isFloat ? INVISIBLE : VISIBLE);
        if (isFloat) {
            mFloatInputView = mInputBar.getInputView(0, mIsPublicOn);
            // Already floating: returns early so the view is not added to mRoot twice.
            if (mFloatInputView.getParent() == mRoot) {
                return false;
            }
            // A view can have only one parent, so it is detached from the bar before it is moved.
            if (mFloatInputView.getParent() != null) {
                // 清除上级
                ((ViewGroup) mFloatInputView.getParent()).removeView(mFloatInputView);
            }
            ZGLUtils.immerseWithKeyboard(ZGLUtils.getActivity(getContext()).getWindow().getDecorView());
            // Full width and wrap height, pinned to the bottom of mRoot.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mFloatInputView.setLayoutParams(layoutParams);
            mFloatInputView.setBackgroundColor(getResources().getColor(android.R.color.white));
            // 清除之前的内容
            mFloatInputView.reset();
            mRoot.addView(mFloatInputView);

            // 1 requests focus first; any other value only shows the keyboard.
            if (shoutKeybrod == 1) {
                mFloatInputView.getEditText().requestFocus();
                KeyboardUtils.showKeyboard(getContext(), mFloatInputView.getEditText());
            } else {
                KeyboardUtils.showKeyboard(getContext(), mFloatInputView.getEditText());
            }

            // In LIVE mode, collapses input when the keyboard hides and the floating view's Y is
            // below two thirds of the screen height. With a height of 1080 the limit is 1080 * 2 /
            // 3 = 720, so Y = 800 collapses it.
            if (ZGLEnumVideoType.LIVE == mLiveType) {
                ZGLSoftKeyBoardListener.setListener(ZGLUtils.getActivity(getContext()), new ZGLSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {

                    }

                    @Override
                    public void keyBoardHide(int height) {
                        if ((((int) mFloatInputView.getY()) > AppUtils3.getScreenHeight(getContext()) * 2 / 3)) {
                            hidePanelAndKeyboard();
                        }
                    }
                });
            }

            // Hides the chat UI and the info cover 100 ms later, once the input is in place.
            mWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mContainerChatUI.setVisibility(GONE);
                    // 关闭覆盖
                    mCoverView.showInfoCover(false);
                }
            }, 100);

            return false;
        } else {
            boolean restored = false;
            // Acts only if the view is really floating on mRoot; otherwise restored stays false.
            if (mFloatInputView != null && mFloatInputView.getParent() == mRoot) {
                ZGLUtils.immerse((Activity) mWeakReference.get());
                mRoot.removeView(mFloatInputView);
                mFloatInputView.setBCInputBar(false);
                // The view is re-added only while the bar holds fewer than 3 children. With 3 or
                // more it is removed from mRoot but not reattached, and the result is false.
                if (mInputBar.mContainerInputView.getChildCount() < 3) {
                    mInputBar.addInputView(mFloatInputView);
                    restored = true;
                }
            }
            if (mIsChatShow) {
                mContainerChatUI.setVisibility(VISIBLE);
            }
            return restored;
        }
    }

    /**
     * 刷新输入框类型
     *
     * @param type 输入框类型
     */
    public void refreshInputView(int type) {
        hidePanelAndKeyboard();

        mInputBar.refreshInputViewState(type, 0, mIsPublicOn);
    }

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    public boolean isMiniQVisible() {
        return mInputBar.mItemQ.getVisibility() == VISIBLE;
    }

    public void showHandsInfo(boolean isShow) {
        mContainerHandsInfo.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * The stored flag is read when input floats (getInputView) and in refreshInputView.
     */
    public void showPublicChat(boolean isPublic, ZGLTurnBean.TurnPushDataBean data) {
        ZGLLogUtils.eas(TAG, "showPublicChat " + isPublic);

        mIsPublicOn = isPublic;
    }

    public void showMiniQ(boolean isShow) {
        mInputBar.mItemQ.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void showMiniHands(boolean isShow) {
        mInputBar.mHandsActionView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Does nothing until setTypeLive(SC_PLAYBACK) has found the fragment.
     */
    public void setIsChatLocal(boolean isLocal, String localDBPath) {
        if (mScChatFragment != null) {
            mScChatFragment.setChatDBPath(isLocal, localDBPath);
        }
    }

    public ZGLPlayBackChatFragment getmScChatFragment() {
        return mScChatFragment;
    }

    /**
     * SC_PLAYBACK sets up the chat panel's size and position. LIVE enables chat and the input bar.
     * Any other type hides both.
     */
    public void setTypeLive(ZGLEnumVideoType liveType) {
        this.mLiveType = liveType;

        if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            // Inflates the stub the first time only; later calls reuse the container.
            if (mScChatContainer == null) {
                mScChatContainer = mScChatContainerViewStub.inflate().findViewById(R.id.container_sc_chat);
            }
            mScChatContainer.setVisibility(View.VISIBLE);

            mScChatFragment = (ZGLPlayBackChatFragment) ((AppCompatActivity) getContext()).getSupportFragmentManager()
                    .findFragmentById(R.id.sc_chat_view);
            mScChatFragment.setPaddingTopNo();

            // 计算聊天区域位置
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);

            int screenWidth = AppUtils3.getScreenWidth(getContext());
            int screenHeight = dm.heightPixels;

            // Sizes scale from a width of 720. With screenWidth 720 the scale is 1.0, giving width
            // 256, height 528 and topMargin 192. With screenHeight 1480 the rightMargin is (1480 -
            // 1280) / 2 = 100.
            float scale = screenWidth * 1f / 720;
            int width = (int) (256 * scale);
            int height = (int) (528 * scale);
            int topMargin = (int) (192 * scale);
            int rightMargin = (int) ((screenHeight - 1280 * scale) / 2);

            try {
                // The existing params object is edited in place.
                RelativeLayout.LayoutParams scChatLayoutParams = (RelativeLayout.LayoutParams) mScChatContainer
                        .getLayoutParams();
                scChatLayoutParams.rightMargin = rightMargin;
                scChatLayoutParams.topMargin = topMargin;
                scChatLayoutParams.width = width;
                scChatLayoutParams.height = height;
            } catch (Exception e) {

            }
        }

        if (mLiveType == ZGLEnumVideoType.LIVE) {
            mContainerChat.setVisibility(View.VISIBLE);
            mInputBar.setVisibility(View.VISIBLE);
        } else {
            // Clearing mIsChatShow keeps showFloatBottom and switchInputLayout from showing chat
            // later in non-live modes.
            mIsChatShow = false;
            mContainerChat.setVisibility(View.GONE);
            mInputBar.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces any previous listener; null turns the callbacks off.
     */
    public void setOnPlayerLandViewClickListener(OnPlayerLandViewClickListener onPlayerLandViewClickListener) {
        mOnPlayerLandViewClickListener = onPlayerLandViewClickListener;
    }

    public void setRoomWatchNum(int totalWatchNum) {
    }

    /**
     * 设置标题
     */
    public void setRoomTitle(String title) {
        mWbTitleRightView.setRoomName(title);
    }

    /**
     * Unregisters first so no more events reach views that are being torn down. After the
     * reference is nulled, setVisibility returns early, and any pending delayed runnables are
     * removed.
     */
    public void onDestroy() {
        EventBus2.unregister(this);

        if (mCoverView != null) {
            mCoverView.onDestroy();
        }

        if (mVolumeChartView != null) {
            mVolumeChartView.stop();
        }

        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }

        if (mWeakHandler != null) {
            mWeakHandler.removeCallbacksAndMessages(null);
        }

        if (mInputBar != null) {
            mInputBar.onDestroy();
        }
    }

    /**
     * Adds the view after 300 ms, and only if this view is not GONE at that moment; INVISIBLE
     * still gets the view. The view is detached from any earlier parent first, and exceptions are
     * printed.
     */
    public void addWbView(final View view) {
        if (view == null) {
            return;
        }

        // 延迟添加白板
        mWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getVisibility() == GONE) {
                    return;
                }
                try {
                    if (view.getParent() != null) {
                        // 清除上级
                        ((ViewGroup) view.getParent()).removeView(view);
                    }

                    mFlContainerWb.addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
    }

    /**
     * On show it remembers the view, detaches it, and inserts it at index 0 of the sale container,
     * aligned to the end, so children added later draw above it. On hide it forgets and detaches
     * the view. A null view or a missing container ends the call early.
     */
    public void exeSale(boolean isShow, ZGLSaleAllView view) {
        if (view == null) {
            return;
        }
        if (mContainerSaleLand == null) {
            return;
        }
        if (isShow) {
            mSaleAllViewLand = view;
            if (view.getParent() != null) {
                // 清除上级
                ((ViewGroup) view.getParent()).removeView(view);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            view.setLayoutParams(layoutParams);
            mContainerSaleLand.addView(view, 0);
        } else {
            mSaleAllViewLand = null;
            if (view.getParent() != null) {
                // 清除上级
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    /**
     * Detaches the view from whatever parent it has, whether or not that parent is mFlContainerWb.
     */
    public void removeWbView(final View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            // 清除上级
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Forwards to the title view from the cover.
     */
    public void setSpeedRateDesc(String desc) {
        mWbTitleRightView.setSpeedRateDesc(desc);
    }

    /**
     * Only hides the banner; the close icon's click handler also posts an event.
     */
    public void dismissAnnounceNewView() {
        mContainerAnnounce.setVisibility(GONE);
    }

    /**
     * 切换视频小窗或全屏
     *
     * @param isSmall true-小窗 false-全屏
     */
    public void toggleRoomMode(boolean isSmall) {
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoContainer.getLayoutParams();
            if (isSmall) {
                layoutParams.width = AppUtils3.dp2px(getContext(), 190f);
                layoutParams.height = AppUtils3.dp2px(getContext(), 107f);
                layoutParams.bottomMargin = AppUtils3.dp2px(mWeakReference.get(), 5f);
                layoutParams.rightMargin = AppUtils3.dp2px(mWeakReference.get(), 5f);
                mIvDrag.setVisibility(VISIBLE);
            } else {
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = LayoutParams.MATCH_PARENT;
                layoutParams.bottomMargin = 0;
                layoutParams.rightMargin = 0;
                mIvDrag.setVisibility(GONE);
            }
            mVideoContainer.setLayoutParams(layoutParams);
            mVideoContainer.resetXY();
        } catch (Exception e) {

        }
    }

    /**
     * A null or empty list returns early and leaves the banner as it was. Otherwise it shows the
     * banner with the message text drawn in white.
     */
    public void setAnnounceContent(List<ZGLMqttContentDataBean> list) {
        if (StringValidator.isEmpty(list)) {
            return;
        }
        mContainerAnnounce.setVisibility(VISIBLE);
        mTvAnnounceContent.setText(ZGLMqttMsgProcessor.getInstance(getContext())
                .contentColor(getResources().getColor(android.R.color.white))
                .content(list)
                .mqttType(ZGLEnumMqttType.NEWAnnounce)
                .build());

        //控制超链接
        // 设置匹配Url正则表达式
        Pattern pattern = Pattern.compile(ZGLConstants.URL_REGEX);
        Linkify.addLinks(mTvAnnounceContent, pattern, "", null, new Linkify.TransformFilter() {
            @Override
            public String transformUrl(Matcher match, String url) {
                if (!url.startsWith("http://") &&
                        !url.startsWith("https://") &&
                        !url.startsWith("ftp://")) {
                    url = "http://" + url;
                }
                return url;
            }
        });
    }


}
