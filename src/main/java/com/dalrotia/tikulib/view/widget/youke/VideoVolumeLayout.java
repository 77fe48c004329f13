/*
 * Volume overlay that turns vertical drag distances into one-step changes of the music stream
 * volume. It shows the level on a progress bar scaled to the stream's maximum. Each setVolume call
 * rereads the system volume first, so changes made elsewhere are picked up before stepping.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.UIUtils;

/**
 * 音量调节布局
 */
public class VideoVolumeLayout extends RelativeLayout {
    public ProgressBar pbVideoVolume;
    public ImageView ivVideoVolume;
    public static final float STEP_VOLUME = 2;
    public AudioManager mAudioManager;
    public int currentVolume;
    /**
     * Read once at creation; the bar's maximum uses it, so progress equals the raw volume index.
     */
    public int maxVolume;

    public VideoVolumeLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tiku_video_volume_layout, this);
        ivVideoVolume = (ImageView) view.findViewById(R.id.iv_video_volume);
        pbVideoVolume = (ProgressBar) view.findViewById(R.id.pb_video_volume);

        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  //获取系统最大音量
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); //获取当前值

        pbVideoVolume.setMax(maxVolume);
    }

    public void setVolume(float mOldY) {
        // Reread on every call, so currentVolume is only a working copy of the system value.
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume==0){
            pbVideoVolume.setProgress(0);
            ivVideoVolume.setImageResource(R.mipmap.video_volume_close);
        }
        // A drag of at least dp2px(2) steps the volume by one unit, and smaller drags leave it but
        // still write it back. For example, with a maximum of 15, going up at 15 stays at 15, and
        // going down from 1 gives 0 with the muted icon.
        if (mOldY >= UIUtils.dp2px(STEP_VOLUME)) {
            if (currentVolume < maxVolume) {
                currentVolume++;
            }
            ivVideoVolume.setImageResource(R.mipmap.video_volume);
        } else if (mOldY <= -UIUtils.dp2px(STEP_VOLUME)) {
            if (currentVolume > 0) {
                currentVolume--;
                if (currentVolume==0){
                    ivVideoVolume.setImageResource(R.mipmap.video_volume_close);
                }
            }
        }
        int percentage = (currentVolume * 100) / maxVolume;
        pbVideoVolume.setProgress(currentVolume);
        // Flags of 0 change the volume without showing the system volume UI.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
    }

    public VideoVolumeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoVolumeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


}
