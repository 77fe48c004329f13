package com.dalrotia.picture.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The picture editor's own preferences (file "doodle_sp"), such as which hint pages not to show
 * again.
 */
public final class DoodleSpUtil {

    public static final DoodleSpUtil INSTANCE = new DoodleSpUtil();

    private DoodleSpUtil() {
    }

    private SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences("doodle_sp", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
