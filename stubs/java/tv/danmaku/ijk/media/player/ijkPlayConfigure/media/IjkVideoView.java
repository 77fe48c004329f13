// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), not served by any registry: only the members this app calls. Its native libraries are not loaded.
// Without the native player nothing is played: the view stays empty and reports no events.
package tv.danmaku.ijk.media.player.ijkPlayConfigure.media;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoView extends FrameLayout {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
    }

    public void setVideoURI(Uri uri) {
    }

    public void start() {
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void stopPlayback() {
    }

    public void release(boolean clearTargetState) {
    }

    public void stopBackgroundPlay() {
    }
}
