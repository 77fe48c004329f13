/*
 * Key-value collection that also exposes a KeyValueIterator through mapIterator.
 */
package unnamed;

public interface KeyValueMap<K, V> extends KeyValueCollection<K, V> {
    public KeyValueIterator<K, V> mapIterator();
}
