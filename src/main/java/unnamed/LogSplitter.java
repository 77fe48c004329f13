/*
 * Writes a long string to the error log under one tag, in chunks of at most 3800 characters; an
 * empty string logs nothing.
 */
package unnamed;

import android.util.Log;

public class LogSplitter {
    public static void logLongString(String s) {
        final int chunkSize = 3800;
        int start = 0;
        int end = chunkSize;
        while (start < s.length()) {
            // The last chunk is clamped to the length: 8000 characters log 0–3800, 3800–7600, then
            // 7600–8000.
            if (s.length() < end) {
                end = s.length();
                String part = s.substring(start, end);
                Log.e("LONG_LOG", part);
                start = end;
            } else {
                String part = s.substring(start, end);
                Log.e("LONG_LOG", part);
                start = end;
            }
            end += chunkSize;
        }
    }
}
