/*
 * Wraps SpUtils so that callers can read, write, remove and clear SharedPreferences entries
 * through the shared instance without passing a context each time. init must run before any other
 * call, because every method hands the stored appContext straight to SpUtils along with a prefs
 * file name. Each instance method has a static overload that takes the instance explicitly plus an
 * int mask. Set bits in the mask replace arguments with fixed values: the file name becomes
 * "sp_base", and for getters the default becomes an empty or zero value. The trailing Object
 * argument is never read.
 */
package unnamed;

import android.app.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 向外提供用于读写SharedPreference的方法
 */
public final class AppPrefs {
    /**
     * Stays null until init runs; being static, it is shared by every caller.
     */
    public static Application appContext;

    /**
     * The static mask overloads take an AppPrefs argument and call it rather than this field, so
     * any instance can be passed.
     */
    @NotNull
    public static final AppPrefs instance = new AppPrefs();

    /**
     * 初始化并传递一个上下文，以便与SharedPreference进行交互。
     * 只保存第一次调用时传入的上下文
     */
    public final void init(@NotNull Application context) {
        // Only the first context is kept, and later calls are ignored. The stored Application
        // therefore can't be replaced once set.
        if (AppPrefs.appContext == null) {
            AppPrefs.appContext = context;
        }
    }

    /**
     * 写入值
     *
     * @param key   键
     * @param value 值
     * @param spName prefs名称
     */
    public final void putValue(@NotNull String key, @NotNull Object value, @NotNull String spName) {
        SpUtils.put(appContext, key, value, spName); }

    /**
     * Only bit value 4 matters here. For example, mask 5 gives 5 & 4 = 4, so the file is
     * "sp_base"; mask 1 keeps spName.
     */
    public static void putValue(AppPrefs prefs, String key, Object value, String spName, int mask, Object unused) {
        prefs.putValue(key, value, (mask & 4) != 0 ? "sp_base" : spName);
    }

    /**
     * 移除某个值
     *
     * @param key   键
     * @param spName prefs名称
     */
    public final void remove(@NotNull String key, @NotNull String spName) {
        SpUtils.spRemove(appContext, key, spName);
    }

    /**
     * remove tests bit value 2 for the file name, whereas putValue tests bit value 4.
     */
    public static void remove(AppPrefs prefs, String key, String spName, int mask, Object unused) {
        prefs.remove(key, (mask & 2) != 0 ? "sp_base" : spName);
    }

    /**
     * 清除（删除）prefs
     *
     * @param spName prefs名称
     */
    public final void clear(@NotNull String spName) {
        SpUtils.spClear(appContext, spName);
    }

    /**
     * clear tests bit value 1 to choose "sp_base".
     */
    public static void clear(AppPrefs prefs, String spName, int mask, Object unused) {
        prefs.clear((mask & 1) != 0 ? "sp_base" : spName);
    }

    /**
     * 获取String类型的值
     *
     * @param key   键
     * @param defValue 获取不到值时的默认值
     * @param spName prefs名称
     */
    @Nullable
    public final String getString(@NotNull String key, @Nullable String defValue, @NotNull String spName) {
        return SpUtils.getStringValue(appContext, key, defValue, spName);
    }

    public static String getString(AppPrefs prefs, String key, String defValue, String spName, int mask, Object unused) {
        // Two independent flags apply: bit value 2 replaces defValue with "" and bit value 4
        // replaces spName with "sp_base". For example, mask 6 sets both, while mask 4 keeps the
        // caller's defValue but reads from "sp_base".
        return prefs.getString(key, (mask & 2) != 0 ? "" : defValue, (mask & 4) != 0 ? "sp_base" : spName);
    }

    /**
     * 获取布尔类型的值
     *
     * @param key   键
     * @param defValue 获取不到值时的默认值
     * @param spName prefs名称
     */
    public final boolean getBoolean(@NotNull String key, boolean defValue, @NotNull String spName) {
        return SpUtils.getBooleanValue(appContext, key, defValue, spName);
    }

    public static boolean getBoolean(AppPrefs prefs, String key, boolean defValue, String spName, int mask, Object unused) {
        // Same layout as getString: bit value 2 forces the default to false, and bit value 4
        // selects "sp_base".
        return prefs.getBoolean(key, (mask & 2) != 0 ? false : defValue, (mask & 4) != 0 ? "sp_base" : spName);
    }

    /**
     * 获取int类型的值
     *
     * @param key   键
     * @param defValue 获取不到值时的默认值
     * @param spName prefs名称
     */
    public final int getInt(@NotNull String key, int defValue, @NotNull String spName) {
        return SpUtils.getIntValue(appContext, key, defValue, spName);
    }

    public static int getInt(AppPrefs prefs, String key, int defValue, String spName, int mask, Object unused) {
        // Bit value 2 forces a default of 0, and bit value 4 selects "sp_base".
        return prefs.getInt(key, (mask & 2) != 0 ? 0 : defValue, (mask & 4) != 0 ? "sp_base" : spName);
    }

    /**
     * 获取long类型的值
     *
     * @param key   键
     * @param defValue 获取不到值时的默认值
     * @param spName prefs名称
     */
    public final long getLong(@NotNull String key, long defValue, @NotNull String spName) {
        return SpUtils.getLongValue(appContext, key, defValue, spName);
    }

    public static long getLong(AppPrefs prefs, String key, long defValue, String spName, int mask, Object unused) {
        // Bit value 2 forces 0L, and bit value 4 selects "sp_base".
        return prefs.getLong(key, (mask & 2) != 0 ? 0L : defValue, (mask & 4) != 0 ? "sp_base" : spName);
    }

    /**
     * 获取float类型的值
     *
     * @param key   键
     * @param defValue 获取不到值时的默认值
     * @param spName prefs名称
     */
    public final float getFloat(@NotNull String key, float defValue, @NotNull String spName) {
        return SpUtils.getFloatValue(appContext, key, defValue, spName);
    }

    public static float getFloat(AppPrefs prefs, String key, float defValue, String spName, int mask, Object unused) {
        // Bit value 2 forces 0.0F, and bit value 4 selects "sp_base".
        return prefs.getFloat(key, (mask & 2) != 0 ? 0.0F : defValue, (mask & 4) != 0 ? "sp_base" : spName);
    }
}
