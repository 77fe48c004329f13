/*
 * Declares a generic interface with one method, a, that takes a collector and a continuation and
 * returns a nullable Object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface lb6<T> {

    @c86
    @Nullable
    Object a(
            @NotNull mb6<? super T> collector,
            @NotNull ct5<? super wo5> continuation
    );
}
