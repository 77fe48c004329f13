/*
 * Pairs a value with its int index; both fields are final.
 */
package unnamed;

public class IndexedValue<E> {
    public final int index;
    public final E value;

    public IndexedValue(int index, E value) {
        this.index = index;
        this.value = value;
    }
}
