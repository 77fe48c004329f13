/*
 * Wraps a completion continuation and passes results on to it. h maps state with e66.a and calls
 * completion.resumeWith directly; c maps it the same way but hands it to b76.a along with a value
 * built from the completion. getCallerFrame exposes the completion only when it is an nt5.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ResumableContinuation<T> extends e56<T> implements nt5 {
    @NotNull
    @ov5
    public final ct5<T> completion;

    @Override
    @Nullable
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final boolean A() {
        return true;
    }

    @Nullable
    public final g86 getJob() {
        return c.get(g86.i0);
    }

    @Override
    public void c(@Nullable Object state) {
        b76.a(IntrinsicsKt__IntrinsicsJvmKt.a(this.completion), e66.a(state, this.completion));
    }

    public ResumableContinuation(@NotNull CoroutineContext context, @NotNull ct5<? super T> proxy) {
        super(context, true);
        // Unchecked cast: proxy accepts a supertype of T but is stored as ct5<T>.
        this.completion = (ct5<T>) proxy;
    }

    @Nullable
    @Override
    public final nt5 getCallerFrame() {
        // Returns null if completion does not implement nt5.
        return this.completion instanceof nt5 ? (nt5) this.completion : null;
    }

    @Override
    public void h(@Nullable Object state) {
        // Resumes on the calling thread, with no step through b76.a as in c.
        ct5<T> proxy = this.completion;
        Object result = e66.a(state, proxy);
        proxy.resumeWith(result);
    }
}
