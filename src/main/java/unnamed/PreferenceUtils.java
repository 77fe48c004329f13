/*
 * Keeps byte arrays as Base64 text in the private SharedPreferences file "preference_utils",
 * through one lazily created, synchronized singleton. put and getBytes use the same NO_WRAP flag,
 * so values round-trip.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Byte values kept in the app's shared preferences (Base64 text).
 */
public class PreferenceUtils {

    private static PreferenceUtils instance;

    private final SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("preference_utils", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtils(context);
        }
        return instance;
    }

    public void put(String key, byte[] value) {
        // A null value writes a null string, which SharedPreferences treats as removing the key,
        // so getBytes then returns null.
        preferences.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).apply();
    }

    /** The stored bytes, or null when none are stored. */
    public byte[] getBytes(String key) {
        String value = preferences.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }
}
