/*
 * Single-method predicate that reports whether a given string matches, so it can be written as a
 * lambda.
 */
package unnamed;

public interface StringMatcher {
    boolean matches(String string);
}
