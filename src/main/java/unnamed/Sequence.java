/*
 * Anything that can supply a non-null iterator over its elements.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface Sequence<T> {
    @NotNull
    public Iterator<T> iterator();
}
