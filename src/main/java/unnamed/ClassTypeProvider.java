/*
 * Extends BindingProvider with a getter for a non-null target class.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ClassTypeProvider extends BindingProvider {

    @NotNull
    Class<?> getTargetClass();
}
