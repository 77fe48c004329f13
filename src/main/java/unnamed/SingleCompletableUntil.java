/*
 * Single that, for each subscriber, subscribes to the source with a SingleUntilObserver built from
 * the completable and that subscriber.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class SingleCompletableUntil<T> extends Single<T> implements SingleAdapter<T> {
    public final SingleSource<T> source;
    public final CompletableSource completable;

    public SingleCompletableUntil(SingleSource<T> source, CompletableSource other) {
        this.source = source;
        this.completable = other;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> s) {
        this.source.subscribe(new SingleUntilObserver<>(this.completable, s));
    }
}
