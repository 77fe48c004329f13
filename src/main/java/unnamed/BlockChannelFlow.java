/*
 * A channel flow whose items come from one stored suspending block. Collecting runs that block
 * with the producer scope handed to a. b makes a copy with another context and capacity but keeps
 * the same block. The block is the only state of its own, so copies share it, and toString reports
 * it ahead of the ChannelFlow description.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.internal.ChannelFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class BlockChannelFlow<T> extends ChannelFlow<T> {
    public final Function2<ReadOnlyList<? super T>, Continuation<? super Unit>, Object> block;

    // Bit 1 of mask marks context as omitted, bit 2 marks capacity as omitted.
    public BlockChannelFlow(Function2 block, CoroutineContext context, int capacity, int mask, DefaultConstructorMarker marker) {
        // Omitted arguments become EmptyCoroutineContext for the context and -2 for the capacity;
        // for example, mask 6 ignores both passed values.
        this(block, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -2 : capacity);
    }

    public BlockChannelFlow(@NotNull Function2<? super ReadOnlyList<? super T>, ? super Continuation<? super Unit>, ? extends Object> block, @NotNull CoroutineContext context, int capacity) {
        super(context, capacity);
        // The unchecked cast only narrows the wildcard generics to the field's type, and the block
        // is stored as given.
        this.block = (Function2<ReadOnlyList<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    @NotNull
    public ChannelFlow<T> b(@NotNull CoroutineContext coroutineContext, int n) {
        return new BlockChannelFlow<>(this.block, coroutineContext, n);
    }

    public static Object collectImpl(BlockChannelFlow flow, ReadOnlyList scope, Continuation continuation) {
        Object result = flow.block.invoke(scope, continuation);
        // If the block suspends, the suspension marker goes back so the caller suspends; any other
        // return value is dropped and Unit is reported instead.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    @Nullable
    public Object a(@NotNull ReadOnlyList<? super T> readOnlyList, @NotNull Continuation<? super Unit> continuation) {
        return collectImpl(this, readOnlyList, continuation);
    }

    @Override
    @NotNull
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("block[");
        sb.append(this.block);
        sb.append("] -> ");
        sb.append(super.toString());
        return sb.toString();
    }
}
