/*
 * A coroutine that doubles as a channel: send, offer, onSend, isFull, openSubscription,
 * invokeOnClose, close and isClosedForSend are passed on to the channel given at construction. The
 * coroutine's lifecycle drives that channel. Normal completion closes it without a cause, and
 * cancellation cancels it with the same exception the job receives. A cancellation cause that the
 * channel will not take on close goes to the coroutine exception handler unless it was already
 * handled.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.JobSupport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.channels.SendChannel;

public class ChannelCoroutine<E> extends AbstractCoroutine<Unit> implements ReadOnlyList<E>, ChannelSource<E> {

    @NotNull
    public final ChannelSource<E> channel;

    public ChannelCoroutine(@NotNull CoroutineContext parentContext, @NotNull ChannelSource<E> channel, boolean active) {
        super(parentContext, active);
        this.channel = channel;
    }

    @NotNull
    public final ChannelSource<E> getChannel() {
        return this.channel;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public void onCompleted(@NotNull Unit value) {
        // Mask 1 marks the cause as omitted, so completion closes the channel with a null cause.
        SendChannel.DefaultImpls.close$default(this.channel, null, 1, null);
    }

    @Override
    public boolean close(@Nullable Throwable cause) {
        boolean isClosed = this.channel.close(cause);
        // start() runs only after the channel is closed, and the value returned is the channel's
        // own close result.
        start();
        return isClosed;
    }

    @Override
    public void f(@NotNull Throwable cause) {
        CancellationException exception = JobSupport.a(this, cause, null, 1, null);
        // One CancellationException is built from the cause and given first to the channel and
        // then to e, so both see the same cause.
        channel.a(exception);
        e(exception);
    }

    @Override
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public final boolean a(@Nullable Throwable cause) {
        // A null cause becomes a JobCancellationException naming this job, and this hidden
        // overload reports true whatever happens.
        f(cause == null ? new JobCancellationException(JobSupport.a((JobSupport) this), null, this) : cause);
        return true;
    }

    @Override
    public final void a(@Nullable CancellationException cause) {
        f(cause == null ? new JobCancellationException(JobSupport.a((JobSupport) this), null, this) : cause);
    }

    @Override
    public void onCancelled(@NotNull Throwable cause, boolean handled) {
        // When the channel rejects the close and the cause was not handled, the cause is reported
        // through handleCoroutineException with this coroutine's context.
        if (!channel.close(cause) && !handled) {
            CoroutineExceptions.handleCoroutineException(getContext(), cause);
        }
    }

    public static Object sendImpl(ChannelCoroutine coroutine, Object element, Continuation continuation) {
        return coroutine.channel.send(element, continuation);
    }

    @Override
    @Nullable
    public Object send(E e, @NotNull Continuation<? super Unit> continuation) {
        return sendImpl(this, e, continuation);
    }

    @Override
    @ExperimentalCoroutinesApi
    public void invokeOnClose(@NotNull IntToByteFunction<? super Throwable, Unit> handler) {
        channel.invokeOnClose(handler);
    }

    @Override
    public boolean offer(E e) {
        return channel.offer(e);
    }

    @Override
    @NotNull
    public SelectClause2<E, SendChannel<E>> getOnSend() {
        return channel.getOnSend();
    }

    @Override
    public boolean isFull() {
        return channel.isFull();
    }

    @Override
    @NotNull
    public ReceiveChannel<E> openSubscription() {
        return channel.openSubscription();
    }

    @Override
    @NotNull
    public SendChannel<E> getSendChannel() {
        // Returning this rather than the channel keeps sends going through this coroutine's
        // overrides.
        return this;
    }

    @Override
    public boolean isClosedForSend() {
        return channel.isClosedForSend();
    }
}
