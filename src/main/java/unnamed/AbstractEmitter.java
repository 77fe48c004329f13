/*
 * Abstract coroutine sink that takes values singly through emit or in bulk through emitIterator,
 * both left to subclasses. The two final helpers turn an Iterable or a Sequence into an iterator
 * and forward it to emitIterator, replacing any result other than the suspension marker with Unit.
 */
package unnamed;

import kotlin.SinceKotlin;
import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Receives values one at a time, or all values of an iterator, iterable or sequence.
 */
@ApiMarker2
@SinceKotlin(version = "1.3")
public abstract class AbstractEmitter<T> {
    @Nullable
    abstract public Object emit(T value, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    abstract public Object emitIterator(@NotNull Iterator<? extends T> iterator, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    public final Object emitAll(@NotNull Iterable<? extends T> iterable, @NotNull Continuation<? super Unit> continuation) {
        // An empty Collection returns Unit at once without asking for an iterator, while other
        // Iterables, even empty ones, still go through emitIterator.
        if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
            return Unit.INSTANCE;
        } else {
            // the suspension marker is passed through unchanged
            Object result = this.emitIterator(iterable.iterator(), continuation);
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
    }

    @Nullable
    public final Object emitAllFromChannel(@NotNull Sequence<? extends T> sequence, @NotNull Continuation<? super Unit> continuation) {
        // Unlike emitAll there is no empty-collection shortcut, so every sequence is handed to
        // emitIterator.
        Object result = this.emitIterator(sequence.iterator(), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
