/*
 * Wraps a Map and passes every Map operation to it unchanged. It adds getValue, which falls back
 * to a supplied function for keys the map does not hold. The fallback result is returned but not
 * stored, and plain get still returns null for missing keys.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultingMap<K, V> implements DefaultMap<K, V> {
    @NotNull
    public final Map<K, V> map;
    /**
     * Called with the key on every getValue miss, so it can run many times for the same key.
     */
    public final Function1<K, V> defaultValue;

    @Override
    @NotNull
    public Map<K, V> getMap() {
        return this.map;
    }

    public DefaultingMap(@NotNull Map<K, V> map, @NotNull Function1<? super K, ? extends V> defaultFunction) {
        super();
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(defaultFunction, "default");
        // Unchecked cast that narrows the wildcard function type so it can be stored as
        // Function1<K, V>.
        defaultValue = (Function1<K, V>) defaultFunction;
        this.map = map;
    }

    @NotNull
    public Set<Map.Entry<K, V>> getEntries() {
        return this.getMap().entrySet();
    }

    @NotNull
    public Set<K> getKeys() {
        return this.getMap().keySet();
    }

    @Override
    public void clear() {
        this.getMap().clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return this.getMap().containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return this.getMap().containsValue(value);
    }

    public int getSize() {
        return this.getMap().size();
    }

    @NotNull
    public Collection<V> getValues() {
        return this.getMap().values();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return this.getEntries();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Delegates to the wrapped map, so a plain Map with the same entries compares equal.
        return this.getMap().equals(other);
    }

    @Override
    @Nullable
    public V get(Object key) {
        // Plain lookup with no default: a missing key gives null.
        return this.getMap().get(key);
    }

    @Override
    public int hashCode() {
        return this.getMap().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.getMap().isEmpty();
    }

    @Override
    public final Set<K> keySet() {
        return this.getKeys();
    }

    @Override
    @Nullable
    public V put(K key, V value) {
        return this.getMap().put(key, value);
    }

    @Override
    public void putAll(@NotNull Map<? extends K, ? extends V> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.getMap().putAll(from);
    }

    @Override
    @Nullable
    public V remove(Object key) {
        return this.getMap().remove(key);
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    @NotNull
    public String toString() {
        return this.getMap().toString();
    }

    @Override
    public final Collection<V> values() {
        return this.getValues();
    }

    @Override
    public V getValue(K key) {
        Map<K, V> map = this.getMap();
        // get will return null for keys without a value and keys with the value null
        V value = map.get(key);
        // containsKey tells an absent key apart from one stored with null. An absent key invokes
        // the default, while a stored null is returned as null.
        if (value == null && !map.containsKey(key)) {
            return this.defaultValue.invoke(key);
        }
        return value;
    }

}
