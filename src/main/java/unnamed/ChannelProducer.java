/*
 * Produces elements into a channel from a coroutine block. The constructor only creates the
 * block's coroutine, unstarted, with this object as both receiver and completion. getChannel2
 * opens a receive channel and then calls start, and onCancelled also starts the stored body.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ChannelProducer<E> extends ChannelCoroutine<E> {
    public final Continuation<Unit> body;

    public ChannelProducer(@NotNull CoroutineContext parentContext, @NotNull ChannelSource<E> channelSource, @NotNull Function2<? super ReadOnlyList<? super E>, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(parentContext, channelSource, false);
        this.body = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onCancelled() {
        CoroutineUtils.startCoroutine(this.body, this);
    }

    @Override
    @NotNull
    public ReceiveChannel<E> getChannel2() {
        // 先打开接收通道，再启动协程
        ReceiveChannel<E> it = this.getChannel().openReceiveChannel();
        // start comes after openReceiveChannel, so the returned channel is already open when the
        // block first runs.
        this.start();
        return it;
    }
}
