/*
 * Holds one request, its URL and listener, together with the handles used to stop it: a done flag,
 * the active call and a future. Each cancel method reads its volatile handle once into a local,
 * cancels it if present and then clears it. A second call finds null and does nothing unless a new
 * handle was stored in between.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class CallHolder {
    public final String url;
    public final anetwork.channel.entity.g request;

    public ResponseListener listener;

    public volatile AtomicBoolean done = new AtomicBoolean();

    public volatile ActiveCall activeCall = null;

    public volatile Future future = null;

    public CallHolder(anetwork.channel.entity.g request, ResponseListener listener) {
        this.request = request;
        this.url = request.e;
        this.listener = listener;
    }

    public void cancelFuture() {
        Future future = this.future;
        if (future != null) {
            future.cancel(true);
            this.future = null;
        }
    }

    public void cancelCall() {
        ActiveCall activeCall = this.activeCall;
        if (activeCall != null) {
            activeCall.cancel();
            this.activeCall = null;
        }
    }
}
