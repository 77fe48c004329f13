/*
 * Static entry points for configuration values by key: boolean, bounded int and bounded long reads
 * go to ConfigValueReader, while the nullable string and the default int come from ConfigReader.
 * No method adds logic of its own.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigKt {

    public static final boolean getBoolean(@NotNull String key, boolean defaultValue) {
        return ConfigValueReader.getBoolean(key, defaultValue);
    }

    @Nullable
    public static final String getString(@NotNull String key) {
        return ConfigReader.getString(key);
    }

    /**
     * Any clamping to min and max happens in ConfigValueReader, not here.
     */
    public static final int getInt(@NotNull String key, int defaultValue, int min, int max) {
        return ConfigValueReader.getInt(key, defaultValue, min, max);
    }

    /**
     * mask and marker are forwarded untouched, so ConfigValueReader decides which omitted
     * arguments get defaults.
     */
    public static int getInt$default(String key, int defaultValue, int min, int max, int mask, Object marker) {
        return ConfigValueReader.getInt$default(key, defaultValue, min, max, mask, marker);
    }

    public static final long getLong(@NotNull String key, long defaultValue, long min, long max) {
        return ConfigValueReader.getLong(key, defaultValue, min, max);
    }

    public static long getLong$default(String key, long defaultValue, long min, long max, int mask, Object marker) {
        return ConfigValueReader.getLong$default(key, defaultValue, min, max, mask, marker);
    }

    public static final int getDefaultInt() {
        return ConfigReader.getDefaultInt();
    }
}
