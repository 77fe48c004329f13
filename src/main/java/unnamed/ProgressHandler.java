/*
 * Polls a MediaPlayer on the main thread with a MSG_PROGRESS message that reschedules itself. Each
 * tick passes position and duration to the listener, then schedules the next tick at the next
 * interval boundary. Polling ends when the player is not playing or a call throws; start begins it
 * and stop removes the pending tick.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * 可按设定的时间间隔获得当前播放进度（毫秒）
 * 指定间隔时间后，会在对应时刻回调onProgress
 */
public class ProgressHandler extends Handler {


    public final static int MSG_PROGRESS = 0x01;

    // 默认时间间隔（间隔多长时间，回调一次onProgress）
    public final static int DEFAULT_INTERVAL = 1000;
    public final static int DEFAULT_DELAY = 500;
    /**
     * Lower bound on the delay, so a position just before a boundary does not schedule a near-zero
     * wait.
     */
    public final static int MIN_INTERVAL = 20;//最小间隔

    public int initialDelay;

    // 时间间隔
    public int interval;

    // 相关资源
    public Context context;
    public MediaPlayer player;
    public ProgressListener listener;


    public ProgressHandler(MediaPlayer player,
                           Context context,
                           ProgressListener listener) {
        //通过主线程的Looper来构造Handler
        super(Looper.getMainLooper());

        this.context = context;
        this.player = player;
        this.listener = listener;

        interval = DEFAULT_INTERVAL;
        initialDelay = DEFAULT_DELAY;
    }


    /**
     * Leaves context null. interval must be nonzero, since it is used as a modulus in
     * computeNextDelay.
     */
    public ProgressHandler(MediaPlayer player,
                           ProgressListener listener,
                           int interval,
                           int initialDelay) {
        super(Looper.getMainLooper());

        this.player = player;
        this.listener = listener;
        this.interval = interval;
        this.initialDelay = initialDelay;
    }


    /**
     * 启动进度提示的任务
     */
    public void start() {
        // The first tick comes after 1 ms. scheduleMessage drops any pending tick first, so
        // calling start twice still leaves one chain.
        scheduleMessage(1);
    }


    /**
     * 停止进度提示的任务
     */
    public void stop() {
        removeMessages(MSG_PROGRESS);
    }


    /**
     * 计算下一次消息的延时时间，不处于播放状态或出错时返回-1
     */
    private int computeNextDelay() {
        // -1 is the stop signal that handleMessage checks for.
        int delay = -1;
        int position = -1;
        int duration = -1;
        try {
            // 当前播放多久
            position = this.player.getCurrentPosition();

            duration = this.player.getDuration();

            // 回调当前进度
            this.listener.onProgress(position, duration);

            // The listener has already had this report, so a paused or finished player gets one
            // last update before polling ends.
            if (!this.player.isPlaying()) {
                // 不处于播放状态
                return -1;
            }
        } catch (Exception ex) {
            // Any exception here, from the player or from the listener, ends polling without a
            // report.
            return delay;
        }

        // Aims at the next multiple of interval. Example: interval 1000, position 2350 gives 1000
        // - 350 = 650; position 2995 gives 5, raised to 20.
        delay = Math.max(MIN_INTERVAL, interval - position % interval);
        return delay;
    }


    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        if (msg.what == MSG_PROGRESS) {
            int delay = this.computeNextDelay();

            if (delay != -1) {
                this.scheduleMessage(delay);
            }
        }


    }

    /**
     * 延时发送一个消息
     */
    private void scheduleMessage(long delayMillis) {
        Message message = obtainMessage(MSG_PROGRESS);

        //移除尚未处理的同类消息
        removeMessages(MSG_PROGRESS);

        sendMessageDelayed(message,delayMillis);
    }




    /**
     * 进度发生变化时会回调该接口
     * 外部可自定义对应操作
     */
    public interface ProgressListener {
        void onProgress(int cur, int total);
    }


}
