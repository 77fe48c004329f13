/*
 * Contract to fetch a possibly null response for an element, remove elements, and supply a
 * non-null key.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EntryStore<E> {

    @Nullable
    ApiResponse2 fetch(E element, @Nullable FlowNode.FlowOption option);

    void remove(E element);

    @NotNull
    Object getKey();
}
