/*
 * Ordered string parameters kept in a LinkedHashMap.
 */
package lib_smart_http.model;

import java.util.LinkedHashMap;

/**
 * 请求参数（按放入的顺序）
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A null key or value is dropped without notice; putting an existing key replaces its
        // value but keeps its first position.
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            // Merged entries overwrite keys already present.
            urlParamsMap.putAll(params.urlParamsMap);
        }
    }

    public boolean isEmpty() {
        return urlParamsMap.isEmpty();
    }
}
