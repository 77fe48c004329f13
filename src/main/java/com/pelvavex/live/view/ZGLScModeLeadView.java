package com.pelvavex.live.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumScStuState;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLScCountDownBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLSpanUtils;
import com.pelvavex.live.util.ZGLUtils;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.SurfaceViewRenderer;

import unnamed.AppUtils3;
import unnamed.StringValidator;
import unnamed.HandlerUtils;

/**
 * Lead-mode screen for a small class. It inflates one layout and exposes its parts as public
 * fields: five numbered call views, one student call view, a file/slide viewer with a cover
 * overlay, a waiting list and a timer label. Callers drive it through setStuState, setCountDown,
 * setPPTState and setWaitingList. User taps are forwarded to an OnLeadViewListener, and timers and
 * delayed work share one weak handler.
 */
public class ZGLScModeLeadView extends LinearLayout {

    public RelativeLayout mContainerTeacher;
    public RelativeLayout mContainerTitle;
    public ZGLSCActionView mActionView;
    //ppt视图
    public ZGLSCFileDetailView mFileDetailView;
    /**
     * The five numbered call views map to layout ids callview_1 to callview_5, each index plus
     * one. setStreamVolume does not address them in index order.
     */
    public ZGLScModeLeadCallView  mLeadCallView0;
    public ZGLScModeLeadCallView  mLeadCallView1;
    public ZGLScModeLeadCallView  mLeadCallView2;
    public ZGLScModeLeadCallView  mLeadCallView3;
    public ZGLScModeLeadCallView  mLeadCallView4;
    //学生的
    public ZGLScModeLeadCallView mLeadCallViewStu;
    public RelativeLayout mContainerStu;
    //等候中的人
    public TextView mTvWaiting;
    public LinearLayout mContainerWaiting;

    //等候中的人
    public TextView mTvWaiting2;
    public LinearLayout mContainerWaiting2;

    public TextView mTvCountDown;
    public TextView mTvOpenFile;
    public RelativeLayout mContainerStateWaiting;
    public RelativeLayout mContainerStateNoWaiting;
    public ImageView mIvFileDetailFull;
    public TextView mTvTitle;
    public ZGLSCCallCoverView mPPTCoverView;
    public ZGLSCInputView mSCInputView;
    public SurfaceViewRenderer mLocalView;

    public ZGLScModeLeadView(Context context) {
        super(context);
        init(context);
    }

