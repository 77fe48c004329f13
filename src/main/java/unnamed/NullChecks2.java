/*
 * Static null-check helper whose constructor throws, so no instance can be created.
 */
package unnamed;

import io.reactivex.annotations.Nullable;

public final class NullChecks2 {
    public NullChecks2() {
        throw new InstantiationError();
    }

    public static <T> T requireNonNull(@Nullable T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }
}
