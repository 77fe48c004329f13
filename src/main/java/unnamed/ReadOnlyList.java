/*
 * Declares a list interface, marked with ObservableAnnotation, whose asReadOnly returns a non-null
 * bb6 of the same element type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@ObservableAnnotation
public interface ReadOnlyList<E> extends q66, bb6<E> {

    @NotNull
    bb6<E> asReadOnly();
}
