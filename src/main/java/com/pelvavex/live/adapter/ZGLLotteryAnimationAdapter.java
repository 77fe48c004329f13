/*
 * Shows lottery entries in a recycler list, each with a clickable image and a close button whose
 * clicks go to a LotteryClickListener by position. Entries whose run method equals RunMethodTime
 * get a countdown Chronometer that runs to the draw end time and presses the close button itself
 * when it reaches zero. Other entries instead show a joined label when the entry is marked as
 * joined.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentConstants;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryBean;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import unnamed.ViewHolder2;

/**
 * 动画Adapter
 */
public class ZGLLotteryAnimationAdapter extends BaseRecyclerViewAdapter<ZGLLotteryBean.LotteryBean> {

    public LotteryClickListener lotteryClickListener;
    /**
     * Run method value that selects the countdown display in bindItemViewHolder.
     */
    public final int RunMethodTime = 2;

    public ZGLLotteryAnimationAdapter(Context context) {
        super(context);
    }

    public ZGLLotteryAnimationAdapter(Context context, List<ZGLLotteryBean.LotteryBean> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int i) {
        return R.layout.zgl_fragment_lottery_item;
    }

    @Override
    public void bindItemViewHolder(ViewHolder2 holder, final int i) {
        final ZGLLotteryBean.LotteryBean lotteryBean = getItem(i);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_lottery_animation);
        ImageView close = (ImageView) holder.getView(R.id.iv_close_lottery);
        Chronometer chronometer = (Chronometer) holder.getView(R.id.chronometer_lottery_time);
        TextView join = (TextView) holder.getView(R.id.tv_lottery_join);
        if (lotteryBean.getRunMethod() != RunMethodTime) {
            chronometer.setVisibility(View.GONE);
            // Only a joined value of 1 shows the label; otherwise the text is cleared so that a
            // recycled row does not keep it.
            if (lotteryBean.getJoined() == 1) {
                join.setVisibility(View.VISIBLE);
                join.setText("已参与");
            } else {
                join.setVisibility(View.GONE);
                join.setText("");
            }
        } else {
            chronometer.setVisibility(View.VISIBLE);
            join.setVisibility(View.GONE);
            initChronometer(lotteryBean, close, chronometer);
        }

        // Listeners are reset on every bind so the captured position matches the row's current
        // item.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lotteryClickListener != null)
                    lotteryClickListener.lotteryViewClick(i);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lotteryClickListener != null)
                    lotteryClickListener.lotteryViewDismiss(i);
            }
        });
    }

    private void initChronometer(ZGLLotteryBean.LotteryBean lotteryBean, ImageView close, Chronometer chronometer) {
        Date date;
        try {
            date = DrawStudentConstants.format.parse(lotteryBean.getDrawEndTime());
        } catch (ParseException e) {//命弹幕格式化时间无法创建则不显示时间
            chronometer.setVisibility(View.GONE);
            return;
        }
        // The milliseconds left until the draw end are added to the current elapsed-realtime
        // clock, so in count-down mode the chronometer shows the time remaining. For example, an
        // end 90 seconds away sets the base 90000 ms ahead, and the display falls from 01:30 to
        // 00:00.
        long time = date.getTime() - System.currentTimeMillis();
        chronometer.setBase(SystemClock.elapsedRealtime() + time);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//N以上才支持API
            chronometer.setCountDown(true);
            chronometer.start();
            chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // Each tick recomputes the time left from the base. At zero or below, the
                    // close button is clicked in code, which reports lotteryViewDismiss for the
                    // position captured at bind, and then the timer stops.
                    long countDownTime = chronometer.getBase() - SystemClock.elapsedRealtime();
                    if (countDownTime <= 0) {
                        close.callOnClick();
                        chronometer.stop();
                    }
                }
            });
        } else {//老版本则不显示计时
            chronometer.setVisibility(View.GONE);
        }
    }

    public void setLotteryClickListener(LotteryClickListener lotteryClickListener) {
        this.lotteryClickListener = lotteryClickListener;
    }

    public interface LotteryClickListener {
        void lotteryViewClick(int position);

        void lotteryViewDismiss(int position);
    }
}
