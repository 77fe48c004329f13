/*
 * Starts playback of a URI on API 23 and above by casting the untyped transport-controls object to
 * MediaController.TransportControls. Any other object type fails with ClassCastException.
 */
package unnamed;

import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

@RequiresApi(23)
public class MediaTransportCompat {

    public static class TransportControlsImpl {
        public static void playFromUri2(Object transportControls, Uri uri, Bundle bundle) {
            ((MediaController.TransportControls) transportControls).playFromUri(uri, bundle);
        }
    }
}
