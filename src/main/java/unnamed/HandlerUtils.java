/*
 * Groups a Handler subclass that holds its message listener only through a WeakReference. A queued
 * message therefore does not keep the listener reachable. Messages that arrive after the listener
 * has been collected are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerUtils {
    /**
     * Throwing here leaves the nested types as the only usable part of the class.
     */
    public HandlerUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 使用此Handler可以防止内存泄露
     */
    public static class WeakHandler extends Handler {

        public WeakReference<HandlerMessageListener> listenerRef;

        public WeakHandler(HandlerMessageListener listener) {
            listenerRef=new WeakReference<HandlerMessageListener>(listener);
        }

        public WeakHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // A handler built with the no-argument constructor has no reference, so it ignores
            // every message.
            HandlerMessageListener listener=listenerRef!=null?listenerRef.get():null;
            if(listener!=null){
                listener.handlerMessage(msg);
            }
        }
    }

    public interface HandlerMessageListener {
        void handlerMessage(Message msg);
    }
}
