/*
 * Static wrappers that pass coroutine-building calls straight to l56 and k56 without changing
 * arguments or results. The launch, async, dispatcher and context variants go to l56, and
 * runBlocking goes to k56. No method holds state, so the calls need no particular order.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineBuildersKt {


    @NotNull
    public static final <T> x66<T> launch(@NotNull q66 coroutineScope, @NotNull CoroutineContext coroutineContext, @NotNull CoroutineStart coroutineStart, @NotNull uw5<? super q66, ? super ct5<? super T>, ? extends Object> block) {
        // Forwards scope, context, start mode and block unchanged, and returns whatever x66 the
        // call to l56.a produces.
        return l56.a( coroutineScope,  coroutineContext,  coroutineStart,  block);
    }

    @Nullable
    @w76
    public static final Object withDispatcherRaw(@NotNull CoroutineDispatcher $receiver, @NotNull uw5 block, @NotNull ct5 $completion) {
        // Uses the same l56.a target as withDispatcher, but with raw types, so block and result
        // types go unchecked at compile time.
        return l56.a($receiver, block, $completion);
    }

    /**
     * The extra int and Object arguments are handed untouched to the six-argument l56.a, together
     * with the four usual ones.
     */
    public static x66 launch(q66 coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, uw5 block, int defaultCoroutineContext, Object start) {
        return l56.a( coroutineScope,  coroutineContext,  coroutineStart,  block, defaultCoroutineContext, start);
    }

    @NotNull
    public static final g86 async(@NotNull q66 coroutineScope, @NotNull CoroutineContext coroutineContext, @NotNull CoroutineStart coroutineStart, @NotNull uw5<? super q66, ? super ct5<? super wo5>, ? extends Object> block) {
        // Takes the same arguments in the same order as launch but goes to l56.b, returning its
        // g86 result.
        return l56.b( coroutineScope,  coroutineContext,  coroutineStart, block);
    }

    public static g86 async(q66 coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, uw5 block, int defaultCoroutineContext, Object start) {
        return l56.b( coroutineScope,  coroutineContext,  coroutineStart,  block, defaultCoroutineContext, start);
    }


    @Nullable
    @w76
    public static final <T> Object withDispatcher(@NotNull CoroutineDispatcher $receiver, @NotNull uw5<? super q66, ? super ct5<? super T>, ? extends Object> block, @NotNull ct5<? super T> $completion) {
        return l56.a($receiver, block, $completion);
    }

    /**
     * Declares InterruptedException, so every caller of either runBlocking overload must catch or
     * rethrow it.
     */
    public static final <T> T runBlocking(@NotNull CoroutineContext coroutineContext, @NotNull uw5<? super q66, ? super ct5<? super T>, ? extends Object> block) throws InterruptedException {
        return k56.a( coroutineContext, block);
    }

    public static Object runBlocking(CoroutineContext coroutineContext, uw5 block, int defaultCoroutineContext, Object start)throws InterruptedException {
        return k56.a( coroutineContext, block, defaultCoroutineContext, start);
    }

    @Nullable
    public static final <T> Object withContext(@NotNull CoroutineContext $receiver, @NotNull uw5<? super q66, ? super ct5<? super T>, ? extends Object> block, @NotNull ct5<? super T> $completion) {
        return l56.a( $receiver, block,  $completion);
    }
}
