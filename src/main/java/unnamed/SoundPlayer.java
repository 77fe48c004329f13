/*
 * Lazily created shared player that loads one raw sound into a SoundPool on init and plays it on
 * request until release.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import pelvavex.luck.picture.lib.R;

public class SoundPlayer {
    public int soundId;
    public SoundPool soundPool;
    public static SoundPlayer instance = null;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }


    public void init(Context context) {
        loadSound(context);
    }


    private void loadSound(Context context) {
        // The sound is loaded only once, so later init calls keep the existing pool and soundId.
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundId = soundPool.load(context.getApplicationContext(), R.raw.picture_music, 1);
        }
    }


    public void playSound() {
        if (soundPool != null) {
            // Plays with left volume 0.1, right volume 0.5, priority 0, loop 1 (one repeat) and
            // rate 1. The call is skipped if init has not run or release has already cleared the
            // pool.
            soundPool.play(soundId, 0.1F, 0.5F, 0, 1, 1);
        }
    }


    public void release() {
        try {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
