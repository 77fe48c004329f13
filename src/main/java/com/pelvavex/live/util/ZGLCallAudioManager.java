/*
 * Routes audio between speaker, wired headset, Bluetooth and earpiece through the system
 * AudioManager, recording the chosen route in currentMode. init picks the route from what is
 * connected: a wired headset first, then Bluetooth SCO or A2DP, otherwise the speaker. The meeting
 * flag chooses MODE_IN_COMMUNICATION over MODE_NORMAL. The change methods fetch AudioManager
 * lazily from mContext, so init must first run with a non-null Activity. The volume methods use
 * audioManager with no null check.
 */
package com.pelvavex.live.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 * <pre>
 * @desc  ：音频管理类
 * </pre>
 */

public class ZGLCallAudioManager {
    public Context mContext;
    public AudioManager audioManager;
    //当前声音的等级
    public int mCurVolume = 50;
    public int currentMode = MODE_SPEAKER;
    public static ZGLCallAudioManager playerManager;
    //扬声器
    public static final int MODE_SPEAKER = 0;
    //线控
    public static final int MODE_HEADSET = 1;
    //蓝牙
    public static final int MODE_BT = 2;
    //听筒模式
    public static final int MODE_EARPIECE = 3;

    public ZGLCallAudioManager() {
    }

    public static ZGLCallAudioManager getInstance() {
        if (playerManager == null) {
            synchronized (ZGLCallAudioManager.class) {
                playerManager = new ZGLCallAudioManager();
            }
        }
        return playerManager;
    }

    /**
     * Steps STREAM_MUSIC one level and applies it with the system volume UI. A step outside 0..max
     * does nothing: at level 15 of max 15, raising would give 16, so nothing changes. context is
     * unused.
     */
    private void setVolume(Context context, boolean positive) {
        int volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (positive) {
            ++volumeLevel;
        } else {
            --volumeLevel;
        }
        int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (volumeLevel < 0 || volumeLevel > maxVol) {
            return;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * 当前音频设备
     */
    public int getCurrentMode() {
        return currentMode;
    }

    /**
     * 根据当前连接的设备切换为耳机、蓝牙或扬声器模式
     */
    public void init(Activity context, boolean meeting) {
        if (context == null) {
            return;
        }
        // Only the application context is kept, so later AudioManager lookups do not hold the
        // Activity.
        mContext = context.getApplicationContext();

        if (audioManager == null) {
            audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        // A wired headset wins over Bluetooth when both are connected; the speaker is the
        // fallback.
        if (audioManager.isWiredHeadsetOn()) {
            changeToHeadsetMode(context, meeting);
            return;
        } else {
            if (audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn()) {
                changeToBluetooth(context, meeting);
                return;
            }

        }

        changeToSpeakerMode(context, meeting);
    }

    public void raiseVolume() {
        // Skips the call at the maximum; otherwise ADJUST_RAISE moves one step and shows the
        // volume UI.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void lowerVolume() {
        // Skips the call at level 0 so lowering never goes below silence.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void raiseVolume(Context context) {
        setVolume(context, true);
    }

    public void lowerVolume(Context context) {
        setVolume(context, false);
    }

    /**
     * Stops and disables Bluetooth SCO first. In meeting mode it then switches to communication
     * mode with the speakerphone on. Outside meetings it only sets MODE_NORMAL and leaves the
     * speakerphone flag unchanged.
     */
    public void changeToSpeakerMode(Activity context, boolean meeting) {
        try {
            currentMode = MODE_SPEAKER;
            if (audioManager == null) {
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            }
            if (!audioManager.isBluetoothScoOn()) {
                if (audioManager.isBluetoothA2dpOn()) {
                }
            }
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);

            if (meeting) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(true);
            } else {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } catch (Exception e) {
        ZGLLogUtils.eas(ZGLCallAudioManager.class.getSimpleName(),e.toString());
        }

    }

    /**
     * 切换为耳机模式
     */
    public void changeToHeadsetMode(Activity activity, boolean meeting) {
        try {
            currentMode = MODE_HEADSET;
            if (audioManager == null) {
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            }
            // The speakerphone is turned off so output is not forced to the loudspeaker while a
            // headset is plugged in.
            audioManager.setSpeakerphoneOn(false);
            if (meeting) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换为听筒模式
     */
    public void changeToEarpieceMode() {
        try {
            currentMode = MODE_EARPIECE;
            if (audioManager == null) {
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            }
            audioManager.setSpeakerphoneOn(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换为蓝牙模式
     */
    public void changeToBluetooth(Activity context, boolean meeting) {
        try {
            currentMode = MODE_BT;
            if (audioManager == null) {
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            }
            // The mode is set before SCO starts, and SCO is only started in meeting mode, so
            // outside meetings only the mode and speakerphone flag change.
            if (meeting) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
            audioManager.setSpeakerphoneOn(false);
            if (meeting) {
                audioManager.startBluetoothSco();
                audioManager.setBluetoothScoOn(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to MODE_NORMAL and makes the Activity's hardware volume keys control STREAM_MUSIC;
     * currentMode is not changed.
     */
    public void changeToMusicType(Activity activity) {
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            }
            audioManager.setMode(AudioManager.MODE_NORMAL);
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
