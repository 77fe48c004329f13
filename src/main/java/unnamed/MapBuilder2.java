/*
 * Builder contract whose put and putAll return the builder, which allows chained calls.
 */
package unnamed;

import java.util.Map;

public interface MapBuilder2 {
    boolean contains(Object value);

    MapBuilder2 put(String key, Object value);

    MapBuilder2 putAll(Map<String, Object> map);
}
