// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer), not served by Maven Central: only the members this app calls.
package com.dueeeke.videoplayer.player;

import java.util.ArrayList;
import java.util.List;

/** Holds the config and the playing VideoViews; without parallel play a new one releases the others. */
public class VideoViewManager {
    private static VideoViewConfig sConfig;
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final List<VideoView> mVideoViews = new ArrayList<>();

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }

    public static VideoViewConfig getConfig() {
        if (sConfig == null) {
            sConfig = VideoViewConfig.newBuilder().build();
        }
        return sConfig;
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void addVideoView(VideoView videoView) {
        if (!getConfig().enableParallelPlay) {
            for (VideoView other : new ArrayList<>(mVideoViews)) {
                if (other != videoView) {
                    other.release();
                }
            }
        }
        if (!mVideoViews.contains(videoView)) {
            mVideoViews.add(videoView);
        }
    }

    void removeVideoView(VideoView videoView) {
        mVideoViews.remove(videoView);
    }
}
