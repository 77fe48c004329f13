/*
 * Small checks for flow code: one rejects negative indices, the other rethrows an abort exception
 * owned elsewhere.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

import org.jetbrains.annotations.NotNull;

public final class FlowUtils {
    @InternalApi
    public static final int checkIndexOverflow(int index) {
        if (index >= 0) {
            return index;
        }
        throw new ArithmeticException("Index overflow has happened");
    }

    public static final void checkOwner(@NotNull AbortFlowException exception, @NotNull FlowOwner<?> owner) {
        // Identity comparison: only an exception from this exact owner is swallowed.
        if (exception.getOwner() != owner) {
            throw exception;
        }
    }
}
