package unnamed;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The replay screen as the loader and the player see it: it takes the loaded data and switches the
 * playback line when the player asks.
 */
public interface PlaybackCallback2 extends GSYVideoManager.OnSwitchRouteListener, PlaybackDataListener {
}
