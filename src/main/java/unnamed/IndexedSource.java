/*
 * Gives read access to T items by position: their count, an item's index, and the item at an
 * index.
 */
package unnamed;

public interface IndexedSource<T> {

  int size();

  int indexOf(T item);

  T get(int index);
}
