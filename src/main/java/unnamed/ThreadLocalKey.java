/*
 * Coroutine context key identified by the ThreadLocal it wraps: equality and hashing both come
 * from that ThreadLocal, so a fresh key built around the same instance can stand in for the stored
 * one when a context is looked up by key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@sn5
public final class ThreadLocalKey implements CoroutineContext.Key<qd6<?>> {
    public final ThreadLocal<?> threadLocal;

    public ThreadLocalKey(@NotNull ThreadLocal<?> threadLocal) {
        this.threadLocal = threadLocal;
    }

    private final ThreadLocal<?> getThreadLocal() {
        return this.threadLocal;
    }

    @NotNull
    public final ThreadLocalKey copy(@NotNull ThreadLocal<?> threadLocal) {
        return new ThreadLocalKey(threadLocal);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            // Non-identical objects match only if both are ThreadLocalKey and iy5.a accepts the
            // two wrapped ThreadLocals.
            return other instanceof ThreadLocalKey && iy5.a(this.threadLocal, ((ThreadLocalKey)other).threadLocal);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        ThreadLocal<?> local = this.threadLocal;
        // ThreadLocal does not override hashCode, so this is the identity hash of the wrapped
        // instance; a null field gives 0.
        return local != null ? local.hashCode() : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
