/*
 * Singleton CoroutineContextOwner whose context is always EmptyCoroutineContext, holding no
 * elements; use INSTANCE rather than new instances.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class EmptyCoroutineScope implements CoroutineContextOwner {

    public static final EmptyCoroutineScope INSTANCE = new EmptyCoroutineScope();

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
