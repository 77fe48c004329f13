// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer), not served by Maven Central: only the members this app calls.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    /** PLAYER_NORMAL, PLAYER_FULL_SCREEN or PLAYER_TINY_SCREEN. */
    void onPlayerStateChanged(int playerState);

    /** One of VideoView's STATE_ values. */
    void onPlayStateChanged(int playState);
}
