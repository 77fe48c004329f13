/*
 * Records while the finger is down and decides what to do on release. onTouchEvent calls start on
 * press, tracks the cancel zone on move, and calls finish on release or cancel. A non-null
 * mRecorder marks a recording in progress: start sets it, finish clears it, and the ticker and
 * move handling do nothing without it. The dialog manager hears each state change and, through a
 * 200 ms ticker, the voice level and elapsed seconds.
 */
package com.pelvavex.live.imcskit.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;

/**
 * Hold-to-talk button: pressing starts recording a voice message, releasing sends it, and
 * sliding up out of the button cancels. Recordings under a second are dropped as too short.
 */
public class OIMAudioRecorderButton extends AppCompatButton {
    /**
     * How far above the top edge, in pixels, the finger must move to mark the recording for
     * cancelling.
     */
    private static final int CANCEL_DISTANCE = 50;
    private static final long MIN_MILLIS = 1000;

    public AudioFinishRecorderCallBack mCallBack;
    public OIMRecordDialogManager mDialogManager;
    public MediaRecorder mRecorder;
    public File mFile;
    public long mStartTime;
    public boolean mWantToCancel;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs every 200 ms on the main thread while recording. It maps amplitude 0..32767 to level
     * 1..7 with integer math: 0 gives 1, 16384 gives 1 + 3 = 4, and 32767 gives 1 + 6 = 7.
     */
    public final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) {
                return;
            }
            mDialogManager.updateVoiceLevel(Math.min(7, 1 + mRecorder.getMaxAmplitude() * 7 / 32768));
            // Elapsed whole seconds, truncated, so 2.9 s shows as 2.
            mDialogManager.updateVoiceTime((int) ((System.currentTimeMillis() - mStartTime) / 1000));
            mHandler.postDelayed(this, 200);
        }
    };

    public OIMAudioRecorderButton(Context context) {
        this(context, null);
    }

    public OIMAudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDialogManager = new OIMRecordDialogManager(context);
    }

    public void setFinishRecorderCallBack(AudioFinishRecorderCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving more than 50 px above the button, or past either side edge, counts as
                // cancel; going below the button does not.
                boolean cancel = event.getY() < -CANCEL_DISTANCE || event.getX() < 0 || event.getX() > getWidth();
                // The dialog changes only when the state flips, so moves within the same zone do
                // not redraw it.
                if (mRecorder != null && cancel != mWantToCancel) {
                    mWantToCancel = cancel;
                    if (cancel) {
                        mDialogManager.wantToCancel();
                    } else {
                        mDialogManager.recording();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A system cancel is treated like sliding out, so the recording is dropped.
                finish(event.getAction() == MotionEvent.ACTION_CANCEL || mWantToCancel);
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    private void start() {
        mWantToCancel = false;
        // A fresh cache file per press, named by the current time, so recordings do not overwrite
        // each other.
        mFile = new File(getContext().getCacheDir(), "oim_audio_" + System.currentTimeMillis() + ".amr");
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            if (mRecorder != null) {
                mRecorder.release();
            }
            mRecorder = null;
            return;
        }
        mStartTime = System.currentTimeMillis();
        mDialogManager.showRecordingDialog();
        mDialogManager.recording();
        mHandler.post(mTicker);
    }

    private void finish(boolean cancel) {
        if (mRecorder == null) {
            return;
        }
        // The ticker is stopped first so it does not touch the recorder being released.
        mHandler.removeCallbacks(mTicker);
        long millis = System.currentTimeMillis() - mStartTime;
        try {
            // stop throws when almost nothing was recorded, and such a recording is treated as
            // cancelled.
            mRecorder.stop();
        } catch (RuntimeException e) {
            cancel = true;
        }
        mRecorder.release();
        mRecorder = null;
        // The too-short case only applies to a recording that was not cancelled. For example,
        // releasing at 600 ms shows the too-short state for a second, then hides it, and deletes
        // the file. A cancelled recording closes the dialog at once instead.
        if (!cancel && millis < MIN_MILLIS) {
            mDialogManager.tooShort();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDialogManager.dismissDialog();
                }
            }, 1000);
            mFile.delete();
            return;
        }
        mDialogManager.dismissDialog();
        if (cancel) {
            mFile.delete();
        } else if (mCallBack != null) {
            // Seconds keep the fraction: 2500 ms gives 2.5. The file is kept for the callback to
            // use.
            mCallBack.onFinish(millis / 1000f, mFile.getAbsolutePath());
        }
    }

    public interface AudioFinishRecorderCallBack {
        void onFinish(float seconds, String filePath);
    }
}
