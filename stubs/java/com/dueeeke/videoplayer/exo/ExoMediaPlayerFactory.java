// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer), not served by Maven Central: only the members this app calls.
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.AndroidMediaPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;

/** Factory the app configures; this stand-in decodes with the platform MediaPlayer. */
public class ExoMediaPlayerFactory extends PlayerFactory<AbstractPlayer> {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public AbstractPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
