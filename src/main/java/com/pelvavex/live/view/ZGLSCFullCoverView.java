/*
 * Overlays a small-class video player with a title bar, a bottom bar and three panels switched
 * against each other: error, loading, and a full-screen container that hosts a view moved in from
 * elsewhere. The title and bottom bars slide out after a five-second delay driven by a delayed
 * handler message. Any click, or showing either bar, cancels pending messages and restarts that
 * delay, and onDestroy cancels it. The show methods set panel visibility together with the flags
 * mIsFullShowNow, mIsFullErrorNow and mIsShowRight, and setting the view to GONE resets those
 * flags. User actions reach the caller only through OnSmallClassCoverClickListener.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.quanoto.titleview.TitleView;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUtils;

import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.Result2;

/**
 * 小班课播放器云状态
 */
public class ZGLSCFullCoverView extends RelativeLayout implements View.OnClickListener {
    public static final String TAG = ZGLSCFullCoverView.class.getSimpleName();

    /**
     * Auto-hide delay in milliseconds: 500 * 10 = 5000, that is, five seconds.
     */
    public static final int DELAY = 500 * 10;
    public static final int MSG_WHAT_HIDE = 0;

    /********************* 以下自定义 ********************************/
    public interface OnSmallClassCoverClickListener {
        void onReload();

        void onResume();

        void onEvaluate();

        // 退出全屏
        void onDisfull();

        /**
         * Receives the new visibility of the title and bottom bars after a tap on the error or
         * full-screen panel toggles them.
         */
        void onToggleTitleCover(boolean titleShowing);
    }

    /********************* 以下全屏 ********************************/
    public RelativeLayout mContainerFullCover;
    public RelativeLayout mContainerAdd;

    public ImageView mIvDisfull;
    public LinearLayout mContainerBottom;

    /********************* 以下公共 ********************************/
    public LinearLayout mContainerErrorCover;
    public RelativeLayout mContainerLoadingCover;
    public ImageView mIvLoading;
    public TextView mTvLoading;
    public TextView mTvErrorDesc;

    /**
     * error为resume和reload
     */
    public TextView mTvErrorPlay;

    public ZGLSCInputView mInputViewFull;

    public OnSmallClassCoverClickListener mClickListener;
    public TextView mTvRoomName;

    /********************* 播放器全屏 ********************************/
    /**
     * 当前点击的item的view,用于预加载全屏播放器布局
     */
    public View mIntentCallView;
    /**
     * 小班课播放器的顶部布局
     */
    public TitleView mTitleView;
    /**
     * 当前是否是全屏状态
     */
    public boolean mIsFullShowNow;
    /**
     * 当前是否是全屏时出现错误
     */
    public boolean mIsFullErrorNow;
    /**
     * Starts true because both bars are on screen after inflation; init schedules the first hide,
     * and that hide sets this to false.
     */
    public boolean mIsInfoShowing = true;
    /**
     * Set false when an error is shown and true when the view is set to GONE.
     */
    public boolean mIsShowRight;


