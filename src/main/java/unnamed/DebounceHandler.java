/*
 * A shared Android Handler that keeps only the latest task. Each postDebounced call clears every
 * pending callback and message on this handler, including ones posted by other callers, and then
 * schedules the new runnable after the delay.
 */
package unnamed;

import android.os.Handler;

public class DebounceHandler extends Handler {
    public static DebounceHandler getInstance(){
        return SingletonHolder.INSTANCE;
    }
    public static class SingletonHolder{
        /**
         * Built on the first getInstance call. The no-argument Handler constructor binds to the
         * looper of that calling thread, so tasks run on that thread.
         */
        public static final DebounceHandler INSTANCE = new DebounceHandler();
    }
    public DebounceHandler() {
    }
    /**
     * 防抖
     */
    public void postDebounced(Runnable r, long delay) {
        removeCallbacksAndMessages(null);
        postDelayed(r, delay);
    }
}
