/*
 * A Completable that, when subscribed, subscribes to source through an AndThenObserver built from
 * next and the downstream observer, so that observer decides what follows source's terminal
 * signal.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class CompletableAndThen extends Completable implements CompletableAdapter {
    public final Completable source;
    public final CompletableSource next;

    public CompletableAndThen(Completable source, CompletableSource next) {
        this.source = source;
        this.next = next;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new AndThenObserver(this.next, observer));
    }
}
