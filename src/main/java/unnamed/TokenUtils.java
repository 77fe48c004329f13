package unnamed;

import android.util.Base64;

/**
 * The request time token "t": the current time in seconds, Base64-encoded.
 */
public class TokenUtils {

    public static long getRawToken() {
        return System.currentTimeMillis() / 1000;
    }

    public static String encode(String raw) {
        return Base64.encodeToString(raw.getBytes(), Base64.NO_WRAP);
    }
}
