/*
 * Holds the display switches of the replay screen as lazily created shared state. The barrage and
 * video setters post a PlaybackStateEvent so listeners can re-read the state, and the other
 * setters post nothing. release clears the shared instance, so the next getInstance starts again
 * from the defaults.
 */
package unnamed;

/**
 * What the replay screen shows: notice, video, barrage, messages, and whether the document
 * (rather than the video) is the main view.
 */
public class PlaybackStateManager {
    public static PlaybackStateManager instance;

    /**
     * By default video, barrage and messages are shown, the notice is enabled, there is no notice,
     * and playMode is off.
     */
    public boolean hasNotice;
    public boolean noticeEnabled = true;
    public boolean videoShown = true;
    public boolean barrageShown = true;
    public boolean messageShown = true;
    public boolean playMode;

    public static synchronized PlaybackStateManager getInstance() {
        if (instance == null) {
            instance = new PlaybackStateManager();
        }
        return instance;
    }

    public void setHasNotice(boolean hasNotice) {
        this.hasNotice = hasNotice;
    }

    public boolean hasNotice() {
        return hasNotice;
    }

    /**
     * A notice is enabled only while messages are also shown. With messageShown false this gives
     * false even when noticeEnabled is true.
     */
    public boolean isNoticeEnabled() {
        return noticeEnabled && messageShown;
    }

    /**
     * Needs both the video shown and playMode on. With playMode off, as at start, this gives
     * false.
     */
    public boolean isVideoLayoutEnabled() {
        return videoShown && playMode;
    }

    public boolean isVideoToggleEnabled() {
        return playMode;
    }

    public void setBarrageShown(boolean barrageShown) {
        this.barrageShown = barrageShown;
        org.greenrobot.eventbus.EventBus.getDefault().post(new PlaybackStateEvent());
    }

    public boolean isBarrageShown() {
        return barrageShown;
    }

    public void setVideoShown(boolean videoShown) {
        this.videoShown = videoShown;
        org.greenrobot.eventbus.EventBus.getDefault().post(new PlaybackStateEvent());
    }

    public boolean isVideoShown() {
        return videoShown;
    }

    public void setMessageShown(boolean messageShown) {
        this.messageShown = messageShown;
    }

    public void setPlayMode(boolean playMode) {
        this.playMode = playMode;
    }

    public void release() {
        instance = null;
    }
}
