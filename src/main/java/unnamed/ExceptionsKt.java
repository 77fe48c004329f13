/*
 * Static helpers that attach a suppressed throwable and build a CancellationException with both a
 * message and a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExceptionsKt {
    public static final void addSuppressedException(@NotNull Throwable addSuppressedException, @NotNull Throwable suppressed) {
        ThrowablesUtils.addSuppressed(addSuppressedException, suppressed);
    }

    @NotNull
    public static final CancellationException createCancellationException(@Nullable String message, @Nullable Throwable cause) {
        CancellationException cancellationException = new CancellationException(message);
        // CancellationException has no constructor that takes a cause, so initCause sets it here;
        // this first call succeeds, and a null cause is allowed.
        cancellationException.initCause(cause);
        return cancellationException;
    }
}
