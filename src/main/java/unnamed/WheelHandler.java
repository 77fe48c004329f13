/*
 * Turns Handler messages into WheelView actions: 1000 redraws, 2000 runs a fling scroll step, 3000
 * reports scroll stop, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.pelvavex.module_order.view.WheelView;

public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public static final int MSG_INVALIDATE = 1000;

    public static final int MSG_FLING = 2000;

    public static final int MSG_SCROLL_STOP = 3000;

    /**
     * The implicit Handler() call binds to the creating thread's Looper, so build this on a thread
     * that has one, such as the UI thread, where the WheelView calls then run.
     */
    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != MSG_INVALIDATE) {
            if (i != MSG_FLING) {
                if (i == MSG_SCROLL_STOP) {
                    this.wheelView.onScrollStop();
                    return;
                }
                return;
            }
            this.wheelView.scroll(WheelView.ACTION.FLING);
            return;
        }
        this.wheelView.invalidate();
    }
}
