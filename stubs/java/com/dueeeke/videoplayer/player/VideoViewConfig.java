// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer), not served by Maven Central: only the members this app calls.
package com.dueeeke.videoplayer.player;

/** App-wide VideoView settings. */
public class VideoViewConfig {
    public final PlayerFactory playerFactory;
    public final boolean enableAudioFocus;
    public final boolean enableParallelPlay;

    private VideoViewConfig(Builder builder) {
        // Without setPlayerFactory this stub leaves playerFactory null, whereas DKVideoPlayer
        // falls back to its Android MediaPlayer factory.
        playerFactory = builder.playerFactory;
        enableAudioFocus = builder.enableAudioFocus;
        enableParallelPlay = builder.enableParallelPlay;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private PlayerFactory playerFactory;
        private boolean enableAudioFocus = true;
        private boolean enableParallelPlay;

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public Builder setEnableAudioFocus(boolean enableAudioFocus) {
            this.enableAudioFocus = enableAudioFocus;
            return this;
        }

        public Builder setEnableParallelPlay(boolean enableParallelPlay) {
            this.enableParallelPlay = enableParallelPlay;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
