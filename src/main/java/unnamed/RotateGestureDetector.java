/*
 * Turns two-finger touch events into rotation steps. On each move it compares the line between
 * pointers 0 and 1 with the previous one. It reports the change in degrees, plus the midpoint of
 * the two pointers, to the listener.
 */
package unnamed;

import android.view.MotionEvent;

public class RotateGestureDetector {

    public float x1, x2, y1, y2;
    public float currentAngle, previousAngle;

    // 防止角度突变
    public static final int MAX_ANGLE = 120;

    public RotateListener listener;

    public RotateGestureDetector(RotateListener mListener) {
        listener = mListener;
    }

    /**
     * Returns the slope, not an angle, and stores both pointers' coordinates in the fields; if the
     * two x values are equal, float division gives an infinite or NaN result.
     */
    private float computeAngle(MotionEvent event) {

        //假设event中只会有0和1上的两个手指
        x1 = event.getX(0);
        y1 = event.getY(0);
        x2 = event.getX(1);
        y2 = event.getY(1);
        return (y2 - y1) / (x2 - x1);
    }

    public void onTouchEvent(MotionEvent event) {
        double angle;

        switch (event.getActionMasked()) {
            // 手指按下或抬起
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 双指
                if (event.getPointerCount() == 2) {
                    //计算和x轴的夹角
                    previousAngle = computeAngle(event);
                }
                break;
            // 滑动
            case MotionEvent.ACTION_MOVE:
                // atan keeps each slope within -90..90 degrees, so crossing vertical jumps: going
                // from 89° to -89° gives -178, which is above MAX_ANGLE and is dropped.
                // previousAngle still advances to the new slope.
                if (event.getPointerCount() > 1) {
                    //计算当前斜率
                    currentAngle = computeAngle(event);
                    //计算夹角的变化
                    angle = Math.toDegrees(Math.atan(currentAngle))
                            - Math.toDegrees(Math.atan(previousAngle));
                    //如果移动的角度不大于MAX_ANGLE，则视为真实角度
                    if (Math.abs(angle) <= MAX_ANGLE) {
                        //出发旋转事件
                        listener.onRotate((float) angle, (x1 + x2) / 2, (y1 + y2) / 2);
                    }
                    //刷新previousAngle为当前的斜率
                    previousAngle = currentAngle;
                }
                break;
        }
    }
}
