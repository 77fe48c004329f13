package unnamed;

import java.util.List;

public class CommonUtils {
    /**
     * Shared by every caller, so one click suppresses repeats across all screens.
     */
    public static long lastClickTime;

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    public static boolean isDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // A click within 500 ms of the last accepted one counts as a repeat and is not recorded.
        long intervalTime = currentTimeMillis - lastClickTime;
        // A zero or negative gap, as after a clock change, is not a repeat.
        if (0L < intervalTime && intervalTime < 500L) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }
}
