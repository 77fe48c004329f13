/*
 * Shows a mic-on banner for the current user, with an elapsed-time clock and a volume chart fed by
 * random levels. setHandsInfo decides whether the banner is shown; for the local user it creates
 * the ZGLHandsInfoBean and starts two repeating handler loops. One loop ticks the clock once a
 * second and posts the bean on EventBus2, and the other pushes a random level every 300 ms. Hiding
 * the view with GONE routes through onDestroy, which stops both loops and the chart.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLHandsInfoBean;
import com.pelvavex.live.util.ZGLUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import unnamed.EventBus2;
import unnamed.HandlerUtils;
import unnamed.Result2;

public class ZGLHandsInfoView extends LinearLayout implements View.OnClickListener {

    public TextView mTvWho;
    public TextView mTvTime;
    public TextView mTvAction;
    public ZGLVolumeChartView mVolumeChartView;


    /**
     * Keeps startTiming from scheduling a second pair of loops while one is already running;
     * stopTiming clears it.
     */
    public boolean mIsRunning = false;
    public ZGLHandsInfoBean mHandsInfoBean;
    /**
     * Elapsed time stored as a clock time counted up from local midnight, so formatting it as
     * HH:mm:ss shows the duration directly.
     */
    public Date mDate;

    public ZGLHandsInfoView(Context context) {
        super(context);
        init(context);
    }

    public ZGLHandsInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLHandsInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLHandsInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // During construction the view has no parent yet, so the layout is inflated unattached and
        // then added below with full width and wrapped height.
        View view = inflater.inflate(R.layout.zgl_view_hands_info, (ViewGroup) this.getParent());
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);

        mTvWho = findViewById(R.id.tv_hands_who);
        mTvTime = findViewById(R.id.tv_hands_time);
        mTvAction = findViewById(R.id.tv_hands_off);
        mVolumeChartView = findViewById(R.id.volume_char_view);

        //绑定事件
        mTvAction.setOnClickListener(this);
    }

    //定时
    private void startTiming() {
        // Repeated calls, such as setHandsInfo running twice for the local user, return here and
        // leave the existing count running.
        if (mIsRunning) {
            return;
        }

        mIsRunning = true;

        // Resetting to 00:00:00 today makes each tick's +1000 ms read as elapsed time. The first
        // clock tick is queued one second out, and the volume loop starts at once.
        mDate = new Date();
        mDate.setHours(0);
        mDate.setMinutes(0);
        mDate.setSeconds(0);
        //上麦时间
        mHandler.sendEmptyMessageDelayed(MSG_WHAT_TIME, 1000);
        //模拟音量
        mHandler.sendEmptyMessage(MSG_WHAT_ANIMATE);
    }

    //下麦
    private void stopTiming() {
        mIsRunning = false;
        mTvTime.setText("00:00:00");
        // Drops both the pending clock tick and the pending volume message, which ends both
        // self-rescheduling loops.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void addVolumeData(int data) {
        mVolumeChartView.addVolumeData(data);
    }



    /**
     * Message codes that select the branch in the handler listener below: the one-second clock
     * tick or the 300 ms volume update.
     */
    public static final int MSG_WHAT_TIME = 0;
    public static final int MSG_WHAT_ANIMATE = 1;

    //消息接收
    public HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_TIME:
                    // Example: after 65 ticks mDate is 65 s past midnight and shows 00:01:05.
                    // Because only HH:mm:ss is shown, the display returns to 00:00:00 after 24
                    // hours.
                    mDate = new Date(mDate.getTime() + 1000);
                    String time = new SimpleDateFormat("HH:mm:ss").format(mDate);
                    mTvTime.setText(time);
                    // mHandsInfoBean must be non-null here; setHandsInfo creates it before it
                    // starts the loops.
                    mHandsInfoBean.curTime = time;
                    // The bean, carrying the new curTime, is posted under event code 0x3b on every
                    // tick.
                    EventBus2.post(new Result2<ZGLHandsInfoBean>(0x3b, mHandsInfoBean));
                    mHandler.sendEmptyMessageDelayed(MSG_WHAT_TIME, 1000);
                    break;
                case MSG_WHAT_ANIMATE:
                    // Each level is in the range 0 to 99; it is drawn locally and also posted
                    // under event code 0x3c.
                    int data = new Random().nextInt(100);
                    mVolumeChartView.addVolumeData(data);
                    EventBus2.post(new Result2<Integer>(0x3c, data));
                    mHandler.sendEmptyMessageDelayed(MSG_WHAT_ANIMATE, 300);
                    break;
            }
        }
    };
    /**
     * Declared after the listener so that the listener field is already set when this initializer
     * runs.
     */
    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_hands_off) {
            //下麦
            if (mOnHandsOffClickListener != null) {
                mOnHandsOffClickListener.onHandsOff();
            }
        }
    }

    /**
     * Can be called more than once. Each step only clears state or messages, so repeated GONE
     * calls do no harm.
     */
    public void onDestroy() {
        //停止在计时
        stopTiming();
        //停止音波发射
        if (mVolumeChartView != null) {
            mVolumeChartView.stop();
        }

        //移除Handler的Message
        mHandler.removeCallbacksAndMessages(null);
    }


    public void setHandsInfo(String userId, String userInfo) {
        // Only the local user gets a visible banner, a hands-off button and a running timer; any
        // other user id hides the view.
        boolean isSelf = ZGLUtils.isSelf(getContext(), userId);
        if (isSelf) {
            setVisibility(VISIBLE);
            String who = "我 已上麦";
            mTvWho.setText(who);
            mTvAction.setVisibility(VISIBLE);

            // Created before startTiming because the clock loop writes curTime into this bean on
            // each tick.
            mHandsInfoBean = new ZGLHandsInfoBean("我", isSelf, "00:00:00");

            startTiming();
        } else {
            // Routed through the overridden setVisibility, so this also runs onDestroy.
            setVisibility(GONE);
        }
    }

    /**
     * 下麦回调
     */
    public interface OnHandsOffClickListener {
        void onHandsOff();
    }

    public OnHandsOffClickListener mOnHandsOffClickListener;

    public void setOnHandsOffClickListener(OnHandsOffClickListener onHandsOffClickListener) {
        mOnHandsOffClickListener = onHandsOffClickListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any switch to GONE, from inside or outside this class, stops the timer and the chart;
        // INVISIBLE leaves them running.
        if (visibility == GONE) {
            onDestroy();
        }
    }
}
