/*
 * String-keyed store of rx_cache Record values with get, put, remove, clear and key listing.
 */
package unnamed;

import io.rx_cache2.internal.Record;

import java.util.Set;

public interface CacheStore {
    <T> Record<T> get(String key);

    <T> void put(String key, Record<T> record);

    Set<String> keySet();

    void remove(String key);

    void clear();
}
