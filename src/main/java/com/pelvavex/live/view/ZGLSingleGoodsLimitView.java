/*
 * Shows a countdown for one goods item in day, hour, minute and second fields. setLimitTimerTask
 * parses a start and end time written as GMT+8 strings. It starts a one-second CountDownTimer only
 * when the start has passed and the end is still ahead, and that timer rewrites the fields until
 * it reaches zero. The timer is cancelled when the view leaves the window. When the view comes
 * back, a new timer is built from the saved strings, so the remaining time is worked out again
 * from the clock rather than resumed.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ZGLSingleGoodsLimitView extends RelativeLayout {

    /**
     * Replaced on each successful setLimitTimerTask and cancelled on detach.
     */
    public CountDownTimer countDownTimer;
    public LinearLayout llSingleGoodsLimit;
    public TextView llSingleGoodsLimitNumber;
    public TextView tvSingleGoodsTimeDay;
    public TextView tvSingleGoodsTimeDayUnit;
    public TextView tvSingleGoodsTimeHour;
    public TextView tvSingleGoodsTimeMinute;
    public TextView tvSingleGoodsTimeSeconds;
    private String limitTimeStart;
    private String limitTimeEnd;
    /**
     * Set on detach only when a timer exists, which means an earlier call succeeded and the saved
     * start and end strings are filled in.
     */
    private boolean limitTimerStopped;

    public ZGLSingleGoodsLimitView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSingleGoodsLimitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSingleGoodsLimitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSingleGoodsLimitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.zgl_view_single_goods_limit, null);
        this.addView(contentView);
        llSingleGoodsLimit = findViewById(R.id.ll_single_goods_limit);
        llSingleGoodsLimitNumber = findViewById(R.id.tv_single_goods_limit_number);
        tvSingleGoodsTimeDay = findViewById(R.id.tv_single_goods_time_day);
        tvSingleGoodsTimeDayUnit = findViewById(R.id.tv_single_goods_time_day_unit);
        tvSingleGoodsTimeHour = findViewById(R.id.tv_single_goods_time_hour);
        tvSingleGoodsTimeMinute = findViewById(R.id.tv_single_goods_time_minute);
        tvSingleGoodsTimeSeconds = findViewById(R.id.tv_single_goods_time_seconds);
    }

    /***
     * 开始倒计时
     *
     * @return 是否间隔时间大于0
     */
    public boolean setLimitTimerTask(String timeStart, String timeEnd) {
        // A positive value means the start is still ahead, so no countdown begins. An unparseable
        // start yields 0 and counts as already reached.
        long timeDistanceStart = getTimeDistance(timeStart);
        if (timeDistanceStart > 0) {
            return false;
        } else {
            long timeDistance = getTimeDistance(timeEnd);
            // An end that has passed or can't be parsed gives 0 or less and returns false, and any
            // earlier timer keeps running.
            if (timeDistance > 0) {
                // The old timer is cancelled first so that two timers never write to the same
                // fields.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Example: an end 90 seconds ahead gives a 90000 ms timer that ticks about once a
                // second down to zero.
                countDownTimer = new CountDownTimer(timeDistance, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished is passed unchanged to ZGLUtils.secondToTime, and
                        // array slots 0 to 3 fill the day, hour, minute and second fields in that
                        // order.
                        final String[] times = ZGLUtils.secondToTime(millisUntilFinished);

                        tvSingleGoodsTimeDay.setText(times[0]);
                        tvSingleGoodsTimeDayUnit.setText("天");
                        tvSingleGoodsTimeHour.setText(times[1]);
                        tvSingleGoodsTimeMinute.setText(times[2]);
                        tvSingleGoodsTimeSeconds.setText(times[3]);
                    }

                    @Override
                    public void onFinish() {
                        tvSingleGoodsTimeDay.setText("00");
                        tvSingleGoodsTimeDayUnit.setText("天");
                        tvSingleGoodsTimeHour.setText("00");
                        tvSingleGoodsTimeMinute.setText("00");
                        tvSingleGoodsTimeSeconds.setText("00");
                    }
                };
                // These are saved only after a timer is built, so a failed call keeps the previous
                // strings.
                limitTimeStart = timeStart;
                limitTimeEnd = timeEnd;
                countDownTimer.start();
                return true;
            }
            return false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (limitTimerStopped) {
            limitTimerStopped = false;
            // If the window ended while the view was detached, no new timer exists. The old
            // timer's onFinish is then called directly so the fields show zeros.
            if (!setLimitTimerTask(limitTimeStart, limitTimeEnd) && countDownTimer != null) {
                countDownTimer.onFinish();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            limitTimerStopped = true;
        }
    }

    /***
     * 给定时间和当前时间的时间间隔，解析失败时为0
     */
    private long getTimeDistance(String startTime) {
        // The pattern needs a literal "+08:00" suffix, so strings with another offset or layout
        // fail to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+08:00");
        // 时间串固定为东八区
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        Date date = null;
        try {
            date = sdf.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // Callers read this 0 as a start already reached and an end already passed.
            return 0;
        }
        long times = date.getTime();

        // In milliseconds: positive while the time is still ahead of now, zero or negative once it
        // has passed.
        return times - System.currentTimeMillis();
    }
}
