/*
 * Installs a global player configuration built on the ExoPlayer-backed factory, with audio focus
 * handling turned off and several players allowed to play at once.
 */
package unnamed;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;

/**
 * 视频播放 初始化实现类
 */
public final class VideoPlayerInitializer {

    public final void init() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder().setPlayerFactory(ExoMediaPlayerFactory.create()).setEnableAudioFocus(false).setEnableParallelPlay(true).build());
    }
}
