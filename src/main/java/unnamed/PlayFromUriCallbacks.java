/*
 * Adapts a media session's play-from-URI callback to a PlayFromUriListener. create wraps the
 * listener in PlayFromUriCallbackImpl, which prepares the extras bundle and then forwards the URI
 * and bundle. It is marked as needing API 23.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.RequiresApi;

@RequiresApi(23)
public class PlayFromUriCallbacks {

    public static class PlayFromUriCallbackImpl<T extends PlayFromUriListener> extends SessionCallbacks.CallbackWrapper<T> {
        public PlayFromUriCallbackImpl(T t) {
            super(t);
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle bundle) {
            // Sets the bundle's class loader before the listener reads any extras from it.
            MediaSessionCompat.ensureClassLoader(bundle);
            ((PlayFromUriListener) this.callback).playFromUri(uri, bundle);
        }
    }

    public interface PlayFromUriListener extends SessionCallbacks.Callback {
        void playFromUri(Uri uri, Bundle bundle);
    }

    public static Object create(PlayFromUriListener playFromUriListener) {
        return new PlayFromUriCallbackImpl(playFromUriListener);
    }
}
