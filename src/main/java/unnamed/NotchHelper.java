/*
 * Contract for notch handling on an activity: applying a notch display mode, a direct yes/no
 * check, and an asynchronous callback with the cutout rectangles.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import java.util.List;

public interface NotchHelper {

    interface RectCallback{
        void onResult(List<Rect> rects);
    }

    class NotchInfo{
        public boolean hasNotch;
        public List<Rect> rects;
    }

    interface InfoListener {
        void onInfo(NotchInfo info);
    }

    interface BoolCallback{
        void onResult(boolean hasNotch);
    }

    void applyNotchMode(Activity activity);
    boolean hasNotch(Activity activity);
    void getCutoutRects(Activity activity, RectCallback callback);
}
