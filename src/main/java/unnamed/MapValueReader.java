/*
 * Reads typed values from a String-to-Object map. It returns a fixed fallback when the map is
 * null, the key is null or empty, the key is absent, or the value has another boxed type.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class MapValueReader {
    public static boolean getBoolean(Map<String,Object> map, String key){
        if(null != map && !TextUtils.isEmpty(key)){
            Object value = map.get(key);
            if(value instanceof Boolean){
                return (boolean)value;
            }
        }
        return false;
    }

    public static float getFloat(Map<String,Object> map, String key){
        if(null != map && !TextUtils.isEmpty(key)){
            Object value = map.get(key);
            // Only a boxed Float matches, so a Double or Integer under the key falls through to 0;
            // likewise getInt rejects Long and getLong rejects Integer.
            if(value instanceof Float){
                return (float)value;
            }
        }
        return 0;
    }

    public static int getInt(Map<String,Object> map, String key){
        if(null != map && !TextUtils.isEmpty(key)){
            Object value = map.get(key);
            if(value instanceof Integer){
                return (int)value;
            }
        }
        return -1;
    }

    public static long getLong(Map<String,Object> map, String key){
        if(null != map && !TextUtils.isEmpty(key)){
            Object value = map.get(key);
            if(value instanceof Long){
                return (long)value;
            }
        }
        return -1;
    }

    public static String getString(Map<String,Object> map, String key){
        if(null != map && !TextUtils.isEmpty(key)){
            Object value = map.get(key);
            if(value instanceof String){
                return String.valueOf(value);
            }
        }
        // A missing or non-String value yields the literal text UNKNOWN, not null or an empty
        // string.
        return "UNKNOWN";
    }
}
