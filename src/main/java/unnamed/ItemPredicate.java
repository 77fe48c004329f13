/*
 * Single-method test of whether one LayoutHelper matches.
 */
package unnamed;

public interface ItemPredicate {
    boolean matches(LayoutHelper layoutVar);
}
