/*
 * Interface for objects that expose a non-null collection of Binding values.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface BindingProvider {

    @NotNull
    Collection<Binding<?>> getBindings();
}
