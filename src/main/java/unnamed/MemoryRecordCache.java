/*
 * Stores cache records in memory by string key in a ReferenceMap wrapped by
 * Collections.synchronizedMap. Single put, get and remove calls are synchronized by that wrapper.
 */
package unnamed;

import io.rx_cache2.internal.Record;
import io.rx_cache2.internal.cache.memory.apache.ReferenceMap;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MemoryRecordCache implements CacheStore {
    public final Map<String, Record> records = Collections.synchronizedMap(new ReferenceMap<String, Record>());

    @Override
    public <T> void put(String key, Record<T> record) {
        records.put(key, record);
    }

    @Override
    public <T> Record<T> get(String key) {
        return records.get(key);
    }

    @Override
    public Set<String> keySet() {
        return records.keySet();
    }

    @Override
    public void remove(String key) {
        records.remove(key);
    }

    @Override
    public void clear() {
        Set<String> keys = records.keySet();
        // Iterating a synchronizedMap view requires holding the map's lock; removing through the
        // key iterator also removes each record from the map.
        synchronized (records) {
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }
}
