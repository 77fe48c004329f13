package com.pelvavex.live.imcskit.audio;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one voice message at a time.
 */
public class OIMMediaPlayerManager {
    private static MediaPlayer sPlayer;

    /** Stops what plays and plays url (a file path or a web address). */
    public static void playSound(Context context, String url, MediaPlayer.OnCompletionListener listener) {
        release();
        sPlayer = new MediaPlayer();
        sPlayer.setOnCompletionListener(listener);
        try {
            sPlayer.setDataSource(url);
            sPlayer.prepare();
            sPlayer.start();
        } catch (Exception e) {
            release();
            listener.onCompletion(null);
        }
    }

    public static void pause() {
        if (sPlayer != null && sPlayer.isPlaying()) {
            sPlayer.pause();
        }
    }

    public static void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
