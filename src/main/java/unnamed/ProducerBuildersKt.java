/*
 * Starts a producer coroutine that owns a new channel and returns it as a ReceiveChannel for
 * consumers. produce$default fills omitted arguments from a bit mask and then calls produce, which
 * merges contexts, creates the channel, picks the coroutine class from the start mode, attaches
 * any completion handler and starts it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerBuildersKt {
    /**
     * Bits 1, 2, 4 and 8 of i2 mark the context, capacity, start mode and completion handler as
     * omitted, giving the empty context, capacity 0, DEFAULT and null. For example i2 = 5 defaults
     * the context and start mode but keeps the given capacity and handler.
     */
    public static ReceiveChannel produce$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, int i, CoroutineStart coroutineStart, Function1 onCompletion, Function2 block, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i2 & 2) != 0) {
            i = 0;
        }
        if ((i2 & 4) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        if ((i2 & 8) != 0) {
            onCompletion = null;
        }
        return produce(coroutineScope, coroutineContext, i, coroutineStart, onCompletion, block);
    }

    @ExperimentalApi
    @NotNull
    public static final <E> ReceiveChannel<E> produce(@NotNull CoroutineScope coroutineScope, @NotNull CoroutineContext coroutineContext, int i, @NotNull CoroutineStart coroutineStart, @Nullable Function1<? super Throwable, Unit> onCompletion, @NotNull Function2<? super ProducerScope<E>, ? super Continuation<? super Unit>, ? extends Object> block) {
        ProducerCoroutine producerCoroutine;
        CoroutineContext newCoroutineContext = CoroutineContextUtils.newCoroutineContext(coroutineScope, coroutineContext);
        Channel channel = ChannelFactory.createChannel(i);
        // A lazy start mode gets a LazyProducerCoroutine that is handed the block; any other mode
        // gets a plain ProducerCoroutine.
        if (coroutineStart.isLazy()) {
            producerCoroutine = new LazyProducerCoroutine(newCoroutineContext, channel, block);
        } else {
            producerCoroutine = new ProducerCoroutine(newCoroutineContext, channel, true);
        }
        // The handler is attached before start, so it is in place before the block can run.
        if (onCompletion != null) {
            producerCoroutine.invokeOnCompletion(onCompletion);
        }
        producerCoroutine.start(coroutineStart, producerCoroutine, block);
        // The coroutine itself is returned as the channel.
        return producerCoroutine;
    }
}
