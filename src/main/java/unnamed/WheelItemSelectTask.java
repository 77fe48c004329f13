/*
 * Runnable that, when run, passes the wheel view's current item to its onItemSelectedListener,
 * which must be non-null at that time.
 */
package unnamed;

import com.sobot.chat.widget.timePicker.lib.SobotWheelView;

public final class WheelItemSelectTask implements Runnable {
    public final SobotWheelView wheelView;

    public WheelItemSelectTask(SobotWheelView sobotWheelView) {
        this.wheelView = sobotWheelView;
    }

    @Override
    public final void run() {
        this.wheelView.onItemSelectedListener.onItemSelected(this.wheelView.getCurrentItem());
    }
}
