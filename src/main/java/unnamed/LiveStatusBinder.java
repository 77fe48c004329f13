package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * Colours a live row's status area by its live status: 0 on air (red), 1 starting soon (orange),
 * 2 not started (blue), 3 playback (grey).
 */
public class LiveStatusBinder {

    private static final int[] COLORS = {0xFFFF4D4F, 0xFFFF9500, 0xFF1890FF, 0xFF999999};

    public static void bind(View view, int liveStatus) {
        setLiveStatus(view, liveStatus);
    }

    public static void setLiveStatus(View view, int liveStatus) {
        view.setBackgroundColor(liveStatus >= 0 && liveStatus < COLORS.length ? COLORS[liveStatus] : Color.TRANSPARENT);
    }
}
