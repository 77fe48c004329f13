/*
 * Drives the flash-sale countdown on a course page. bindViews fills the price, sign-up and stock
 * texts and picks the banner style from the sale status held by CourseData. start runs a
 * one-second timer whose task moves to the UI thread to redraw the days, hours, minutes and
 * seconds. The target time is the sale's start while the status is BEFORE_BEING, and its end
 * otherwise. When the gap reaches zero, the timer stops, the status is recomputed from the
 * entity's timestamps, a SpikeFinishEvent is posted and the countdown restarts for BEING and
 * BEFORE_END. bindViews must run before start, since every tick writes to the bound TextViews.
 */
package com.pelvavex.course_details.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.course_details.utils.DateUtils2;
import com.pelvavex.zhibo.aboutcourse.event.SpikeFinishEvent;
import com.pelvavex.zhibo.aboutcourse.enums.SpikeStatusEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class SeckillCountdownView {

    /**
     * Source of the sale's price, counts and its start, com and end timestamps, which
     * updateCountdown parses as epoch seconds.
     */
    public CourseDataEntity entity;
    /**
     * Timer and task are replaced on each start() and cleared by stop(), so a null pair means no
     * countdown is running.
     */
    public Timer timer;
    public TextView dayText;
    public CountdownTask task;

    public LinearLayout spikeLayout;

    public TextView priceText, buyNumText, surplusText;

    public TextView noticeText, dayMsgText, hourText, minText, secText;

    public RelativeLayout seckillBg;

    public SeckillCountdownView(CourseDataEntity entity) {
        this.entity = entity;
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, and stop() nulls both fields, so a fresh
     * task and timer are always built here. The first tick fires at once, then one follows every
     * 1000 ms.
     */
    public void start() {
        stop();
        if (task == null) {
            task = new CountdownTask();
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.scheduleAtFixedRate(task, 0, 1000);
    }

    public void bindViews(View contentView) {
        //秒杀
        spikeLayout = contentView.findViewById(R.id.spikeLayout);
        //秒杀价格
        priceText = contentView.findViewById(R.id.seckillPrice);
        //报名人数
        buyNumText = contentView.findViewById(R.id.buyCourseNum);
        //剩余人数
        surplusText = contentView.findViewById(R.id.surplus);
        seckillBg = contentView.findViewById(R.id.rl_seckill_bg);
        noticeText = contentView.findViewById(R.id.spikeNoticeTv);
        dayMsgText = contentView.findViewById(R.id.spikeDayMSGTv);
        dayText = contentView.findViewById(R.id.spikeDayTv);
        hourText = contentView.findViewById(R.id.spikeHourTv);
        minText = contentView.findViewById(R.id.spikeMinTv);
        secText = contentView.findViewById(R.id.spikeSecTv);

        priceText.setText(entity.getSpikeprice());

        // Spread type "1" hides the sign-up count. Otherwise the count shows only when present,
        // and an empty count leaves the view at its layout visibility.
        if (TextUtils.equals(entity.getSpread_type(), "1")) {
            buyNumText.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(entity.getSale_num())) {
                buyNumText.setVisibility(View.VISIBLE);
                buyNumText.setText(entity.getSale_num() + "人已报名");
            }
        }

        if (!TextUtils.isEmpty(entity.getMiaosha_stock())) {
            surplusText.setVisibility(View.VISIBLE);
            surplusText.setText("剩余" + entity.getMiaosha_stock() + "个名额");
        } else {
            surplusText.setVisibility(View.GONE);
        }


        // A null sale status makes the enum switch throw NullPointerException, which is caught,
        // leaving the spike layout and its texts untouched.
        try {
            switch (CourseData.getInstance().getSpikeStatus()) {
                case BEFORE_BEING:
                    spikeLayout.setVisibility(View.VISIBLE);
                    seckillBg.setBackground(ContextCompat.getDrawable(ActivityUtils.getTopActivity(), R.drawable.course_details_seckill_b_left1));
                    noticeText.setText("距开始");
                    break;
                case BEING:
                    spikeLayout.setVisibility(View.VISIBLE);
                    seckillBg.setBackground(ContextCompat.getDrawable(ActivityUtils.getTopActivity(), R.drawable.course_details_seckill_b_left2));
                    noticeText.setText("距结束");
                    break;
                case BEFORE_END:
                    spikeLayout.setVisibility(View.VISIBLE);
                    seckillBg.setBackground(ContextCompat.getDrawable(ActivityUtils.getTopActivity(), R.drawable.course_details_seckill_b_left3));
                    noticeText.setText("即将结束");
                    break;
                case END:
                    //不显示
                    spikeLayout.setVisibility(View.GONE);
                    break;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called with nothing running: each field is cancelled only if set, then nulled so
     * start() rebuilds it.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }


    /**
     * 计算两个字符串时间之间的秒的偏移量
     */
    private long parseSecondsBetween(String before, String after) {
        // Both inputs pass through DateUtils2.formatTimestampDateTimeSeconds and are then parsed
        // with this pattern. A ParseException leaves the result at 0, which updateCountdown treats
        // as the countdown having ended.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        before = DateUtils2.formatTimestampDateTimeSeconds(before);
        after = DateUtils2.formatTimestampDateTimeSeconds(after);
        long diffSeconds = 0;
        try {
            Date beforeDate = mSimpleDateFormat.parse(before);
            Date afterDate = mSimpleDateFormat.parse(after);
            long beforeTime = beforeDate.getTime();
            long afterTime = afterDate.getTime();
            // The millisecond difference is divided by 1000 and truncated toward zero; a target
            // already past gives a negative value.
            diffSeconds = (afterTime - beforeTime) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffSeconds;
    }

    /**
     * Runs on the Timer's background thread; each tick only posts updateCountdown to the top
     * activity's UI thread.
     */
    public class CountdownTask extends TimerTask {
        private CountdownTask() {
        }

        @Override
        public void run() {
            try {
                // If there is no top activity or posting fails, the exception is caught and that
                // tick draws nothing, while the timer keeps running.
                ActivityUtils.getTopActivity().runOnUiThread(() -> {
                    updateCountdown();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void updateCountdown() {
            // Current time in whole epoch seconds, the same unit as the entity timestamps it is
            // compared with below.
            Long nowTime = System.currentTimeMillis() / 1000;
            String endTime;
            if (CourseData.getInstance().getSpikeStatus() == SpikeStatusEnum.BEFORE_BEING) {//秒杀未开始，倒计时到开始时间
                endTime = entity.getStart_time();
            } else {//秒杀正在进行，倒计时到结束时间
                endTime = entity.getEnd_time();
            }
            long diffSeconds = parseSecondsBetween(nowTime + "", endTime);
            // The timer stops once the difference reaches or passes zero; the digits then show zero.
            if (diffSeconds <= 0) {//停止计时
                diffSeconds = 0;
                SeckillCountdownView.this.stop();
                //获取一下最新的秒杀状态
                try {
                    // The status is recomputed by comparing now against the start, com and end
                    // times in that order. For example, a time past start but before com gives
                    // BEING. Any unparsable timestamp falls to END.
                    if (nowTime < Long.parseLong(entity.getStart_time()))
                        CourseData.getInstance().setSpikeStatus(SpikeStatusEnum.BEFORE_BEING);
                    else if (nowTime < Long.parseLong(entity.getCom_time()))
                        CourseData.getInstance().setSpikeStatus(SpikeStatusEnum.BEING);
                    else if (nowTime < Long.parseLong(entity.getEnd_time()))
                        CourseData.getInstance().setSpikeStatus(SpikeStatusEnum.BEFORE_END);
                    else
                        CourseData.getInstance().setSpikeStatus(SpikeStatusEnum.END);
                } catch (Exception e) {
                    e.printStackTrace();
                    CourseData.getInstance().setSpikeStatus(SpikeStatusEnum.END);//异常默认秒杀结束
                }

                //刷新一下状态
                SeckillCountdownView.this.refreshStatus();
            }
            // The day text and its label show only for gaps of a full day, 86400 s, or more.
            dayText.setVisibility(diffSeconds >= 60 * 60 * 24 ? View.VISIBLE : View.GONE);
            dayMsgText.setVisibility(diffSeconds < 60 * 60 * 24 ? View.GONE : View.VISIBLE);
            // Each unit is the remainder after larger units are subtracted. For 90061 s this gives
            // day 1, hour 25-24=1, min 1501-1440-60=1 and s 1. A gap of 3725 s gives 0 days and
            // shows 01:02:05.
            long day = diffSeconds / (60 * 60 * 24);
            long hour = diffSeconds / (60 * 60) - day * 24;
            long min = diffSeconds / 60 - day * 24 * 60 - hour * 60;
            long s = diffSeconds - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            if (diffSeconds >= 60 * 60 * 24) {
                dayText.setText((day < 0 ? 0 : day) + "");
            }
            // Values under 10 get a leading zero so each field shows two digits.
            hourText.setText(hour < 10 ? "0" + hour : hour + "");
            minText.setText(min < 10 ? "0" + min : min + "");
            secText.setText(s < 10 ? "0" + s : s + "");
        }
    }

    /**
     * 刷新秒杀的状态
     */
    private void refreshStatus() {
        // Posted on every status refresh, whatever the new status is.
        EventBus.getDefault().post(new SpikeFinishEvent());
        try {
            // BEFORE_BEING has no case here, so the timer stopped by updateCountdown is not
            // restarted for that status.
            switch (CourseData.getInstance().getSpikeStatus()) {
                case BEING://秒杀正在进行
                    spikeLayout.setVisibility(View.VISIBLE);
                    seckillBg.setBackground(ContextCompat.getDrawable(ActivityUtils.getTopActivity(), R.drawable.course_details_seckill_b_left2));
                    noticeText.setText("距结束");
                    // The new timer counts toward end_time, because the status is no longer
                    // BEFORE_BEING.
                    start();
                    break;
                case BEFORE_END://秒杀即将结束
                    spikeLayout.setVisibility(View.VISIBLE);
                    seckillBg.setBackground(ContextCompat.getDrawable(ActivityUtils.getTopActivity(), R.drawable.course_details_seckill_b_left3));
                    noticeText.setText("即将结束");
                    start();
                    break;
                case END:
                    //不显示
                    spikeLayout.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
