/*
 * A composite LinearLayout for the leadless small-class mode. It shows twelve numbered student
 * tiles, a file viewer behind a cover, a title bar and a timer label. init inflates the layout,
 * gives every tile a numbered no-stream cover and sends taps either to switchFull or to the
 * OnLeadViewListener. setPPTState decides whether the cover or the file list is shown, and the
 * cover's reload/resume callbacks hand control back through onOpenTest. setCountDown turns a
 * server countdown bean into either a CountDownTimer counting down or a self-reposting handler
 * runnable counting up. cancelCountTimer stops both, and onDestroy calls it.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.CountDownTimer;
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
import com.pelvavex.live.util.ZGLUtils;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.SurfaceViewRenderer;

import unnamed.HandlerUtils;
import unnamed.StringValidator;

public class ZGLScModeLeadlessView extends LinearLayout {
    public static final String TAG = ZGLScModeLeadlessView.class.getSimpleName();

    public TextView mTvCountDown;//倒计时

    public LinearLayout mContainerStu;
    /**
     * The twelve tiles are reached by number through getLeadlessCallViewByPosition, so 1 maps to
     * mLeadCallView1 and 12 maps to mLeadCallView12.
     */
    public ZGLScModeLeadlessCallView mLeadCallView1,mLeadCallView2,mLeadCallView3,mLeadCallView4,mLeadCallView5,mLeadCallView6
            ,mLeadCallView7,mLeadCallView8,mLeadCallView9,mLeadCallView10
    ,mLeadCallView11,mLeadCallView12;
    public TextView mTvTitle;
    public ZGLSCActionView mActionView;
    /**
     * Set by setPPTState; resetPPTState does nothing while this is false.
     */
    public boolean mIsHas;
    public boolean isOverMaxPush() {
        return false;
    }

    public SurfaceViewRenderer mLocalView;
    public void setWaitingList(List<ZGLSmallClassMemberBean> list) {

    }
    public ZGLSCInputView mSCInputView;
    public ZGLSCCallCoverView mPPTCoverView;
    public ZGLSCFileDetailView mFileDetailView;
    public ImageView mIvFileDetailFull;
    public RelativeLayout mContainerTitle;
    public LinearLayout mContainerActionWaiting;
    public ZGLScModeLeadlessView(Context context) {
        super(context);
        init(context);
    }

    public ZGLScModeLeadlessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLScModeLeadlessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLScModeLeadlessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with a null root ignores the layout_ attributes on the XML root, so the inflated
     * tree gets default LinearLayout params from addView. All fields are looked up here, so every
     * method that uses them depends on the constructor having run init.
     */
    private void init(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.zgl_sc_mode_leadless, null);
        addView(view);

        mContainerStu = view.findViewById(R.id.container_stu_lead);
        mTvTitle = view.findViewById(R.id.tv_title_lead);
        mActionView = view.findViewById(R.id.action_view_lead);
        mLeadCallView1 = view.findViewById(R.id.callview_1);
        mLeadCallView2 = view.findViewById(R.id.callview_2);
        mLeadCallView3 = view.findViewById(R.id.callview_3);
        mLeadCallView4 = view.findViewById(R.id.callview_4);
        mLeadCallView5 = view.findViewById(R.id.callview_5);
        mLeadCallView6 = view.findViewById(R.id.callview_6);
        mLeadCallView7 = view.findViewById(R.id.callview_7);
        mLeadCallView8 = view.findViewById(R.id.callview_8);
        mLeadCallView9 = view.findViewById(R.id.callview_9);
        mLeadCallView10 = view.findViewById(R.id.callview_10);
        mLeadCallView11 = view.findViewById(R.id.callview_11);
        mLeadCallView12 = view.findViewById(R.id.callview_12);
        mTvCountDown = view.findViewById(R.id.tv_countdown_lead);
        mPPTCoverView = view.findViewById(R.id.ppt_cover_view_leadless);
        mFileDetailView = view.findViewById(R.id.file_detail_view);
        mFileDetailView.setIsScModeLead();
        mIvFileDetailFull = view.findViewById(R.id.file_detail_full);
        mContainerTitle = view.findViewById(R.id.container_title);
        mContainerActionWaiting = view.findViewById(R.id.container_actionwaiting);
        mSCInputView = view.findViewById(R.id.sc_input_view);

        // The range 1..12 matches the switch cases, so no tile is null here. Each tile gets 10sp
        // name text and a NOSTREAM cover labelled with its own number; tile 3, for example, shows
        // "3".
        for (int i = 1; i<=12;i++){
            ZGLScModeLeadlessCallView callView = getLeadlessCallViewByPosition(i);
            callView.mTvName.setTextSize(10);//设置空开集相关控件字体大小
            callView.getCallView().getCoverView().showScLeadlessStateCover(true, ZGLEnumCoverState.NOSTREAM,String.valueOf(i),6);
        }
        mPPTCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM,5);
        mIvFileDetailFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action/waiting container is visible only when not in full mode, so this call
                // flips the state: visible passes true and enters full mode, gone passes false and
                // leaves it.
                switchFull(mContainerActionWaiting.getVisibility() == VISIBLE);
            }
        });
        mFileDetailView.setOnItemDoubleClickListener(new ZGLSCFileDetailView.OnItemDoubleClickListener() {
            @Override
            public void onDoubleClick(int position) {
                switchFull(mContainerActionWaiting.getVisibility() == VISIBLE);
            }
        });
        // A tap on the cover's state area is forwarded only when a listener has been set with
        // setListener.
        mPPTCoverView.mContainerStateCover.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(mOnLeadViewListener != null){
                    mOnLeadViewListener.onSingleClick();
                }
            }
        });
    }
    /**
     * Full mode hides the action/waiting, title and student containers and shows the exit-full
     * icon; false restores all three. isFullNow reads the action container alone, so these
     * visibilities must change together.
     */
    public  void switchFull(boolean isFull) {
        if(isFull) {
            mContainerActionWaiting.setVisibility(GONE);
            mContainerTitle.setVisibility(GONE);
            mContainerStu.setVisibility(GONE);
            mIvFileDetailFull.setImageResource(R.mipmap.zgl_ic_video_disfull);
        } else {
            mContainerActionWaiting.setVisibility(VISIBLE);
            mContainerTitle.setVisibility(VISIBLE);
            mContainerStu.setVisibility(VISIBLE);
            mIvFileDetailFull.setImageResource(R.mipmap.zgl_ic_video_full);
        }
    }
    public boolean isFullNow() {
        return mContainerActionWaiting.getVisibility() == GONE;
    }
    /**
     * Stops both the countdown timer and any pending count-up ticks so nothing keeps updating the
     * label after teardown.
     */
    public void onDestroy() {
        cancelCountTimer();
    }

    /**
     * Returns null for any position outside 1..12. setStreamVolume checks for that null; init only
     * passes valid positions.
     */
    private ZGLScModeLeadlessCallView getLeadlessCallViewByPosition(int position) {
        ZGLScModeLeadlessCallView callView = null;
        switch (position){
            case 1:
                return mLeadCallView1;
            case 2:
                return mLeadCallView2;
            case 3:
                return mLeadCallView3;
            case 4:
                return mLeadCallView4;
            case 5:
                return mLeadCallView5;
            case 6:
                return mLeadCallView6;
            case 7:
                return mLeadCallView7;
            case 8:
                return mLeadCallView8;
            case 9:
                return mLeadCallView9;
            case 10:
                return mLeadCallView10;
            case 11:
                return mLeadCallView11;
            case 12:
                return mLeadCallView12;
        }
        return callView;
    }

    public String getPPTId() {
        return mCurPPTId;
    }
    /**
     * Acts only while a file is set: it shows the open cover again and scrolls the list back to
     * the first item. mCurPPTId is left unchanged.
     */
    public void resetPPTState() {
        if(mIsHas) {
            mPPTCoverView.setVisibility(VISIBLE);
            mPPTCoverView.showErrorCover(true, ZGLEnumCoverError.SC_COVER_OPEN);
            mFileDetailView.mListView.smoothScrollToPosition(0);
        }
    }

    /**
     * Stored only; setCountDown reads it later, and Waiting hides the timer. It therefore has to
     * be set before setCountDown for the new state to matter.
     */
    public void setStuState(ZGLEnumScStuState state) {
        mLastStuState = state;
    }

    /**
     * With isHas true and a null bean, mIsHas becomes true but the method returns before changing
     * the id, the list or the cover.
     */
    public void setPPTState(boolean isHas,ZGLLiveFileBean bean) {
        mIsHas = isHas;
        if(isHas) {
            if(bean==null)return;
            mCurPPTId = bean.id;
            mFileDetailView.setIntentBean(bean,false);
            mFileDetailView.mListView.smoothScrollToPosition(0);
            mPPTCoverView.setVisibility(VISIBLE);
            mPPTCoverView.showErrorCover(true, ZGLEnumCoverError.SC_COVER_OPEN);
            // A new listener replaces the old one on each call. Reload and resume both stop
            // loading, swap the cover for the file list and report onOpenTest; they differ only in
            // the order of the two visibility changes.
            mPPTCoverView.setOnCallCoverViewErrorClickListener(new ZGLSCCallCoverView.OnCallCoverViewErrorClickListener() {
                @Override
                public void onReload() {
                    mPPTCoverView.showLoading(false);
                    mPPTCoverView.setVisibility(GONE);
                    mFileDetailView.setVisibility(VISIBLE);
                    if(mOnLeadViewListener != null){
                        mOnLeadViewListener.onOpenTest();
                    }
                }

                @Override
                public void onResume() {
                    mPPTCoverView.showLoading(false);
                    mFileDetailView.setVisibility(VISIBLE);
                    mPPTCoverView.setVisibility(GONE);
                    if(mOnLeadViewListener != null){
                        mOnLeadViewListener.onOpenTest();
                    }
                }
            });
        }
        else {
            // Without a file, the NOSTREAM cover returns and the current id is cleared, so
            // getPPTId no longer reports the old file.
            mPPTCoverView.setVisibility(VISIBLE);
            mPPTCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM,5);
            mCurPPTId = "";
        }
    }
    /**
     * Returns early when StringValidator treats the list as empty. Otherwise it sets the online
     * flag only on members whose uid ZGLUtils matches to the local user, then passes the whole
     * list to setWaitingList.
     */
    public void setSelfOnline(boolean  isOnline) {
        if(StringValidator.isEmpty(mWaitingList))return;
        for (ZGLSmallClassMemberBean mb:mWaitingList){
            if(ZGLUtils.isSelfWrapper(getContext(),mb.getUid())) {
                mb.setIsOnline(isOnline);
            }
        }
        setWaitingList(mWaitingList);
    }

    public List<ZGLSmallClassMemberBean> mWaitingList = new ArrayList<>();
    public OnLeadViewListener mOnLeadViewListener;

    /**
     * Starts as Listening, so setCountDown shows the timer until setStuState reports Waiting.
     */
    public ZGLEnumScStuState mLastStuState = ZGLEnumScStuState.Listening;
    public void showCountDown(boolean Show) {
        if(mTvCountDown != null){
            mTvCountDown.setVisibility(Show ? VISIBLE : GONE);
        }
    }

    public String mCurPPTId;
    /**
     * On becoming visible, the tile sizing is posted to the student container so it runs after
     * layout, when the container's size is known. Height is a quarter of the container width in
     * portrait or of its height in landscape, and width is 1.3 times the height. An 800px-wide
     * portrait container gives 200×260 tiles, and all twelve share that one LayoutParams object.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility == VISIBLE){
            final boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            mContainerStu.post(new Runnable() {
                @Override
                public void run() {
                    //4:3
                    int height = isPortrait ? mContainerStu.getWidth() / 4 : mContainerStu.getHeight() / 4;
                    int width = (int) (height * 1.3);

                    LayoutParams lp = new LayoutParams(width, height);

                    mLeadCallView1.setLayoutParams(lp);
                    mLeadCallView2.setLayoutParams(lp);
                    mLeadCallView3.setLayoutParams(lp);
                    mLeadCallView4.setLayoutParams(lp);
                    mLeadCallView5.setLayoutParams(lp);
                    mLeadCallView6.setLayoutParams(lp);
                    mLeadCallView7.setLayoutParams(lp);
                    mLeadCallView8.setLayoutParams(lp);
                    mLeadCallView9.setLayoutParams(lp);
                    mLeadCallView10.setLayoutParams(lp);
                    mLeadCallView11.setLayoutParams(lp);
                    mLeadCallView12.setLayoutParams(lp);
                }
            });
        }
    }

    public CountDownTimer mCountDownTimer;
    public ZGLScCountDownBean mCountDownBean;
    /**
     * Runs the count-up runnable; removeCallbacksAndMessages(null) in cancelCountTimer clears
     * every post on it at once.
     */
    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler();
    /**
     * Any running timer is cancelled first, so only one countdown ever drives the label. It ticks
     * every 1000 ms, and onFinish pins the text at 00:00.
     */
    private void startCountDownTimer(long millis) {
        cancelCountTimer();
        mCountDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvCountDown.setText(ZGLUtils.formatCountDownFromMillis(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                mTvCountDown.setText("00:00");
            }
        };
        mCountDownTimer.start();
    }
    /**
     * The first tick comes one second after the label was set, and the runnable then reposts
     * itself every second until the handler is cleared.
     */
    private void startCountUpTimer() {
        mHandler.postDelayed(mCountUpRunnable,1000);
    }
    private void cancelCountTimer() {
        if(mCountDownTimer!=null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * A null bean is stored but changes neither the display nor the timers. An invalid bean or the
     * Waiting state hides the label and leaves running timers alone. Otherwise both timers are
     * cancelled and the label is shown. An off bean shows its fixed duration. An on bean is
     * adjusted by how long has passed since the server time. A bean that is neither off nor on
     * shows the label with its previous text.
     */
    public void setCountDown(ZGLScCountDownBean cdb) {
        mCountDownBean = cdb;
        if(mCountDownBean == null)return;
        if(mCountDownBean.isInvalid()) {
            showCountDown(false);
            return;
        }
        if(mLastStuState == ZGLEnumScStuState.Waiting) {
            showCountDown(false);
            return;
        }
        cancelCountTimer();
        showCountDown(true);
        if(mCountDownBean.isOff()) {
            mTvCountDown.setText(ZGLUtils.formatCountDownFromMillis(mCountDownBean.getDurationTime()));
        } else if(mCountDownBean.isOn()) {
            // This is the local clock minus the server timestamp. With a 60000 ms duration and a
            // server time 5000 ms behind local time, a countdown starts from 55000 ms and a
            // count-up from 65000 ms.
            long offsetMillis = System.currentTimeMillis() - mCountDownBean.getServerTime();
            if(mCountDownBean.isUp()) {
                mCountUpStart = mCountDownBean.getDurationTime() + offsetMillis;
                // Clamped so a server time ahead of the local clock can never start the count-up
                // below zero.
                if(mCountUpStart < 0)mCountUpStart = 0;
                mTvCountDown.setText(ZGLUtils.formatCountDownFromMillis(mCountUpStart));
                startCountUpTimer();
            } else {
                long millis = mCountDownBean.getDurationTime() - offsetMillis;
                // If the time already ran out before this call, the label shows 00:00 and no timer
                // is started.
                if(millis <= 0) {
                    mTvCountDown.setText("00:00");
                } else {
                    mTvCountDown.setText(ZGLUtils.formatCountDownFromMillis(millis));
                    startCountDownTimer(millis);
                }
            }
        }
    }

    /**
     * Elapsed milliseconds shown by the count-up; setCountDown seeds it and each runnable tick
     * adds 1000.
     */
    public long mCountUpStart;
    public Runnable mCountUpRunnable = new Runnable() {
        public void run() {
            mCountUpStart+=1000;
            mTvCountDown.setText(ZGLUtils.formatCountDownFromMillis(mCountUpStart));
            mHandler.postDelayed(this,1000);
        }
    };

    /**
     * Changes the level only on a tile whose volume view is currently showing. Calls for hidden
     * volume views or positions outside 1..12 are ignored.
     */
    public void setStreamVolume(int position,int percent) {
        ZGLScModeLeadlessCallView leadlessCallView = getLeadlessCallViewByPosition(position);
        if(leadlessCallView != null && leadlessCallView.isVolumeViewShowing())
            leadlessCallView.mVolumeView.setPercent(percent);
    }
    public void setListener(OnLeadViewListener listener) {
        this.mOnLeadViewListener = listener;
    }
    /**
     * Callbacks to the host. onOpenTest fires after the file cover's reload or resume, and
     * onSingleClick fires when the cover's state area is tapped.
     */
    public interface OnLeadViewListener {
        void onOpenFile();
        void onOpenTest();
        void onSingleClick();
    }
}
