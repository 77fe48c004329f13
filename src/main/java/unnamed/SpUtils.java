/*
 * Static helpers that write, remove and read typed values in named SharedPreferences files. Every
 * operation opens its file through getSharePreference in private mode. Writes are committed with
 * apply. Each overload that takes a mask fills in the default for each argument whose bit is set,
 * then delegates to the plain version. The defaults are "sp_base" for the file name, and "",
 * false, 0, 0L or 0.0F for the read defaults.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpUtils {
    @NotNull
    public static final String DEFAULT_SP_NAME = "sp_base";

    /**
     * The branches run in order on the value's runtime type: Integer, String, Float, Long,
     * Boolean. Any other type is stored as its toString() text. For example, a Double 3.5 is
     * stored as the string "3.5", so it must be read back with getStringValue. Reading a key with
     * a getter of a different type than it was stored with makes SharedPreferences throw
     * ClassCastException.
     */
    public static final void put(@NotNull Context context, @NotNull String key, @NotNull Object value, @NotNull String spName) {
        SharedPreferences.Editor editor = getSharePreference(context, spName).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }

        // apply updates the in-memory values at once and writes to disk in the background. It
        // reports no error if the disk write fails.
        editor.apply();
    }

    // Default-argument overload: bit 4 of mask selects the default sp name.
    public static void put(Context context, String key, Object value, String spName, int mask, Object marker) {
        // For example, mask 4 replaces whatever spName was passed with "sp_base", while mask 0
        // keeps the caller's name.
        if ((mask & 4) != 0) {
            spName = "sp_base";
        }

        put(context, key, value, spName);
    }

    public static final void spClear(@NotNull Context context, @NotNull String spName) {
        // Removes every key in the named file, not only keys written through this class.
        getSharePreference(context, spName).edit().clear().apply();
    }

    // Default-argument overload: bit 1 of mask selects the default sp name.
    public static void spClear(Context context, String spName, int mask, Object marker) {
        if ((mask & 1) != 0) {
            spName = "sp_base";
        }

        spClear(context, spName);
    }

    public static final void spRemove(@NotNull Context context, @NotNull String key, @NotNull String spName) {
        // Removing an absent key leaves the file unchanged.
        getSharePreference(context, spName).edit().remove(key).apply();
    }

    // Default-argument overload: bit 2 of mask selects the default sp name.
    public static void spRemove(Context context, String key, String spName, int mask, Object marker) {
        if ((mask & 2) != 0) {
            spName = "sp_base";
        }

        spRemove(context, key, spName);
    }

    @Nullable
    public static final String getStringValue(@NotNull Context context, @NotNull String key, @Nullable String defaultValue, @NotNull String spName) {
        // defaultValue is returned only when the key is absent, and it may be null.
        return getSharePreference(context, spName).getString(key, defaultValue);
    }

    // Default-argument overload.
    public static String getStringValue(Context context, String key, String defaultValue, String spName, int mask, Object marker) {
        // Bits are tested independently. For example, mask 6 sets both defaultValue to "" (6 & 2)
        // and spName to "sp_base" (6 & 4). Mask 2 alone keeps the caller's file.
        if ((mask & 2) != 0) {
            defaultValue = "";
        }

        if ((mask & 4) != 0) {
            spName = "sp_base";
        }

        return getStringValue(context, key, defaultValue, spName);
    }

    public static final boolean getBooleanValue(@NotNull Context context, @NotNull String key, boolean defaultValue, @NotNull String spName) {
        // The same pattern holds for the boolean, int, long and float getters: bit 2 resets the
        // default and bit 4 resets the file name.
        return getSharePreference(context, spName).getBoolean(key, defaultValue);
    }

    // Default-argument overload.
    public static boolean getBooleanValue(Context context, String key, boolean defaultValue, String spName, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = false;
        }

        if ((mask & 4) != 0) {
            spName = "sp_base";
        }

        return getBooleanValue(context, key, defaultValue, spName);
    }

    public static final int getIntValue(@NotNull Context context, @NotNull String key, int defaultValue, @NotNull String spName) {
        return getSharePreference(context, spName).getInt(key, defaultValue);
    }

    // Default-argument overload.
    public static int getIntValue(Context context, String key, int defaultValue, String spName, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = 0;
        }

        if ((mask & 4) != 0) {
            spName = "sp_base";
        }

        return getIntValue(context, key, defaultValue, spName);
    }

    public static final long getLongValue(@NotNull Context context, @NotNull String key, long defaultValue, @NotNull String spName) {
        return getSharePreference(context, spName).getLong(key, defaultValue);
    }

    // Default-argument overload.
    public static long getLongValue(Context context, String key, long defaultValue, String spName, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = 0L;
        }

        if ((mask & 4) != 0) {
            spName = "sp_base";
        }

        return getLongValue(context, key, defaultValue, spName);
    }

    public static final float getFloatValue(@NotNull Context context, @NotNull String key, float defaultValue, @NotNull String spName) {
        return getSharePreference(context, spName).getFloat(key, defaultValue);
    }

    // Default-argument overload.
    public static float getFloatValue(Context context, String key, float defaultValue, String spName, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = 0.0F;
        }

        if ((mask & 4) != 0) {
            spName = "sp_base";
        }

        return getFloatValue(context, key, defaultValue, spName);
    }

    @NotNull
    public static final SharedPreferences getSharePreference(@NotNull Context context, @NotNull String spName) {
        // MODE_PRIVATE restricts the file to this app. The platform hands back the same instance
        // for the same name within a process, so repeated calls do not reload the file.
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    // Default-argument overload: bit 1 of mask selects the default sp name.
    public static SharedPreferences getSharePreference(Context context, String spName, int mask, Object marker) {
        if ((mask & 1) != 0) {
            spName = "sp_base";
        }

        return getSharePreference(context, spName);
    }
}