    public ZGLScModeLeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLScModeLeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLScModeLeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the layout with no parent and adds it as this LinearLayout's only child, then binds
     * every field. No findViewById result is null-checked, so each id must exist in
     * zgl_sc_mode_lead. The file view and call views must be bound before the lines below
     * configure them.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_sc_mode_lead, null);
        this.addView(view);

        mContainerStu = view.findViewById(R.id.container_stu_lead);
        mContainerTeacher = view.findViewById(R.id.container_teacher_lead);
        mTvTitle = view.findViewById(R.id.tv_title_lead);
        mActionView = view.findViewById(R.id.action_view_lead);
        mLeadCallView0 = view.findViewById(R.id.callview_1);
        mLeadCallView1 = view.findViewById(R.id.callview_2);
        mLeadCallView2 = view.findViewById(R.id.callview_3);
        mLeadCallView3 = view.findViewById(R.id.callview_4);
        mLeadCallView4 = view.findViewById(R.id.callview_5);
        mLeadCallViewStu = view.findViewById(R.id.callview_stu);

        mTvWaiting = view.findViewById(R.id.tv_waiting_lead);
        mTvWaiting2 = view.findViewById(R.id.tv_waiting_lead_waiting);
        mContainerWaiting = view.findViewById(R.id.container_waiting);
        mContainerWaiting2 = view.findViewById(R.id.container_waiting_waiting);
        mTvCountDown = view.findViewById(R.id.tv_countdown_lead);
        mTvOpenFile = view.findViewById(R.id.tv_open_lead);
        mContainerStateWaiting = view.findViewById(R.id.container_state_waiting);
        mContainerStateNoWaiting = view.findViewById(R.id.container_state_nowaiting);
        mPPTCoverView = view.findViewById(R.id.ppt_cover_view_lead);
        mFileDetailView = view.findViewById(R.id.file_detail_view);
        mFileDetailView.setIsScModeLead();
        mIvFileDetailFull = view.findViewById(R.id.file_detail_full);
        mContainerTitle = view.findViewById(R.id.container_title);
        mContainerActionWaiting = view.findViewById(R.id.container_actionwaiting);
        mSCInputView = view.findViewById(R.id.sc_input_view);

        // The name labels of the five numbered call views shrink to 10 scaled pixels. The student
        // call view keeps the size set in the layout.
        mLeadCallView0.mTvName.setTextSize(10);
        mLeadCallView1.mTvName.setTextSize(10);
        mLeadCallView2.mTvName.setTextSize(10);
        mLeadCallView3.mTvName.setTextSize(10);
        mLeadCallView4.mTvName.setTextSize(10);

        mTvOpenFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLeadViewListener!=null){
                    mOnLeadViewListener.onOpenFile();
                }
            }
        });
        // The slide cover starts in the no-stream state, the same cover setPPTState(false, ...)
        // shows later when no file is open.
        mPPTCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM,5);
        mIvFileDetailFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the full-screen button and a double tap on a slide toggle the mode. A
                // visible action container means the view is not yet full screen, so passing true
                // enters full screen and passing false leaves it.
                switchFull(mContainerActionWaiting.getVisibility() == VISIBLE);
            }
        });
        mFileDetailView.setOnItemDoubleClickListener(new ZGLSCFileDetailView.OnItemDoubleClickListener() {
            @Override
            public void onDoubleClick(int pos) {
                switchFull(mContainerActionWaiting.getVisibility() == VISIBLE);
            }
        });

        // Tapping the cover's state panel only forwards to the listener; nothing in this view
        // changes.
        mPPTCoverView.mContainerStateCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnLeadViewListener!=null){
                    mOnLeadViewListener.onSingleClick();
                }
            }
        });

    }

    //全屏
    public void switchFull(boolean isFull) {
        // Full screen hides the action/waiting strip, title, teacher and student containers so the
        // file view gets the room, and it swaps the button icon. isFullNow reads back the same
        // action container, so the two must keep using it as the flag.
        if (isFull) {
            mContainerActionWaiting.setVisibility(GONE);
            mContainerTitle.setVisibility(GONE);
            mContainerTeacher.setVisibility(GONE);
            mContainerStu.setVisibility(GONE);
            mIvFileDetailFull.setImageResource(R.mipmap.zgl_ic_video_disfull);
        } else {
            mContainerActionWaiting.setVisibility(VISIBLE);
            mContainerTitle.setVisibility(VISIBLE);
            mContainerTeacher.setVisibility(VISIBLE);
            mContainerStu.setVisibility(VISIBLE);
            mIvFileDetailFull.setImageResource(R.mipmap.zgl_ic_video_full);
        }
    }

    public boolean isFullNow() {
        // Full screen is inferred from the action container alone, so any other code that hides
        // that container also makes this return true.
        return mContainerActionWaiting.getVisibility() == GONE;
    }

    public LinearLayout mContainerActionWaiting;

    public void setStuState(ZGLEnumScStuState state) {
        // Doing, Listening and Vice share one layout: both video containers and the non-waiting
        // panel show, and the action stage is enabled. Coming from Waiting, the slide cover is
        // reset. mLastStuState is stored only at the end, so these comparisons read the previous
        // state.
        if (ZGLEnumScStuState.Doing == state) {
            mContainerTeacher.setVisibility(VISIBLE);
            mContainerStu.setVisibility(VISIBLE);
            mContainerStateWaiting.setVisibility(GONE);
            mContainerStateNoWaiting.setVisibility(VISIBLE);
            mActionView.setActionStageEnabled(true);
            if(mLastStuState== ZGLEnumScStuState.Waiting){
                resetPPTState();
            }

        } else if (ZGLEnumScStuState.Listening == state) {
            mContainerTeacher.setVisibility(VISIBLE);
            mContainerStu.setVisibility(VISIBLE);
            mContainerStateWaiting.setVisibility(GONE);
            mContainerStateNoWaiting.setVisibility(VISIBLE);
            mActionView.setActionStageEnabled(true);
            if(mLastStuState== ZGLEnumScStuState.Waiting){
                resetPPTState();
            }
        } else if (ZGLEnumScStuState.Vice == state) {
            mContainerTeacher.setVisibility(VISIBLE);
            mContainerStu.setVisibility(VISIBLE);
            mContainerStateWaiting.setVisibility(GONE);
            mContainerStateNoWaiting.setVisibility(VISIBLE);
            mActionView.setActionStageEnabled(true);
            if(mLastStuState== ZGLEnumScStuState.Waiting){
                resetPPTState();
            }

        } else if (ZGLEnumScStuState.Waiting == state) {
            mContainerTeacher.setVisibility(GONE);
            mContainerStu.setVisibility(GONE);
            mContainerStateWaiting.setVisibility(VISIBLE);
            mContainerStateNoWaiting.setVisibility(GONE);
            // Waiting hides the timer label but leaves any running timer going.
            showCountDown(false);
            // Disabling the action stage waits 500 ms and rechecks mLastStuState, so a switch out
            // of Waiting within that window keeps the stage enabled. cancelCountTimer also drops
            // this pending task, because it removes every callback on mHandler.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mLastStuState == ZGLEnumScStuState.Waiting) {
                        mActionView.setActionStageEnabled(false);
                    }
                }
            },500);

        }
        this.mLastStuState = state;
    }

    /**
     * Maps a stream uid from 0 to 5 onto a call view: 0 to mLeadCallView2, 1 to mLeadCallView1, 2
     * to mLeadCallView3, 3 to mLeadCallView0, 4 to mLeadCallView4 and 5 to the student view. Other
     * uids are ignored. The level is pushed only while that view's volume indicator is showing.
     */
    public void setStreamVolume(int uid, int volume) {
        switch (uid) {
            case 0:
                if (mLeadCallView2.isVolumeViewShowing())
                    mLeadCallView2.mVolumeView.setPercent(volume);
                break;
            case 1:
                if (mLeadCallView1.isVolumeViewShowing())
                    mLeadCallView1.mVolumeView.setPercent(volume);
                break;
            case 2:
                if (mLeadCallView3.isVolumeViewShowing())
                    mLeadCallView3.mVolumeView.setPercent(volume);
                break;
            case 3:
                if (mLeadCallView0.isVolumeViewShowing())
                    mLeadCallView0.mVolumeView.setPercent(volume);
                break;
            case 4:
                if (mLeadCallView4.isVolumeViewShowing())
                    mLeadCallView4.mVolumeView.setPercent(volume);
                break;
            case 5:
                if (mLeadCallViewStu.isVolumeViewShowing())
                    mLeadCallViewStu.mVolumeView.setPercent(volume);
                break;
        }
    }

    //直接复制一份到另一个
    public void setWaitingList(List<ZGLSmallClassMemberBean> waitingList) {
        // The list is stored by reference, not copied, so setSelfOnline later edits these same
        // beans. An empty list clears both labels and hides both containers.
        mWaitingList = waitingList;
        if (StringValidator.isEmpty(waitingList)) {
            mContainerWaiting.setVisibility(GONE);
            mTvWaiting.setText("");
            mContainerWaiting2.setVisibility(GONE);
            mTvWaiting2.setText("");
            return;
        }
        // Builds one styled string from the entries. Each non-empty nickname is followed by a
        // separator, and offline members also get an offline suffix. The current user is colored
        // orange, and other offline members white. Entries without a nickname are skipped.
        ZGLSpanUtils spanUtils = new ZGLSpanUtils(getContext());
        for (ZGLSmallClassMemberBean waitingEntity : waitingList) {
            if (waitingEntity.isStateOffline()) {
                if (!StringValidator.isEmpty((Object) waitingEntity.nickname)) {
                    spanUtils.append(waitingEntity.nickname + "(离线)");
                    if (waitingEntity.isSelf(getContext())) {
                        spanUtils.setForegroundColor(this.getResources().getColor(R.color.color_FF8F68));
                    } else {
                        spanUtils.setForegroundColor(this.getResources().getColor(android.R.color.white));
                    }
                    spanUtils.append("、");
                }
            } else {
                //高亮自己
                if (waitingEntity.isSelf(getContext())) {
                    if (!StringValidator.isEmpty((Object) waitingEntity.nickname)) {
                        spanUtils.append(waitingEntity.nickname).setForegroundColor(this.getResources().getColor(R.color.color_FF8F68));
                        spanUtils.append("、");
                    }
                } else {
                    if (!StringValidator.isEmpty((Object) waitingEntity.nickname)) {
                        spanUtils.append(waitingEntity.nickname);
                        spanUtils.append("、");
                    }
                }
            }
        }

        // Dropping the last character removes the trailing separator, e.g. "A、B、" becomes "A、B".
        // The same builder is set on both waiting labels. If no entry produced text, neither
        // labels nor containers are touched.
        SpannableStringBuilder builder = spanUtils.create();
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
            mTvWaiting.setText(builder);
            mContainerWaiting.setVisibility(VISIBLE);
            mTvWaiting2.setText(builder);
            mContainerWaiting2.setVisibility(VISIBLE);
        }
    }

    //倒计时的bean
    public ZGLScCountDownBean mCountDownBean;
    //计时器
    public CountDownTimer mCountDownTimer;
    //上一次角色状态
    public ZGLEnumScStuState mLastStuState = ZGLEnumScStuState.Listening;

    //普通倒计时
    private void startCountDownTimer(long millis) {
        // The previous countdown and every pending handler task are cancelled first, so only one
        // timer writes the label. Ticks arrive each second with the remaining millis, and onFinish
        // pins the label to zero.
        cancelCountTimer();
        mCountDownTimer = new CountDownTimer(millis, 1000) {

            @Override
            public void onTick(long l) {
                mTvCountDown.setText(ZGLUtils.formatCountDownFromMillis(l));
            }

            @Override
            public void onFinish() {
                mTvCountDown.setText("00:00");
            }
        };
        mCountDownTimer.start();
    }

    //正计算
    public long mCountUpStart;
    /**
     * Each run adds exactly 1000 ms instead of reading the clock, then reposts itself. The chain
     * keeps going until cancelCountTimer clears the handler.
     */
    public Runnable mCountUpRunnable = new Runnable() {
        @Override
        public void run() {
            mCountUpStart += 1000;
            mTvCountDown.setText(ZGLUtils.formatCountDownFromMillis(mCountUpStart));
            mHandler.postDelayed(this, 1000);
        }
    };

    private void startCountUpTimer() {
        // The first tick comes one second after setCountDown has already set the label. This does
        // not cancel earlier chains itself; setCountDown calls cancelCountTimer beforehand.
        mHandler.postDelayed(mCountUpRunnable, 1000);
    }

    /**
     * Clearing all callbacks and messages on the shared handler also drops the count-up chain and
     * the delayed Waiting task from setStuState.
     */
    private void cancelCountTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Holds the last list passed to setWaitingList, which setSelfOnline reads back.
     */
    public List<ZGLSmallClassMemberBean> mWaitingList = new ArrayList<>();

    public void onDestroy() {
        // Stops the countdown timer and clears the handler, which also ends the count-up chain.
        cancelCountTimer();
    }

    public void setCountDown(ZGLScCountDownBean countDown) {
        // The bean is stored even when null. A null bean returns with the label and timers as they
        // were. Invalid beans and the Waiting state hide the label without cancelling any timer.
        this.mCountDownBean = countDown;
        if (countDown == null) {
            return;
        }
        //隐藏
        if (mCountDownBean.isInvalid()) {
            showCountDown(false);
            return;
        }
        //学生端等候中时候不显示
        if (mLastStuState == ZGLEnumScStuState.Waiting) {
            showCountDown(false);
            return;
        }
        // 默认停止
        cancelCountTimer();
        //显示
        showCountDown(true);
        //停止状态
        if (mCountDownBean.isOff()) {
            // A stopped timer shows its stored duration, frozen, with no ticking.
            mTvCountDown.setText(ZGLUtils.formatCountDownFromMillis(mCountDownBean.getDurationTime()));
            return;
        }
        //启动状态
        if (mCountDownBean.isOn()) {
            // startPast is how long ago, by this device's clock, the server started the timer.
            // Example: duration 60000 with a server time 10000 ms ago gives startPast 10000.
            long startPast = System.currentTimeMillis() - mCountDownBean.getServerTime();
            //正计时
            if (mCountDownBean.isUp()) {
                // Counting up, elapsed time is duration plus startPast, so the example shows 70000
                // ms and gains a second per tick. A server time later than this device's clock
                // makes startPast negative, and a large enough gap is clamped to zero.
                mCountUpStart = mCountDownBean.getDurationTime() + startPast;
                //负数 直接避免
                if (mCountUpStart < 0) {
                    mCountUpStart = 0;
                }
                mTvCountDown.setText(ZGLUtils.formatCountDownFromMillis(mCountUpStart));
                startCountUpTimer();
            } else {
                //时间差
                long millis = mCountDownBean.getDurationTime() - startPast;
                if (millis <= 0) {
                    mTvCountDown.setText("00:00");
                } else {
                    mTvCountDown.setText(ZGLUtils.formatCountDownFromMillis(millis));
                    startCountDownTimer(millis);
                }
            }
        }

    }

    /**
     * mIsHas records whether a file is open, and resetPPTState acts only when it is true.
     * mCurPPTId is the open file's id, or empty when none is open.
     */
    public boolean mIsHas;
    public String mCurPPTId;

    public boolean isOverMaxPush(){
        // True only when call views 0, 1, 3 and 4 all report a call in progress; mLeadCallView2
        // takes no part in this check.
        return mLeadCallView0.isCallingNow() && mLeadCallView1.isCallingNow() && mLeadCallView3.isCallingNow()
                && mLeadCallView4.isCallingNow();
    }

    //重置
    public void resetPPTState() {
        // With a file open, the open cover goes back over the slides and the list scrolls to the
        // first item. With no file open, nothing happens.
        if (mIsHas) {
            mPPTCoverView.setVisibility(VISIBLE);
            mPPTCoverView.showErrorCover(true, ZGLEnumCoverError.SC_COVER_OPEN);
            //返回第一个
            mFileDetailView.mListView.smoothScrollToPosition(0);
        }
    }

    public void setPPTState(boolean has, ZGLLiveFileBean bean) {
        // mIsHas is set before the null check, so has=true with a null bean marks a file open but
        // leaves the id, file view and cover unchanged.
        this.mIsHas = has;
        if (has) {
            if (bean == null) {
                return;
            }
            mCurPPTId = bean.id;
            // Loads the file, rewinds to the first item and puts the open cover over it until one
            // of the cover's callbacks fires.
            mFileDetailView.setIntentBean(bean, false);
            mFileDetailView.mListView.smoothScrollToPosition(0);
            mPPTCoverView.setVisibility(VISIBLE);
            mPPTCoverView.showErrorCover(true, ZGLEnumCoverError.SC_COVER_OPEN);
            // The cover listener is replaced on every call. Both callbacks hide the cover, show
            // the file view and forward onOpenTest, so reload and resume behave the same here.
            mPPTCoverView.setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
                @Override
                public void onReload() {
                    mPPTCoverView.showLoading(false);
                    mPPTCoverView.setVisibility(GONE);
                    mFileDetailView.setVisibility(VISIBLE);
                    if (mOnLeadViewListener != null) {
                        mOnLeadViewListener.onOpenTest();
                    }
                }

                @Override
                public void onResume() {
                    mPPTCoverView.showLoading(false);
                    mFileDetailView.setVisibility(VISIBLE);
                    mPPTCoverView.setVisibility(GONE);
                    if (mOnLeadViewListener != null) {
                        mOnLeadViewListener.onOpenTest();
                    }
                }
            });
        } else {
            // With no file, the no-stream cover is shown as at start-up. The id is cleared to an
            // empty string rather than null, so getPPTId returns empty.
            mPPTCoverView.setVisibility(VISIBLE);
            mPPTCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM,5);
            mCurPPTId = "";
        }
    }

    public String getPPTId() {
        return mCurPPTId;
    }

    //立即更新自己的bean状态
    public void setSelfOnline(boolean online) {
        // Changes the online flag of the current user's entries in the stored list in place, then
        // rebuilds both labels so the offline suffix and colors update. Nothing happens when the
        // stored list is empty.
        if (!StringValidator.isEmpty(mWaitingList)) {
            for (ZGLSmallClassMemberBean waitingEntity : mWaitingList) {
                if (ZGLUtils.isSelfWrapper(getContext(), waitingEntity.getUid())) {
                    waitingEntity.setIsOnline(online);
                }
            }
            setWaitingList(mWaitingList);
        }
    }

    /**
     * May stay null; every call site checks it before calling.
     */
    public OnLeadViewListener mOnLeadViewListener;

    public void setListener(OnLeadViewListener listener) {
        this.mOnLeadViewListener = listener;
    }

    public void showCountDown(boolean isShow) {
        // Only toggles the label; it neither starts nor stops a timer.
        mTvCountDown.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Log tag for the size traces written in setVisibility.
     */
    public static final String TAG=ZGLScModeLeadView.class.getSimpleName();

    /**
     * Each time this view becomes visible, the call views are resized after layout so their sizes
     * follow the container measurements for the current orientation.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility==VISIBLE){
            Configuration configuration = getResources().getConfiguration();
            boolean isPortrait = false;
            if(configuration.orientation == Configuration.ORIENTATION_PORTRAIT){//竖屏
                isPortrait = true;
            }
            ZGLLogUtils.eas(TAG,"device : "+ AppUtils3.getScreenWidth(getContext())+" , "+AppUtils3.getScreenHeight(getContext()));
            final boolean finalIsPortrait = isPortrait;
            // The size is read in a posted runnable because the container has no measured size
            // until layout runs. The base is the teacher container's width in portrait and its
            // height in landscape. Each numbered call view becomes 1.3 times the base wide and the
            // base tall, e.g. 100 gives 130 by 100. Views 1 to 4 share one params object with a 1
            // dp left margin, while view 0 gets its own without one. The teacher container's
            // height is then set to the base.
            mContainerTeacher.post(new Runnable() {
                @Override
                public void run() {
                    int with;
                    if(finalIsPortrait){
                        with = mContainerTeacher.getWidth();
                    }else {
                        with = mContainerTeacher.getHeight();
                    }
                    ZGLLogUtils.eas(TAG,"size: "+mContainerTeacher.getHeight()+", "+mContainerTeacher.getWidth());
                    LinearLayout.LayoutParams layoutParams = new LayoutParams((int) (with*1.3),with);
                    mLeadCallView0.setLayoutParams(new LayoutParams((int) (with*1.3),with));
                    layoutParams.leftMargin = AppUtils3.dp2px(getContext(),1);
                    mLeadCallView1.setLayoutParams(layoutParams);
                    mLeadCallView2.setLayoutParams(layoutParams);
                    mLeadCallView3.setLayoutParams(layoutParams);
                    mLeadCallView4.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams teacherParams = new LayoutParams(LayoutParams.MATCH_PARENT, with);
                    mContainerTeacher.setLayoutParams(teacherParams);
                }
            });
            // The student base is the container's height in portrait and its width in landscape.
            // The student call view is the base wide and 0.7 of it tall, e.g. 200 gives 200 by
            // 140.
            mContainerStu.post(new Runnable() {
                @Override
                public void run() {
                    int height ;
                    if(finalIsPortrait){
                        height = mContainerStu.getHeight();
                    }else {
                        height = mContainerStu.getWidth();
                    }
                    ZGLLogUtils.eas(TAG,"size: "+mContainerStu.getHeight()+", "+mContainerStu.getWidth());
                    LinearLayout.LayoutParams layoutParams = new LayoutParams(height, (int) (height*0.7));
                    mLeadCallViewStu.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * One weak handler runs both the count-up chain and the delayed Waiting task, so clearing it
     * in cancelCountTimer affects both.
     */
    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler();

    /**
     * Callbacks to the host: onOpenFile comes from the open-file label, onOpenTest from a reload
     * or resume on the slide cover, and onSingleClick from a tap on the cover's state panel.
     */
    public interface OnLeadViewListener {
        void onOpenFile();

        void onOpenTest();

        void onSingleClick();
    }
}
