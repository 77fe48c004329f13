/*
 * Shared no-op continuation: resumeWith discards any result, success or failure, and getContext
 * always reports EmptyCoroutineContext. One INSTANCE serves every caller.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    @NotNull
    public static final CoroutineContext CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
    public void resumeWith(@NotNull Object result) {
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return CONTEXT;
    }
}