    /********************* 消息处理 ********************************/
    public final HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            // This is the only message the view sends; hiding both bars also sets mIsInfoShowing
            // to false.
            if (msg.what == MSG_WHAT_HIDE) {
                showTitleCover(false);
                showBottomCover(false);
            }
        }
    };
    /**
     * The listener field must be initialized before this line. Field initializers run top to
     * bottom after super() and before init(), so the handler is ready when init schedules the
     * first hide.
     */
    public final HandlerUtils.WeakHandler mHandlerHolder = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);


    public ZGLSCFullCoverView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLSCFullCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSCFullCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSCFullCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and added with match-parent params, so the children can be
        // found through this view's own findViewById.
        View inflate = inflater.inflate(R.layout.zgl_view_smallclass_full_cover, null);
        addView(inflate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mContainerErrorCover = (LinearLayout) findViewById(R.id.container_error);
        mContainerLoadingCover = (RelativeLayout) findViewById(R.id.container_loading);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mTvLoading = (TextView) findViewById(R.id.tv_loading_desc);
        mContainerFullCover = (RelativeLayout) findViewById(R.id.container_full);
        mContainerAdd = (RelativeLayout) findViewById(R.id.container_add);
        mTvErrorDesc = (TextView) findViewById(R.id.tv_error_desc);
        mTvErrorPlay = (TextView) findViewById(R.id.tv_error_play);
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mInputViewFull = (ZGLSCInputView) findViewById(R.id.input_view_full);
        mIvDisfull = (ImageView) findViewById(R.id.iv_disfull);
        mContainerBottom = (LinearLayout) findViewById(R.id.container_bottom);

        // All four clickable areas route to onClick, which restarts the hide delay before
        // dispatching by id.
        mTvErrorPlay.setOnClickListener(this);
        mContainerErrorCover.setOnClickListener(this);
        mContainerFullCover.setOnClickListener(this);
        mIvDisfull.setOnClickListener(this);

        //开启消息任务
        mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);

        // 添加小班课播放器左上方的view
        View titleViewRoot = LayoutInflater.from(getContext()).inflate(R.layout.zgl_view_smallclass_title, null);
        // The room name lives in a custom title layout handed to the TitleView; setTitleViewName
        // writes into it later.
        mTvRoomName = titleViewRoot.findViewById(R.id.tv_title);
        mTitleView.setTitleView(titleViewRoot);
        mTitleView.setRightTextColor(getResources().getColor(android.R.color.white));
        mTitleView.setRightTextSize(16);
        // The right-hand "评价" text calls onEvaluate; the error and full-screen paths remove it
        // with hideRight.
        mTitleView.setRightText("评价", new TitleView.OnRightClickListener() {
            @Override
            public void onClick() {
                if (mClickListener != null) {
                    mClickListener.onEvaluate();
                }
            }
        });
    }

    public ZGLSCInputView getInputViewFull() {
        return mInputViewFull;
    }

    public View getIntentCallView() {
        return mIntentCallView;
    }

    public TitleView getTitleView() {
        return mTitleView;
    }

    /**
     * 是否是全屏下的错误界面
     */
    public boolean isFullErrorNow() {
        return mIsFullErrorNow;
    }

    public boolean isFullShowNow() {
        return mIsFullShowNow;
    }

    public boolean isShowRight() {
        return mIsShowRight;
    }

    @Override
    public void onClick(View v) {
        // Every click posts an event with code 41 and pushes the auto-hide a full five seconds
        // further out, so the bars stay up while the user interacts.
        EventBus2.post(new Result2(41));
        mHandlerHolder.removeCallbacksAndMessages(null);
        mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
        int id = v.getId();
        if (id == R.id.tv_error_play) {
            // Without a network connection, the retry is dropped after a toast and the listener is
            // not called.
            if (!AppUtils3.isNetworkAvailable(getContext())) {
                AppUtils3.showToast(getContext(), R.string.net_off);
                return;
            }

            if (mClickListener != null) {
                // The tag holds a string resource id set by showErrorCover, or nothing before any
                // error was shown. Reload covers NET and PULL, resume covers MOBILE, and any other
                // id or a missing tag also falls back to reload.
                Object tag = mTvErrorPlay.getTag();
                // getTag returns Object; the instanceof check turns a missing or non-Integer tag
                // into 0 instead of throwing, and 0 matches neither resource id.
                int code = tag instanceof Integer ? (Integer) tag : 0;
                if (code == R.string.zgl_player_cover_reload) {
                    mClickListener.onReload();
                } else if (code == R.string.zgl_player_cover_resume) {
                    mClickListener.onResume();
                } else {
                    mClickListener.onReload();
                }
            }
        } else if (id == R.id.container_error || id == R.id.container_full) {
            // 全屏时点击界面显示或者隐藏view
            toggleTitleCover();
        } else if (id == R.id.iv_disfull) {
            if (mClickListener != null) {
                mClickListener.onDisfull();
            }
        }
    }

    /**
     * Cancels the pending hide and anything else posted to the handler; a later click or bar show
     * would schedule a new one.
     */
    public void onDestroy() {
        if (mHandlerHolder != null) {
            mHandlerHolder.removeCallbacksAndMessages(null);
        }
    }

    public void setOnCoverClickListener(OnSmallClassCoverClickListener listener) {
        mClickListener = listener;
    }

    public void setTitleViewName(String titleViewName) {
        mTvRoomName.setText(titleViewName);
    }

    /**
     * 隐藏时退出全屏状态，标题栏显示返回按钮。
     */
    @Override
    public void setVisibility(int visibility) {
        // super runs first, so the real visibility always changes; VISIBLE and INVISIBLE leave the
        // full-screen and error flags as they were.
        super.setVisibility(visibility);
        if (visibility == View.GONE) {
            mIsFullShowNow = false;
            mIsFullErrorNow = false;
            mIsShowRight = true;
            // Restores the back arrow; mIsShowRight becomes true, but the right text removed by
            // hideRight is not put back here.
            mTitleView.setBackVisible(true);
        }
    }

    /**
     * 显示或隐藏底部栏的动画
     */
    public void showBottomCover(boolean show) {
        // Shares mIsInfoShowing with showTitleCover; toggleTitleCover sets both bars from the same
        // value.
        mIsInfoShowing = show;

        if (show) {
            // Showing restarts the five-second countdown, so the bar stays at least that long.
            mHandlerHolder.removeCallbacksAndMessages(null);
            mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);

            // Showing the bar also reveals the error panel and hides the loading panel.
            mContainerErrorCover.setVisibility(View.VISIBLE);
            mContainerLoadingCover.setVisibility(View.GONE);
            mContainerBottom.animate()
                    .translationY(0)
                    .setDuration(300)
                    .start();
        } else {
            mContainerBottom.animate()
                    .translationY(mContainerBottom.getHeight())
                    .setDuration(300)
                    .start();
        }
    }

    /**
     * 显示视频错误和全屏错误界面
     */
    public void showErrorCover(boolean show, ZGLEnumCoverError code) {
        if (show) {
            mIsShowRight = false;
            mIsFullErrorNow = true;
            // The error state removes the evaluate text and hides both bars, so only the error
            // panel remains.
            mTitleView.hideRight();

            showTitleCover(false);
            showBottomCover(false);

            mContainerErrorCover.setVisibility(View.VISIBLE);
            mContainerLoadingCover.setVisibility(View.GONE);
            mContainerFullCover.setVisibility(View.GONE);
            switch (code) {
                case NET:
                    // Each known error case ends the current call through the shared call manager
                    // before updating the text.
                    ZGLSmallClassCallManager.getInstance(getContext()).callOver();
                    mTvErrorDesc.setText(R.string.zgl_player_error_pull);
                    mTvErrorPlay.setText(R.string.zgl_player_cover_reload);

                    // The tag mirrors the button label so that onClick can choose between reload
                    // and resume.
                    mTvErrorPlay.setTag(R.string.zgl_player_cover_reload);
                    break;
                case PULL:
                    ZGLSmallClassCallManager.getInstance(getContext()).callOver();
                    // PULL shows the same description as NET, read through getString instead of by
                    // resource id.
                    mTvErrorDesc.setText(getResources().getString(R.string.zgl_player_error_pull));
                    mTvErrorPlay.setText(R.string.zgl_player_cover_reload);

                    mTvErrorPlay.setTag(R.string.zgl_player_cover_reload);
                    break;
                case MOBILE:
                    ZGLSmallClassCallManager.getInstance(getContext()).callOver();
                    mTvErrorDesc.setText(R.string.zgl_player_error_mobile);
                    mTvErrorPlay.setText(R.string.zgl_player_cover_resume);

                    mTvErrorPlay.setTag(R.string.zgl_player_cover_resume);
                    break;
                // Other codes show the panel but keep whatever text and tag the previous error
                // left.
                default:
                    break;
            }
        } else {
            // Hiding does not reset mIsShowRight or bring back the evaluate text.
            mIsFullErrorNow = false;

            mTvErrorDesc.setText("");
            mContainerErrorCover.setVisibility(View.GONE);
            mContainerLoadingCover.setVisibility(View.GONE);
        }
    }

    /**
     * 显示全屏界面，将传入的view移入全屏容器
     */
    public void showFullCover(View intentCallView) {
        // Kept so that getIntentCallView can return the view now placed inside the full-screen
        // container.
        mIntentCallView = intentCallView;
        mIsFullShowNow = true;

        mContainerFullCover.setVisibility(View.VISIBLE);
        mContainerErrorCover.setVisibility(View.GONE);
        mContainerLoadingCover.setVisibility(View.GONE);
        mTitleView.hideRight();
        // A view can have only one parent; adding it while still attached elsewhere would throw
        // IllegalStateException.
        if (intentCallView.getParent() != null) {
            ((ViewGroup) intentCallView.getParent()).removeView(intentCallView);
        }

        mContainerAdd.addView(intentCallView);
    }

    /**
     * 显示加载时显示自定义动画，停止加载时清除动画
     */
    public void showLoading(boolean show, String isLoading) {
        if (show) {
            mContainerLoadingCover.setVisibility(View.VISIBLE);
            mContainerFullCover.setVisibility(View.GONE);
            mContainerErrorCover.setVisibility(View.GONE);
            mTvLoading.setText(isLoading);
            // The animation is loaded again on every show; the linear interpolator keeps the
            // rotation at an even speed instead of easing in and out.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            mIvLoading.startAnimation(animation);
        } else {
            mContainerLoadingCover.setVisibility(View.GONE);
            // Clearing the animation stops the spinner so it does not keep rotating while hidden.
            mIvLoading.clearAnimation();
        }
    }

    /**
     * 显示加载时显示自定义动画
     */
    public void showLoading(boolean show) {
        // Passes an empty string, which leaves the loading label blank.
        showLoading(show, "");
    }

    /**
     * 显示或隐藏TitleView的动画
     */
    public void showTitleCover(boolean show) {
        // Shares the same flag as showBottomCover.
        mIsInfoShowing = show;

        if (show) {
            // Showing restarts the countdown, as showBottomCover does.
            mHandlerHolder.removeCallbacksAndMessages(null);
            mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);

            // Showing the title bar also reveals the error panel and hides the loading panel.
            mContainerErrorCover.setVisibility(View.VISIBLE);
            mContainerLoadingCover.setVisibility(View.GONE);
            mTitleView.animate()
                    .translationY(0)
                    .setDuration(300)
                    .start();
        } else {
            // A negative offset moves the title bar up by its own height, out of view; before the
            // first layout the height is 0 and the bar stays put.
            mTitleView.animate()
                    .translationY(-mTitleView.getHeight())
                    .setDuration(300)
                    .start();
        }
    }

    public void toggleTitleCover() {
        // The flag flips first: hidden bars (false) become shown (true), and shown bars become
        // hidden.
        mIsInfoShowing = !mIsInfoShowing;
        showTitleCover(mIsInfoShowing);
        // Both calls receive the same value, and when showing, each call restarts the five-second
        // countdown.
        showBottomCover(mIsInfoShowing);
        if (mClickListener != null) {
            mClickListener.onToggleTitleCover(mIsInfoShowing);
        }

        // Only a ZGLLiveActivity context is re-immersed after the toggle; any other context skips
        // this step.
        if (getContext() != null && getContext() instanceof ZGLLiveActivity) {
            ZGLUtils.immerse((ZGLLiveActivity) getContext());
        }
    }
}
