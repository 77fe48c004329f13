/*
 * A positional collection offering its size, lookup by position, and reverse lookup of an item's
 * position.
 */
package unnamed;

public interface IndexedItems<T> {

    int size();

    T getItem(int position);

    int indexOf(T item);
}
