/*
 * Holds one shared EmptyMap instance, and getEmpty returns that same instance for any key and
 * value types through a raw type.
 */
package unnamed;

public class EmptyMap<K, V> extends BaseMapping<K, V> implements KeyValueIterator<K, V>, KeyAware<K> {
    public static final KeyValueIterator EMPTY = new EmptyMap<>();

    public static <K, V> KeyValueIterator<K, V> getEmpty() {
        return EMPTY;
    }
}
