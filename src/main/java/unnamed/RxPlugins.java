package unnamed;

import androidx.annotation.Nullable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;

/**
 * Process-wide hooks. After lock(), setBlockingChecker and reset both throw IllegalStateException,
 * so configure the checker before locking.
 */
public final class RxPlugins {

    @Nullable
    public static volatile BooleanSupplier blockingChecker;
    public static volatile boolean        locked;

    public static void lock() {
        locked = true;
    }

    public static boolean isLocked() {
        return locked;
    }

    public static void reset() {
        setBlockingChecker(null);
    }

    /**
     * Calls the current blocking checker, or the given default checker if none is set.
     * @param defaultChecker the checker to call if the current one is null.
     * @return the result of the called checker
     * @throws NullPointerException if defaultChecker is null
     */
    public static boolean checkOrDefault(BooleanSupplier defaultChecker) {
        if (defaultChecker == null) {
            throw new NullPointerException("defaultChecker == null");
        }
        // The volatile field is read once, so the null check and the call use the same checker
        // even if another thread swaps it.
        BooleanSupplier f = blockingChecker;
        try {
            if (f == null) {
                return defaultChecker.getAsBoolean();
            }
            return f.getAsBoolean();
        } catch (Exception ex) {
            // Checked exceptions from either checker are rethrown unchecked.
            throw Exceptions.propagate(ex);
        }
    }

    public static void setBlockingChecker(@Nullable BooleanSupplier f) {
        if (locked) {
            throw new IllegalStateException("Plugins can't be changed anymore");
        }
        blockingChecker = f;
    }
}
