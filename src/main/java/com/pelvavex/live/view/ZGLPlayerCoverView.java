/*
 * Draws the overlay that sits on top of a player surface: a loading spinner, an error panel, a
 * stream-state panel, an info layer (title bar, seek bar, play, full-screen, mini and capture
 * buttons) and a slide-in speed-rate list. The host sets the video type, mode flags and listeners.
 * It then feeds playback times and state changes through the public setters, and user taps come
 * back out through the three listener interfaces. The info layer hides itself when MSG_WHAT_HIDE
 * fires, which is scheduled DELAY after each interaction unless full mode or the hold flag blocks
 * it. Showing the loading, error or state panel hides the other two, so at most one of them is
 * visible after any of those calls.
 */
package com.pelvavex.live.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLSpeedRateAdapter;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLSpeedRateBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLNetSpeed;
import com.pelvavex.live.util.ZGLNetSpeedTimer;
import com.pelvavex.live.util.ZGLUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 * Handles clicks for every button it wires in init. The flags isMini, mIsFull, mTypeLive and
 * mIsPlayerRendered decide which controls appear whenever the info layer is shown.
 */
public class ZGLPlayerCoverView extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = ZGLPlayerCoverView.class.getSimpleName();

    /**
     * When true, the reload button works without a network connection and the loading panel hides
     * its speed text and description.
     */
    public boolean mIsPlaybackLocal = false;
    /**
     * Mini mode: touch panels stop consuming events, the full-screen and mini buttons stay hidden,
     * and errors show fixed short texts with no retry button.
     */
    public boolean isMini;

    /**
     * Auto-hide delay for the info layer, passed to sendEmptyMessageDelayed at every scheduling
     * point.
     */
    public static final int DELAY = 5000;

    /**
     * Message code handled by mOnReceiveMessageListener to hide the info layer.
     */
    public static final int MSG_WHAT_HIDE = 1;

    public ZGLPlayerCoverMiniView mMiniView;
    public LinearLayout mContainerRate;
    public View mViewRateEmpty;
    public RecyclerView mRvRate;
    public ZGLSpeedRateAdapter mSpeedRateAdapter;
    public RelativeLayout mContainerLoading;
    public LinearLayout mContainerProgress;
    public RelativeLayout mContainerCapture;
    public RelativeLayout mCaptureWrap;
    public TextView mTvCaptureOk;
    public RelativeLayout mContainerInfoCover;
    public LinearLayout mContainerStateCover;
    public ImageView mIvState;
    public TextView mTvStateDesc;
    public LinearLayout mContainerErrorCover;
    public TextView mTvErrorDesc;
    public View mErrorLineWeight;
    public FrameLayout mContainerErrorPlay;
    public TextView mTvErrorPlay;
    public LinearLayout mContainerSb;
    public ImageView mIvInfoFull;
    public ZGLWbTitleView mTitleView;
    public ImageView mIvLoading;
    public TextView mTvLoading;
    public TextView mTvLoadingDesc;
    public ImageView mIvMini;
    public TextView mTvTrans;
    public TextView mTvCallTip;
    public SeekBar mSeekBar;
    public TextView mTvTimeBegin;
    public TextView mTvTimeEnd;
    public ImageView mIvPlayPause;
    public TextView mTvReplay;
    public ImageView mIvPlayPauseAnim;
    public ZGLScrollUIView mScrollUIView;
    public ZGLNetSpeedTimer mNetSpeedTimer;

    public Animation mLoadingAnimator;
    /**
     * Set by showLoading(boolean, boolean); onClick checks it to ignore the mini button while
     * loading, and setPipSeekBarTime checks it to skip updates.
     */
    public boolean mIsShowLoading;
    public ZGLEnumVideoType mTypeLive;
    /**
     * Last total time given to a seek-bar setter; the seek listener multiplies by it to turn a
     * 0–100 progress back into a time.
     */
    public long mSeekBarTotalTime;
    public long mSeekBarCurTime;
    /**
     * Starts true, so the first toggleInfoCover call hides the layer.
     */
    public boolean mIsInfoShowing = true;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; it stops setSeekBarTime from
     * moving the thumb under the user's finger.
     */
    public boolean mIsSeekBarChanging;
    public boolean mIsFinished;
    public boolean mIsFull = false;
    public boolean mIsScrollUIShowing;
    /**
     * Flipped by the play/pause button before the listener is told, and overwritten by
     * setPlayEnabled.
     */
    public boolean mIsPlaying = true;
    public boolean mIsPlayerRender;
    /**
     * Only set by setPlayerRendered; until then showInfoCover keeps the full-screen and mini
     * buttons and the seek bar hidden.
     */
    public boolean mIsPlayerRendered;
    /**
     * When true, the hide message does nothing and setHideInfoCoverDelayed does not re-arm the
     * timer.
     */
    public boolean mIsHideInfoCoverDelayed;

    //控件事件回调
    public IPlayerCoverViewClickListener mClickListener;
    /**
     * Given the visibility from before a toggle, while mOnToggleInfoCoverListener2 is given the
     * new visibility from showInfoCover.
     */
    public OnToggleInfoCoverListener mOnToggleInfoCoverListener;
    public OnToggleInfoCoverListener mOnToggleInfoCoverListener2;

    //点播回调
    public IPlayerCoverViewPlaybackListener mPlaybackListener;

    //消息收发
    public final HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            // Runs the hide only if neither full mode nor the hold flag is set at the moment the
            // message arrives, not when it was queued.
            switch (msg.what) {
                case MSG_WHAT_HIDE:
                    // 隐藏控件界面
                    if (!mIsFull && !mIsHideInfoCoverDelayed) {
                        hideInfoCover();
                    }
                    break;
                // Writes msg.obj, cast to String, into the loading text with a "KB/s" suffix; a
                // non-String obj would throw ClassCastException.
                case 101010:
                    // 网速
                    String downloadSpeed = (String) msg.obj;
                    mTvLoading.setText(downloadSpeed + "KB/s");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handler for both the auto-hide message and the net-speed timer created in initNetSpeed,
     * which is handed this same instance.
     */
    public final HandlerUtils.WeakHandler mHandlerHolder = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    public ZGLPlayerCoverView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLPlayerCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLPlayerCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLPlayerCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this, so all view fields are bound before any public method can run.
     */
    private void init(Context context) {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_player_cover, null);
        // Inflating with a null parent drops the root's layout attributes, so addView supplies
        // MATCH_PARENT params for both sides.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mContainerLoading = (RelativeLayout) findViewById(R.id.container_loading);
        mContainerProgress = (LinearLayout) findViewById(R.id.container_info);
        mContainerCapture = (RelativeLayout) findViewById(R.id.container_capture);
        mCaptureWrap = (RelativeLayout) findViewById(R.id.wrap_capture);
        mTvCaptureOk = (TextView) findViewById(R.id.tv_capture_ok);
        mContainerInfoCover = (RelativeLayout) findViewById(R.id.container_info_cover);
        mContainerStateCover = (LinearLayout) findViewById(R.id.container_state);
        mContainerErrorCover = (LinearLayout) findViewById(R.id.container_error);
        mTvStateDesc = (TextView) findViewById(R.id.tv_state_desc);
        mIvState = (ImageView) findViewById(R.id.iv_state);
        mTvErrorDesc = (TextView) findViewById(R.id.tv_error_desc);
        mErrorLineWeight = findViewById(R.id.line_error);
        mContainerErrorPlay = (FrameLayout) findViewById(R.id.container_error_play);
        mTvErrorPlay = (TextView) findViewById(R.id.tv_error_play);
        mIvInfoFull = (ImageView) findViewById(R.id.iv_full);
        mTitleView = (ZGLWbTitleView) findViewById(R.id.title_view);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mTvLoading = (TextView) findViewById(R.id.tv_loading);
        mTvLoadingDesc = (TextView) findViewById(R.id.tv_loading_desc);
        mIvMini = (ImageView) findViewById(R.id.iv_mini);
        mMiniView = (ZGLPlayerCoverMiniView) findViewById(R.id.view_mini);
        mTvTrans = (TextView) findViewById(R.id.tv_trans);
        mTvCallTip = (TextView) findViewById(R.id.tv_call);

        mIvPlayPauseAnim = (ImageView) findViewById(R.id.iv_play_pause_anim);

        mCaptureWrap.setOnClickListener(this);
        // 设置点击事件
        mIvInfoFull.setOnClickListener(this);
        mTvErrorPlay.setOnClickListener(this);
        mContainerLoading.setOnClickListener(this);
        mIvMini.setOnClickListener(this);
        // Lifting a finger on the state panel toggles the info layer. Returning !isMini consumes
        // the touch in normal mode, while in mini mode it is passed on to the view's own handling.
        mContainerStateCover.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        toggleInfoCover();
                        break;
                }
                return !isMini;
            }
        });
        mContainerErrorCover.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        toggleInfoCover();
                        break;
                }
                return !isMini;
            }
        });

        // The field has no initializer, so this always creates the rotate animation here; the
        // spinner runs from construction until showLoading(false) clears it.
        if (mLoadingAnimator == null) {
            mLoadingAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
            mLoadingAnimator.setInterpolator(new LinearInterpolator());
        }
        mIvLoading.startAnimation(mLoadingAnimator);

        mContainerSb = (LinearLayout) findViewById(R.id.container_seekbar);
        mSeekBar = (SeekBar) findViewById(R.id.seek_bar);
        mTvTimeBegin = (TextView) findViewById(R.id.tv_time_begin);
        mTvTimeEnd = (TextView) findViewById(R.id.tv_time_end);
        mTvTimeEnd.setOnClickListener(this);
        mIvPlayPause = (ImageView) findViewById(R.id.iv_play_pause);
        mTvReplay = (TextView) findViewById(R.id.tv_replay);
        mScrollUIView = (ZGLScrollUIView) findViewById(R.id.view_scrollui);
        // 设置进度条监听
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps the 0–100 progress back to a time: progress 25 with a total of 200000 gives
                // 25 * 200000 / 100 = 50000.
                long time = (long) (progress * mSeekBarTotalTime / 100.0F);
                // Programmatic setProgress calls also arrive here; only a drag updates the begin
                // label and reports onProgress with isMove false.
                if (mIsSeekBarChanging) {
                    mTvTimeBegin.setText(ZGLUtils.formatFromMills(time));
                    if (mPlaybackListener != null) {
                        mPlaybackListener.onProgress(false, progress, time);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ZGLLogUtils.eas(TAG, "onStartTrackingTouch");
                mIsSeekBarChanging = true;
                // Cancels pending handler work so the layer cannot auto-hide during a drag.
                mHandlerHolder.removeCallbacksAndMessages(null);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ZGLLogUtils.eas(TAG, "onStopTrackingTouch" + seekBar.getProgress());
                mIsSeekBarChanging = false;
                mHandlerHolder.removeCallbacksAndMessages(null);
                // Re-arms the auto-hide after the drag, then reports the final position with
                // isMove true using the same progress-to-time conversion.
                mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
                if (mPlaybackListener != null) {
                    mPlaybackListener.onProgress(true, seekBar.getProgress(), (long) (seekBar.getProgress() * mSeekBarTotalTime / 100.0F));
                }
            }
        });
        mIvPlayPause.setOnClickListener(this);
        mTvReplay.setOnClickListener(this);

        //倍率
        mContainerRate = (LinearLayout) view.findViewById(R.id.container_rate);
        mViewRateEmpty = view.findViewById(R.id.view_rate_empty);
        mRvRate = (RecyclerView) view.findViewById(R.id.rv_rate);
        // Parks the speed-rate panel past the right edge; showSpeedRateCover slides it in by
        // animating translationX to 0.
        mContainerRate.setX(AppUtils3.getScreenWidth(getContext()));
        mViewRateEmpty.setOnClickListener(this);

        // 设置rv
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRate.setLayoutManager(layoutManager);
        List<ZGLSpeedRateBean> speedRateList = ZGLUtils.getSpeedRateList();
        mSpeedRateAdapter = new ZGLSpeedRateAdapter(getContext(), speedRateList);
        mRvRate.setAdapter(mSpeedRateAdapter);
        // Marks item 1 as current before any selection has been made.
        mSpeedRateAdapter.setCurPosition(1);
        mSpeedRateAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int sCurSpeedRatePos, long id) {
                // A negative position is ignored before anything else runs.
                if (sCurSpeedRatePos < 0) {
                    return;
                }
                try {
                    // The chosen index is kept in the static ZGLLiveActivity.sCurSpeedRatePos, and
                    // showSpeedRateCover reads it back to highlight that row when the panel opens
                    // again.
                    ZGLLiveActivity.sCurSpeedRatePos = sCurSpeedRatePos;
                    mSpeedRateAdapter.setCurPosition(sCurSpeedRatePos);
                    hideSpeedRateCover();
                    if (mPlaybackListener != null) {
                        // Any exception raised by this block, including an out-of-range index in
                        // getItem or get, is caught and ignored. The stored position may already
                        // have changed by then.
                        mPlaybackListener.onSpeedRate(mSpeedRateAdapter.getItem(sCurSpeedRatePos).speedRateNo, speedRateList.get(sCurSpeedRatePos).speedRateDesc);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Pops the centre icon from half to double size over 200 ms. It is visible only while the
     * animation runs and GONE when it ends.
     */
    private void setPlayAnim(boolean isPlaying) {
        int resId = isPlaying ? R.mipmap.zgl_ic_video_play : R.mipmap.zgl_ic_video_pause;
        mIvPlayPauseAnim.setImageResource(resId);
        mIvPlayPauseAnim.setScaleX(0.5F);
        mIvPlayPauseAnim.setScaleY(0.5F);
        mIvPlayPauseAnim.animate().scaleX(2.0F).scaleY(2.0F).setDuration(200L).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIvPlayPauseAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIvPlayPauseAnim.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    public LinearLayout getContainerProgress() {
        return mContainerProgress;
    }

    public ZGLPlayerCoverMiniView getMiniView() {
        return mMiniView;
    }

    public ZGLScrollUIView getScrollUIView() {
        return mScrollUIView;
    }

    public long getSeekBarCurTime() {
        return mSeekBarCurTime;
    }

    public long getSeekBarTotalTime() {
        return mSeekBarTotalTime;
    }

    public ZGLWbTitleView getTitleView() {
        return mTitleView;
    }

    /**
     * Hides the info, error and state layers but leaves the loading panel as it is.
     */
    public void hideAll() {
        hideInfoCover();
        hideErrorCover();
        hideStateCover();
    }

    public void hideErrorCover() {
        showErrorCover(false, null);
    }

    public void hideInfoCover() {
        showInfoCover(false);
    }

    public void hideMini() {
        mIvMini.setVisibility(GONE);
    }

    public void hideStateCover() {
        showStateCover(false, null);
    }

    /**
     * Starts a timer that first fires after 1000 and then every 2000, given the shared handler for
     * its results; stopNetSpeed and onDestroy stop it.
     */
    public void initNetSpeed() {
        mNetSpeedTimer = new ZGLNetSpeedTimer(getContext(), new ZGLNetSpeed(), mHandlerHolder)
                .setDelayTime(1000L).setPeriodTime(2000L);
        mNetSpeedTimer.startSpeedTimer();
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    @Override
    public void onClick(View v) {
        // Each click on any wired control posts a Result2 event before the control's own handling.
        EventBus2.post(new Result2(41));

        //点击时重置
        if (!mIsFull) {
            // In non-full mode, any click restarts the five-second countdown, so the info layer
            // stays up while the user is interacting.
            mHandlerHolder.removeCallbacksAndMessages(null);
            mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
        }

        int id = v.getId();
        // Of these three ids, only container_loading has this class as its click listener; the
        // error and state panels toggle through their touch listeners.
        if (id == R.id.container_error || id == R.id.container_state || id == R.id.container_loading) {
            toggleInfoCover();
        } else if (id == R.id.iv_full) {
            if (mClickListener != null) {
                mClickListener.onFull(mIsFull);
            }
        } else if (id == R.id.tv_error_play) {
            if (!AppUtils3.isNetworkAvailable(getContext()) && !mIsPlaybackLocal) {
                AppUtils3.showToast(getContext(), R.string.net_off);
            } else {
                if (mClickListener != null) {
                    // The tag written by showErrorCover picks the action: resume for the resume
                    // string, reload for the reload string, null or anything else. Each path shows
                    // the loading panel.
                    Integer tag = (Integer) mTvErrorPlay.getTag();
                    if (tag == null || tag == R.string.zgl_player_cover_reload) {
                        mClickListener.onReload();
                        showLoading(true);
                    } else if (tag == R.string.zgl_player_cover_resume) {
                        mClickListener.onResume();
                        showLoading(true);
                    } else {
                        mClickListener.onReload();
                        showLoading(true);
                    }
                }
            }
        } else if (id == R.id.iv_play_pause) {
            // The flag flips before the listener call. When playback has finished, the replay
            // callback always runs no matter what the flag says.
            mIsPlaying = !mIsPlaying;
            if (mPlaybackListener != null) {
                if (mIsFinished) {
                    mPlaybackListener.onRePlay();
                } else {
                    if (mIsPlaying) {
                        mPlaybackListener.onPlay();
                    } else {
                        mPlaybackListener.onPause();
                    }
                }
            }
        } else if (id == R.id.tv_replay) {
            if (mPlaybackListener != null) {
                mPlaybackListener.onRePlay();
            }
        } else if (id == R.id.view_rate_empty) {
            hideSpeedRateCover();
        } else if (id == R.id.iv_mini) {
            // The mini button does nothing while loading is shown or when AppUtils3 reports a
            // rapid repeat tap.
            if (!mIsShowLoading && !AppUtils3.isFastDoubleClick()) {
                if (mClickListener != null) {
                    mClickListener.onMini();
                }
            }
        } else if (id == R.id.wrap_capture) {
            if (!AppUtils3.isFastDoubleClick()) {
                if (mClickListener != null) {
                    mClickListener.onCapture();
                }
            }
        }
    }

    public void onDestroy() {
        if (mHandlerHolder != null) {
            mHandlerHolder.removeCallbacksAndMessages(null);
        }
        stopNetSpeed();
    }

    public void setClickListener(IPlayerCoverViewClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Clears pending handler work in both cases; the hide is re-armed only when the hold is
     * released and full mode is off.
     */
    public void setHideInfoCoverDelayed(boolean hideInfoCover) {
        mIsHideInfoCoverDelayed = hideInfoCover;
        mHandlerHolder.removeCallbacksAndMessages(null);
        if (!mIsHideInfoCoverDelayed && !mIsFull) {
            mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
        }
    }

    /**
     * Finishing turns the play flag and icon off and shows the replay text. It then pins both
     * seek-bar times to the total, which setSeekBarTime skips during a drag or for non-playback
     * types.
     */
    public void setIsFinished(boolean isFinished) {
        mIsFinished = isFinished;
        setPlayEnabled(!mIsFinished);

        mTvReplay.setVisibility(mIsFinished ? VISIBLE : GONE);
        if (mIsFinished) {
            setSeekBarTime(mSeekBarTotalTime, mSeekBarTotalTime, mSeekBarTotalTime);
        }

        // In mini mode the replay text stays hidden even after finishing.
        if (isMini) {
            mTvReplay.setVisibility(GONE);
        }
    }

    /**
     * Full mode hides the full-screen button. The mini button shows in full mode only for
     * PLAYBACK, not SC_PLAYBACK, and always outside full mode.
     */
    public void setIsFull(boolean isFull) {
        mIsFull = isFull;
        mIvInfoFull.setVisibility(mIsFull ? GONE : VISIBLE);
        if (mIsFull) {
            if (mTypeLive == ZGLEnumVideoType.PLAYBACK) {
                mIvMini.setVisibility(VISIBLE);
            } else {
                mIvMini.setVisibility(GONE);
            }
        } else {
            mIvMini.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides both mode buttons at once; showInfoCover's mini branch never calls setIsFull, so they
     * stay hidden while isMini is true.
     */
    public void setMini(boolean mini) {
        isMini = mini;
        mIvMini.setVisibility(View.GONE);
        mIvInfoFull.setVisibility(View.GONE);
    }

    public void setOnPlaybackListener(IPlayerCoverViewPlaybackListener playbackListener) {
        mPlaybackListener = playbackListener;
    }

    public void setOnToggleInfoCoverListener(OnToggleInfoCoverListener listener) {
        mOnToggleInfoCoverListener = listener;
    }

    public void setOnToggleInfoCoverListener2(OnToggleInfoCoverListener listener) {
        mOnToggleInfoCoverListener2 = listener;
    }

    /**
     * Unlike setSeekBarTime, this skips updates while loading rather than while dragging, and it
     * also reports the new position to the playback listener.
     */
    public void setPipSeekBarTime(long curTime, long secondProgressTime, long totalTime) {
        if (mIsShowLoading) {
            return;
        }

        // A negative current time is replaced with the fixed value 900 before it is formatted.
        if (curTime < 0) {
            curTime = 900L;
        }

        // LIVE and any other non-playback type leave the bar untouched.
        if (mTypeLive != ZGLEnumVideoType.PLAYBACK && mTypeLive != ZGLEnumVideoType.SC_PLAYBACK) {
            return;
        }

        mSeekBarTotalTime = totalTime;
        mSeekBarCurTime = curTime;
        String startTimeFormat = ZGLUtils.formatFromMills(curTime);
        String endTimeFormat = ZGLUtils.formatFromMills(totalTime);
        String beginTimeStr = startTimeFormat;
        // A plain String comparison of the two formatted labels, not a numeric one. When the
        // current label sorts after the end label, the end label is shown as the begin text.
        if (startTimeFormat.compareTo(endTimeFormat) > 0) {
            beginTimeStr = endTimeFormat;
        }
        mTvTimeBegin.setText(beginTimeStr);
        mTvTimeEnd.setText(endTimeFormat);

        // Percentage of the total: 30000 of 120000 gives 25. The float division keeps fractional
        // values until the int cast truncates them.
        int progress = (int) (curTime * 100.0F / totalTime);
        mSeekBar.setProgress(progress);
        mSeekBar.setSecondaryProgress((int) (secondProgressTime * 100.0F / totalTime));
        if (mPlaybackListener != null) {
            mPlaybackListener.onProgress(true, progress, curTime);
        }
    }

    /**
     * The flag and the icon are set together; the icon is the play resource when the flag is true
     * and the pause resource otherwise.
     */
    public void setPlayEnabled(boolean enabled) {
        mIsPlaying = enabled;
        int resId = mIsPlaying ? R.mipmap.zgl_ic_video_play : R.mipmap.zgl_ic_video_pause;
        mIvPlayPause.setImageResource(resId);
    }

    public void setPlayEnabled(boolean enabled, boolean withAnim) {
        setPlayEnabled(enabled);
        if (withAnim) {
            setPlayAnim(enabled);
        }
    }

    public void setPlaybackLocal(boolean playbackLocal) {
        mIsPlaybackLocal = playbackLocal;
    }

    /**
     * One-way switch; nothing here resets it to false.
     */
    public void setPlayerRendered() {
        this.mIsPlayerRendered = true;
    }

    /**
     * Sets the labels and both bars the same way as setPipSeekBarTime, but without the negative
     * clamp or the listener callback.
     */
    public void setSeekBarTime(long curTime, long secondProgressTime, long totalTime) {
        if (mIsSeekBarChanging) {
            return;
        }
        if (mTypeLive != ZGLEnumVideoType.PLAYBACK && mTypeLive != ZGLEnumVideoType.SC_PLAYBACK) {
            return;
        }
        mSeekBarTotalTime = totalTime;
        mSeekBarCurTime = curTime;
        String startTimeFormat = ZGLUtils.formatFromMills(curTime);
        String endTimeFormat = ZGLUtils.formatFromMills(totalTime);

        String beginTimeStr = startTimeFormat;
        if (startTimeFormat.compareTo(endTimeFormat) > 0) {
            beginTimeStr = endTimeFormat;
        }

        mTvTimeBegin.setText(beginTimeStr);
        mTvTimeEnd.setText(endTimeFormat);

        mSeekBar.setProgress((int) (curTime * 100.0F / totalTime));
        mSeekBar.setSecondaryProgress((int) (secondProgressTime * 100.0F / totalTime));
    }

    /**
     * Rewrites the state text only while it still contains the brief "before" string set by
     * showStateCover(BEFORE).
     */
    public void setStateBeforeTime(String beginTime, String endTime) {
        String stateDesc = mTvStateDesc.getText().toString().trim();
        if (TextUtils.isEmpty(stateDesc) ||
                !stateDesc.contains(getResources().getString(R.string.zgl_player_state_before_brief))) {
            return;
        } else {
            String old = getResources().getString(R.string.zgl_player_state_before);
            // Parses both inputs as full date-time strings and keeps only hour and minute, so a
            // time part of 19:30:00 becomes 19:30 in the format string.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat nFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            try {
                mTvStateDesc.setText(String.format(old, nFormat.format(format.parse(beginTime)), nFormat.format(format.parse(endTime))));
            } catch (Exception e) {
                // A parse failure for either input falls back to a fixed label, which the NOSTREAM
                // branch of showStateCover then keeps.
                mTvStateDesc.setText("直播时间：");
            }
        }
    }

    /**
     * LIVE keeps the seek-bar row INVISIBLE so it still takes space. This schedules a hide without
     * clearing pending messages, and every non-LIVE type hides the title bar's more button.
     */
    public void setTypeLive(ZGLEnumVideoType typeLive) {
        mTypeLive = typeLive;
        mContainerSb.setVisibility(mTypeLive == ZGLEnumVideoType.LIVE ? View.INVISIBLE : View.VISIBLE);
        if (!mIsFull) {
            mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
        }
        if (ZGLEnumVideoType.LIVE != typeLive) {
            mTitleView.hideMoreButton();
        }
    }

    public void showCallTip(boolean show) {
        mTvCallTip.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Shows a success or failure message, then hides it 800 ms later through a runnable posted on
     * the text view itself.
     */
    public void showCaptureOk(boolean success) {
        mTvCaptureOk.setText(success ? "截屏已保存相册" : "截屏失败");
        mTvCaptureOk.setVisibility(View.VISIBLE);
        mTvCaptureOk.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTvCaptureOk != null) {
                    mTvCaptureOk.setVisibility(View.GONE);
                }
            }
        }, 800);
    }

    /**
     * When show is true, error must be non-null, because a switch on a null enum throws
     * NullPointerException. Showing the error panel also hides the loading, state and info layers.
     */
    public void showErrorCover(boolean show, ZGLEnumCoverError error) {
        if (show) {
            mContainerErrorCover.setVisibility(View.VISIBLE);
            mTvErrorPlay.setVisibility(View.VISIBLE);
            mErrorLineWeight.setVisibility(View.VISIBLE);
            mContainerErrorPlay.setVisibility(View.VISIBLE);
            showLoading(false);
            hideStateCover();
            hideInfoCover();

            // Each non-mini branch sets the button text and the matching tag that onClick reads to
            // choose reload or resume. Each mini branch writes a short centred text and hides the
            // divider and button.
            switch (error) {
                case NET:
                    if (!isMini) {
                        mTvErrorDesc.setText(R.string.zgl_player_error_pull);
                        mTvErrorPlay.setText(R.string.zgl_player_cover_reload);
                        mTvErrorPlay.setTag(R.string.zgl_player_cover_reload);
                    } else {
                        mTvErrorDesc.setText("连接失败\n请返回播放页面重试");
                        mTvErrorDesc.setGravity(Gravity.CENTER);
                        mErrorLineWeight.setVisibility(GONE);
                        mContainerErrorPlay.setVisibility(GONE);
                    }
                    break;
                case PULL:
                    if (!isMini) {
                        String old = getResources().getString(R.string.zgl_player_error_pull);
                        // Adds any global player error detail in parentheses after the pull-error
                        // text.
                        if (!StringValidator.isEmpty(ZGLConstants.sPlayerErrorDesc)) {
                            old += "(" + ZGLConstants.sPlayerErrorDesc + ")";
                        }
                        mTvErrorDesc.setText(old);
                        mTvErrorPlay.setText(R.string.zgl_player_cover_reload);
                        mTvErrorPlay.setTag(R.string.zgl_player_cover_reload);
                    } else {
                        mTvErrorDesc.setText("连接失败\n请返回播放页面重试");
                        mTvErrorDesc.setGravity(Gravity.CENTER);
                        mErrorLineWeight.setVisibility(GONE);
                        mContainerErrorPlay.setVisibility(GONE);
                    }
                    break;
                case MOBILE:
                    if (!isMini) {
                        mTvErrorDesc.setText(R.string.zgl_player_error_mobile);
                        mTvErrorPlay.setText(R.string.zgl_player_cover_resume);
                        mTvErrorPlay.setTag(R.string.zgl_player_cover_resume);
                    } else {
                        mTvErrorDesc.setText("运营商网络环境\n请返回播放页面确认播放");
                        mTvErrorDesc.setGravity(Gravity.CENTER);
                        mErrorLineWeight.setVisibility(GONE);
                        mContainerErrorPlay.setVisibility(GONE);
                    }
                    break;
                // Outside mini mode, KICKED changes no text and leaves the panel showing the
                // cleared description from the last hide.
                case KICKED:
                    if (isMini) {
                        mTvErrorDesc.setText(R.string.zgl_player_state_out);
                        mTvErrorDesc.setGravity(Gravity.CENTER);
                        mErrorLineWeight.setVisibility(GONE);
                        mContainerErrorPlay.setVisibility(GONE);
                    }
                    break;
            }
        } else {
            // Hiding clears the description, so the next show always writes new text.
            mTvErrorDesc.setText("");
            mContainerErrorCover.setVisibility(View.GONE);
        }
    }

    /**
     * Both listeners get the new state right away, before any animation. The onTitleShow callback
     * fires again when the title animation ends, so it can be called twice per change.
     */
    public void showInfoCover(boolean show) {
        mIsInfoShowing = show;

        if (mOnToggleInfoCoverListener2 != null) {
            mOnToggleInfoCoverListener2.onToggle(mIsInfoShowing);
        }

        if (mClickListener != null) {
            mClickListener.onTitleShow(mIsInfoShowing);
        }
        // Showing cancels pending handler work and re-arms the hide outside full mode, so each
        // show restarts the full countdown.
        if (show) {
            mHandlerHolder.removeCallbacksAndMessages(null);
            if (!mIsFull) {
                mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
            }
            mContainerInfoCover.setVisibility(View.VISIBLE);
            // Mini mode shows only the mini control view. It skips the capture button and all the
            // slide and fade animations below.
            if (isMini) {
                mMiniView.setVisibility(View.VISIBLE);
                mContainerCapture.setVisibility(View.GONE);
            } else {
                mContainerInfoCover.setVisibility(View.VISIBLE);
                mContainerCapture.setVisibility(View.VISIBLE);
                // Before the first render, the mode buttons and the seek bar stay hidden. After
                // it, the seek bar appears only for playback types with no error showing, and
                // setIsFull restores the mode buttons.
                if (mIsPlayerRendered) {
                    if ((mTypeLive == ZGLEnumVideoType.PLAYBACK || mTypeLive == ZGLEnumVideoType.SC_PLAYBACK) && mContainerErrorCover.getVisibility() == View.GONE) {
                        mContainerSb.setVisibility(View.VISIBLE);
                    } else {
                        mContainerSb.setVisibility(View.INVISIBLE);
                    }
                    setIsFull(mIsFull);
                } else {
                    mIvInfoFull.setVisibility(View.GONE);
                    mIvMini.setVisibility(View.GONE);
                    mContainerSb.setVisibility(View.INVISIBLE);
                }

                // Slides the title back to its resting place over 150 ms and reports it as shown
                // when the slide ends.
                mTitleView.animate().translationY(0.0F).setDuration(150L).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mClickListener != null) {
                            mClickListener.onTitleShow(true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();

                mContainerProgress.animate().translationY(0.0F).setDuration(150L).start();

                mContainerCapture.setVisibility(View.VISIBLE);
                mContainerInfoCover.animate().alpha(1.0F).setDuration(150L).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Checks the seek-bar condition again after the fade, in case an error
                        // appeared during the 150 ms.
                        if ((mTypeLive == ZGLEnumVideoType.PLAYBACK || mTypeLive == ZGLEnumVideoType.SC_PLAYBACK) && mContainerErrorCover.getVisibility() == View.GONE) {
                            mContainerSb.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
            }
        } else {
            // Hiding runs this branch in every mode. The title slides up by its own height and the
            // progress row slides down by its own height; a view not yet laid out has height 0 and
            // does not move.
            mMiniView.setVisibility(View.GONE);
            mTitleView.animate().translationY(-mTitleView.getHeight()).setDuration(150L).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mClickListener != null) {
                        mClickListener.onTitleShow(false);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
            mContainerProgress.animate().translationY(mContainerProgress.getHeight()).setDuration(150L).start();
            mContainerCapture.setVisibility(View.GONE);
            mContainerInfoCover.animate().alpha(0.0F).setDuration(150L).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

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
    }

    /**
     * Only the first loading display uses the cover background image; later ones clear the
     * background.
     */
    public boolean mIsFirstShowLoading = true;

    public void showLoading(boolean show) {
        showLoading(show, false);
    }

    /**
     * The flag is stored before the early return, so a repeat show still marks loading as active.
     * The showSpeed argument has no effect on what this method does.
     */
    public void showLoading(boolean show, boolean showSpeed) {
        mIsShowLoading = show;

        if (show) {
            // 已经显示时不再处理
            if (mContainerLoading.getVisibility() == View.VISIBLE) {
                return;
            }
            // Later shows use a transparent background, so whatever is behind the overlay stays
            // visible under the spinner.
            if (mIsFirstShowLoading) {
                mIsFirstShowLoading = false;
                mContainerLoading.setBackgroundResource(R.mipmap.zgl_ic_bg_cover);
            } else {
                mContainerLoading.setBackground(null);
            }
            mContainerLoading.setVisibility(View.VISIBLE);
            // Local playback hides the speed text and description, because they only apply to
            // network loading.
            if (mIsPlaybackLocal) {
                mTvLoading.setVisibility(View.GONE);
                mTvLoadingDesc.setVisibility(View.GONE);
            } else {
                mTvLoading.setVisibility(View.VISIBLE);
                mTvLoadingDesc.setVisibility(View.VISIBLE);
            }

            if (mLoadingAnimator == null) {
                mLoadingAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                mLoadingAnimator.setInterpolator(new LinearInterpolator());
            }
            mIvLoading.startAnimation(mLoadingAnimator);
            hideErrorCover();
            hideStateCover();
        } else {
            mIvLoading.clearAnimation();
            // Resets the description to the default loading string, since showLoading(String) may
            // have replaced it.
            mTvLoadingDesc.setText(R.string.zgl_player_cover_loading);
            mContainerLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the panel with custom text and no speed readout, hiding the error, state and info
     * layers. It does not set mIsShowLoading, so the mini button and setPipSeekBarTime are not
     * blocked.
     */
    public void showLoading(String text) {
        mContainerLoading.setVisibility(View.VISIBLE);
        // The cover background is applied only when the text equals the call string; otherwise the
        // current background stays.
        if (!StringValidator.isEmpty(text) && text.equals(getResources().getString(R.string.zgl_player_cover_call))) {
            mContainerLoading.setBackgroundResource(R.mipmap.zgl_ic_bg_cover);
        }
        mTvLoading.setVisibility(View.GONE);
        mTvLoadingDesc.setText(text);

        if (mLoadingAnimator == null) {
            mLoadingAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
            mLoadingAnimator.setInterpolator(new LinearInterpolator());
        }
        mIvLoading.startAnimation(mLoadingAnimator);
        hideErrorCover();
        hideStateCover();
        hideInfoCover();
    }

    /**
     * Visibility follows the stored flag, and the flag is kept for other code to read.
     */
    public void showScrollUI(boolean show) {
        mIsScrollUIShowing = show;
        mScrollUIView.setVisibility(mIsScrollUIShowing ? View.VISIBLE : View.GONE);
    }

    /**
     * Slides the speed list in over 300 ms. The highlighted row is synced from the shared static
     * index at the start of the animation, not when it ends.
     */
    public void showSpeedRateCover() {
        mContainerRate.animate().translationX(0.0F).setDuration(300L).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mSpeedRateAdapter.setCurPosition(ZGLLiveActivity.sCurSpeedRatePos);
                mContainerRate.setVisibility(VISIBLE);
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
     * When show is true, state must be non-null for the switch. Showing the state panel hides the
     * error, info and loading layers.
     */
    public void showStateCover(boolean show, ZGLEnumCoverState state) {
        if (show) {
            mContainerStateCover.setVisibility(View.VISIBLE);
            hideErrorCover();
            hideInfoCover();
            showLoading(false);

            switch (state) {
                case BEFORE:
                    mTvStateDesc.setText(R.string.zgl_player_state_before_brief);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_before);
                    break;
                case OVER_LIVE:
                    mTvStateDesc.setText(R.string.zgl_player_state_over_live);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over);
                    break;
                case NOSTREAM:
                    // Keeps a description that already contains the live-time phrase, such as the
                    // one written by setStateBeforeTime, and writes the no-stream text otherwise.
                    String stateDesc = mTvStateDesc.getText().toString().trim();
                    if (TextUtils.isEmpty(stateDesc) || !stateDesc.contains("直播时间")) {
                        mTvStateDesc.setText(R.string.zgl_player_state_nostream);
                    }
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_before);
                    break;
                case OVER_PLAYBACK:
                    mTvStateDesc.setText(R.string.zgl_player_state_over_playback);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over);
                    // Also turns the seek-bar play button into a replay icon.
                    mIvPlayPause.setImageResource(R.mipmap.zgl_ic_replay);
                    break;
                case PLAYBACK_NONE:
                    mTvStateDesc.setText(R.string.zgl_player_state_playback_none);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_playbacknone);
                    break;
            }
        } else {
            mTvStateDesc.setText("");
            mContainerStateCover.setVisibility(View.GONE);
        }
    }

    public void showTrans(boolean show) {
        mTvTrans.setVisibility(show ? VISIBLE : GONE);
    }

    public void stopNetSpeed() {
        if (mNetSpeedTimer != null) {
            mNetSpeedTimer.stopSpeedTimer();
        }
    }

    /**
     * The listener gets the visibility from before the toggle, and then the layer flips.
     */
    public void toggleInfoCover() {
        if (mOnToggleInfoCoverListener != null) {
            mOnToggleInfoCoverListener.onToggle(mIsInfoShowing);
        }
        showInfoCover(!mIsInfoShowing);
    }

    // 隐藏倍率列表
    private void hideSpeedRateCover() {
        // Slides the list out by one screen width over 300 ms and marks it GONE once the animation
        // ends.
        mContainerRate.animate().translationX(AppUtils3.getScreenWidth(getContext())).setDuration(300L).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mContainerRate.setVisibility(GONE);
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
     * 点击回调
     */
    public interface IPlayerCoverViewClickListener {

        void onCapture();

        /**
         * onClick passes the current mIsFull value here, not the requested target state.
         */
        void onFull(boolean is2FullScreen);

        void onMini();

        void onReload();

        void onResume();

        void onTitleShow(boolean isShow);
    }

    /**
     * 点播播放进度回调
     */
    public interface IPlayerCoverViewPlaybackListener {

        void onPause();

        void onPlay();

        /**
         * isMove is false while the user drags and true after release and from setPipSeekBarTime;
         * progress is on the 0–100 scale and pastTime is derived from the stored total.
         */
        void onProgress(boolean isMove, int progress, long pastTime);

        void onRePlay();

        /**
         * Receives the rate value and description of the chosen row from the speed-rate adapter.
         */
        void onSpeedRate(float speedRateNo, String speedRateDesc);
    }

    /**
     * 面板显示监听
     */
    public interface OnToggleInfoCoverListener {

        /**
         * Called with the pre-toggle state by toggleInfoCover, and with the new state by
         * showInfoCover through the second listener.
         */
        void onToggle(boolean showing);
    }
}
