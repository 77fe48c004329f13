/*
 * Null-tolerant list helpers: an emptiness check that treats null as empty, a check for whether a
 * list of string ids carries any usable id, and conversion of a list to a typed array.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.List;

public class ListUtils4 {
    public static <V> boolean isEmpty(List<V> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    /** True when the id list holds no real id: null, empty, or only blank / "0" entries. */
    public static boolean isEmptyId(List<String> ids) {
        if (ids != null) {
            for (String id : ids) {
                // Trimming first means " 0 " and "   " both count as no id; the first entry that
                // passes this test ends the scan with false.
                if (id != null && id.trim().length() > 0 && !"0".equals(id.trim())) {
                    return false;
                }
            }
        }
        return true;
    }

    public static <T> T[] toArray(List<T> lists, Class<T> classz) {
        // Null or empty input yields null rather than a zero-length array, so callers must
        // null-check the result.
        if (lists == null || lists.size() == 0) {
            return null;
        }
        try {
            int len = lists.size();
            // Sizing the array exactly to the list lets List.toArray fill it in place. Any
            // failure, such as an element that is not a classz, prints the trace and yields null.
            T[] arrays = (T[]) Array.newInstance(classz, len);
            T[] ts = lists.toArray(arrays);
            return ts;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
