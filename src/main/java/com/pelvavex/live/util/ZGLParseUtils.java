/*
 * Gson helpers built on one shared Gson instance. Both parse methods log failures to logcat and
 * return null instead of throwing.
 */
package com.pelvavex.live.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Gson 解析：解析失败时返回 null
 */
public class ZGLParseUtils {
    public static final Gson GSON = new Gson();

    public static String parseToJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseObjectByGson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            ZGLLogUtils.e("ZGLParseUtils", "parseObjectByGson: " + e);
            return null;
        }
    }

    /**
     * 取 json 中名为 name 的字段再解析，例如 {"dataInfo":{...}}
     */
    public static <T> T parseObjectByGsonName(String name, String json, Class<T> clazz) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement element = object.get(name);
            // A missing or JSON-null field gives null, e.g. name "dataInfo" on {"dataInfo":null}.
            // Input that is not a JSON object throws inside the try and also returns null.
            return element == null || element.isJsonNull() ? null : GSON.fromJson(element, clazz);
        } catch (Exception e) {
            ZGLLogUtils.e("ZGLParseUtils", "parseObjectByGsonName: " + e);
            return null;
        }
    }
}
