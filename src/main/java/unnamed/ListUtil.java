/*
 * Null-safe emptiness check: null and an empty collection both count as empty.
 */
package unnamed;

import java.util.Collection;

/**
 * 列表判空
 */
public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
