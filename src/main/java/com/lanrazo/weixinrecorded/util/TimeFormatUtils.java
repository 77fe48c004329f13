/*
 * Formats millisecond durations as zero-padded minutes and seconds.
 */
package com.lanrazo.weixinrecorded.util;

import java.util.Locale;

public class TimeFormatUtils {

    /**
     * Milliseconds as mm:ss, e.g. 65000 gives "01:05".
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Partial seconds are dropped and minutes are not capped: 3,600,000 gives "60:00".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
