/*
 * Helpers that build job scopes from an optional parent and run a suspending block inside a new
 * scope coroutine. Each $default variant maps an omitted parent to null before delegating.
 */
package unnamed;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.JvmName;

public final class CoroutineScopeKt {
    @NotNull
    public static final JobScope createScope(@Nullable Job parent) {
        return new JobScopeImpl(parent);
    }

    // Bit 0 of mask marks the parent argument as omitted.
    public static JobScope createScopeWithDefaults$default(Job job, int mask, Object obj) {
        return createScope((mask & 1) != 0 ? null : job);
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    @NotNull
    @JvmName(name = "SupervisorJob")
    public static final Job createSupervisorJob(@Nullable Job parent) {
        // The hidden SupervisorJob entry makes the same createScope call, so its result is a plain
        // JobScopeImpl.
        return createScope(parent);
    }

    // Bit 0 of mask marks the parent argument as omitted.
    public static Job SupervisorJob$default(Job job, int mask, Object obj) {
        return createSupervisorJob((mask & 1) != 0 ? null : job);
    }

    @Nullable
    public static final <R> Object coroutineScope(@NotNull Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block,
            @NotNull Continuation<? super R> continuation) {
        // The scope coroutine takes the caller's context and continuation and is passed to
        // startUndispatchedOrReturn as both the receiver and the completion.
        ScopeCoroutine coroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
        Object it = CoroutineUtils.startUndispatchedOrReturn(coroutine, coroutine, block);
        // Only a suspension is reported to SuspendProbes; the caller gets either the suspension
        // marker or the block's finished result.
        if (it == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            SuspendProbes.probeCoroutineSuspended(continuation);
        }
        return it;
    }
}
