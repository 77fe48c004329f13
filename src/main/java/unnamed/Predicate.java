/*
 * Single test method returning whether an item matches.
 */
package unnamed;

public interface Predicate<T> {
    boolean test(T item);
}
