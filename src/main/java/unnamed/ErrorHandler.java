/*
 * Base for handlers that receive a possibly null Throwable, typed as a Throwable-to-VoidResult
 * function.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public abstract class ErrorHandler implements IntToByteFunction<Throwable, VoidResult> {
    public abstract void handle(@Nullable Throwable th);
}
