/*
 * No-op subscription hook: its accept ignores the Disposable, so callers can share the static
 * INSTANCE wherever RxJava expects a subscribe callback.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class EmptySubscribeConsumer<T> implements Consumer<Disposable> {
    public static final EmptySubscribeConsumer INSTANCE = new EmptySubscribeConsumer<>();

    @Override
    public final void accept(Disposable disposable) {
    }
}
