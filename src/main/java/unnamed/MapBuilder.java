/*
 * Fills a map created by MapFactory through chained puts; build returns an unmodifiable view of
 * that same map, or an empty map when nothing was added, so later puts show through an earlier
 * view.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {
    public final Map<K, V> map;

    public MapBuilder(int capacity) {
        this.map = MapFactory.createMap(capacity);
    }

    public static <K, V> MapBuilder<K, V> create(int capacity) {
        return new MapBuilder<>(capacity);
    }

    public MapBuilder<K, V> put(K key, V value) {
        this.map.put(key, value);
        return this;
    }

    public MapBuilder<K, V> putAll(Map<K, V> map) {
        this.map.putAll(map);
        return this;
    }

    public Map<K, V> build() {
        return this.map.size() != 0 ? Collections.unmodifiableMap(this.map) : Collections.<K, V>emptyMap();
    }
}
