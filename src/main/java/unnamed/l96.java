/*
 * Builds a qd6 from a value and a ThreadLocal, and checks whether a continuation's context holds
 * an element for the rd6 key made from a ThreadLocal. Depending on the method, the check either
 * throws when the element is absent or reports the result as a value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class l96 {
    /**
     * When bit 1 of mask is set, the value passed in is replaced by the ThreadLocal's current
     * value before delegating. For example, mask 1 discards value and mask 0 keeps it. The last
     * argument is unused.
     */
    public static k96 a(ThreadLocal threadLocal, Object value, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            value = threadLocal.get();
        }
        return a(threadLocal, value);
    }

    @Nullable
    public static final Object b(@NotNull ThreadLocal threadLocal, @NotNull ct5 continuation) {
        fy5.c(3);
        // Throws IllegalStateException naming the ThreadLocal and the context if there is no
        // element for the key; otherwise returns wo5.a.
        if (!(continuation.getContext().get(new rd6(threadLocal)) != null)) {
            String name = String.valueOf(threadLocal);
            fy5.c(3);
            throw new IllegalStateException(("ThreadLocal " + name + " is missing from context " + continuation.getContext()).toString());
        }
        return wo5.a;
    }

    @Nullable
    public static final Object c(@NotNull ThreadLocal<?> threadLocal, @NotNull ct5<? super Boolean> continuation) {
        // The presence result is passed to lt5.a, and whatever lt5.a returns is the result.
        return lt5.a(continuation.getContext().get(new rd6(threadLocal)) != null);
    }

    @Nullable
    public static final Object d(@NotNull ThreadLocal threadLocal, @NotNull ct5 continuation) {
        fy5.c(3);
        // The presence result is returned as an autoboxed Boolean.
        return continuation.getContext().get(new rd6(threadLocal)) != null;
    }

    @NotNull
    public static final <T> k96<T> a(@NotNull ThreadLocal<T> threadLocal, T value) {
        return new qd6<>(value, threadLocal);
    }

    @Nullable
    public static final Object a(@NotNull ThreadLocal<?> threadLocal, @NotNull ct5<? super wo5> continuation) {
        // Same check as b, but the presence result is passed through lt5.a before it is tested.
        if (!lt5.a(continuation.getContext().get(new rd6(threadLocal)) != null)) {
            throw new IllegalStateException(("ThreadLocal " + threadLocal + " is missing from context " + continuation.getContext()).toString());
        }
        return wo5.a;
    }
}
