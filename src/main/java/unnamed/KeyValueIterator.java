/*
 * Iterator over keys that also reads the current key and value and replaces that value.
 */
package unnamed;

import java.util.Iterator;

public interface KeyValueIterator<K, V> extends Iterator<K> {
    @Override
    boolean hasNext();

    @Override
    K next();

    @Override
    void remove();

    K getKey();

    V getValue();

    V setValue(V value);
}
