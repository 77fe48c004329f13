/*
 * Drives a SobotWheelView from messages on the looper of the thread that creates this handler:
 * 1000 redraws it, 2000 continues a fling scroll, and 3000 reports the selected item.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sobot.chat.widget.timePicker.lib.SobotWheelView;

public final class WheelViewHandler2 extends Handler {
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_CANCEL_FUTURE = 3000;
    public final SobotWheelView wheelView;

    public WheelViewHandler2(SobotWheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any other what value is ignored.
        if (msg.what == MSG_INVALIDATE) {
            this.wheelView.invalidate();
        } else if (msg.what == MSG_FLING) {
            this.wheelView.smoothScroll(SobotWheelView.ACTION.FLING);
        } else if (msg.what == MSG_CANCEL_FUTURE) {
            this.wheelView.onItemSelected();
        }

    }
}
