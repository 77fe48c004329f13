/*
 * Starts a block as an h56 coroutine tied to the current thread and an n76 event loop, then
 * returns what H() yields. The context passed in decides which loop is used and whether the loop
 * is added to the context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;

public final class RunBlockingKt {
	// Bit 0 of the mask selects the empty context instead of the given one
	public static Object runBlocking$default(CoroutineContext context, uw5 block, int mask, Object marker) throws InterruptedException {
		if ((mask & 1) != 0) {
			context = EmptyCoroutineContext.INSTANCE;
		}

		return j56.a(context, block);
	}

	public static final <T> T runBlocking(@NotNull CoroutineContext context, @NotNull uw5<? super q66, ? super ct5<? super T>, ? extends Object> block) throws InterruptedException {
		Thread currentThread = Thread.currentThread();
		dt5 interceptor = context.get(dt5.g0);
		CoroutineContext realContext;
		n76 eventLoop;
		// If the context has no dt5.g0 entry, the loop from m96.b.b() is added into the context
		// itself.
		if (interceptor == null) {
			eventLoop = m96.b.b();
			realContext = l66.a(y76.a, context.plus(eventLoop));
		} else {
			n76 candidate = interceptor instanceof n76 ? (n76)interceptor : null;
			if (candidate != null) {
				// An existing n76 interceptor is reused only when G() returns true; otherwise
				// m96.b.a() supplies the loop, and the context is left as given.
				n76 reusable = candidate.G() ? candidate : null;
				if (reusable != null) {
					eventLoop = reusable;
				} else {
					eventLoop = m96.b.a();
				}
			} else {
				eventLoop = m96.b.a();
			}

			realContext = l66.a(y76.a, context);
		}

		h56 coroutine = new h56<T>(realContext, currentThread, eventLoop);
		coroutine.a(CoroutineStart.DEFAULT, coroutine, block);
		return (T)coroutine.H();
	}
}
