/*
 * Converts cached data to and from JSON with one shared Gson instance. fromJson takes a Type so
 * generic collections can be restored.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 缓存数据与 json 之间的转换
 */
public class GsonConverter {
    private final Gson gson = new Gson();

    public String toJson(Object data) {
        return gson.toJson(data);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
