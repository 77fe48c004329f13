// Stand-in for RxCache 2.x (io.rx_cache2), not served by Maven Central: only the members this app calls.
package io.rx_cache2.internal.cache.memory.apache;

import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** A map holding its keys strongly and its values softly: values the GC clears drop out. */
public class ReferenceMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, SoftReference<V>> map = new HashMap<>();

    private void purge() {
        Iterator<SoftReference<V>> it = map.values().iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
    }

    @Override
    public V get(Object key) {
        SoftReference<V> ref = map.get(key);
        return ref == null ? null : ref.get();
    }

    @Override
    public boolean containsKey(Object key) {
        return get(key) != null;
    }

    @Override
    public V put(K key, V value) {
        purge();
        SoftReference<V> old = map.put(key, new SoftReference<>(value));
        return old == null ? null : old.get();
    }

    @Override
    public V remove(Object key) {
        SoftReference<V> old = map.remove(key);
        return old == null ? null : old.get();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        purge();
        // The set is a copy made at this call, so removing through it, or through keySet() and
        // values(), leaves the map unchanged, unlike Apache Commons Collections, whose views are
        // live.
        Set<Entry<K, V>> entries = new LinkedHashSet<>();
        for (Entry<K, SoftReference<V>> e : map.entrySet()) {
            V value = e.getValue().get();
            if (value != null) {
                entries.add(new SimpleEntry<>(e.getKey(), value));
            }
        }
        return entries;
    }
}
