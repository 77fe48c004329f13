/*
 * Sits between a Maybe source and its downstream observer and runs a second CompletableSource
 * alongside it. A terminal signal from the main source disposes the other subscription and is then
 * forwarded downstream. An error from the other source is forwarded as the main error, while its
 * completion only disposes the main subscription. Both subscriptions live in AtomicReferences, and
 * isDisposed checks only the main one.
 */
package unnamed;

import com.uber.autodispose.AutoDisposableHelper;

import io.reactivex.CompletableSource;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeDelayWithCompletableObserver<T> implements DownstreamMaybeObserver<T> {


    public final CompletableSource other;

    public final MaybeObserver<? super T> downstream;

    public final AtomicReference<Disposable> mainDisposable = new AtomicReference<>();

    public final AtomicReference<Disposable> otherDisposable = new AtomicReference<>();

    public MaybeDelayWithCompletableObserver(CompletableSource other,
            MaybeObserver<? super T> downstream) {
        this.other = other;
        this.downstream = downstream;
    }

    @Override
    public MaybeObserver<? super T> getDownstream() {
        return this.downstream;
    }

    @Override
    public void dispose() {
        AutoDisposableHelper.dispose(otherDisposable);
        AutoDisposableHelper.dispose(mainDisposable);
    }

    @Override
    public boolean isDisposed() {
        return mainDisposable.get() == AutoDisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (this.isDisposed()) {
            return;
        }
        // Main is marked DISPOSED before downstream is called, so any later terminal signal,
        // including one relayed from the other source, is dropped by the isDisposed check.
        mainDisposable.lazySet(AutoDisposableHelper.DISPOSED);
        AutoDisposableHelper.dispose(otherDisposable);
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.isDisposed()) {
            return;
        }
        mainDisposable.lazySet(AutoDisposableHelper.DISPOSED);
        AutoDisposableHelper.dispose(otherDisposable);
        downstream.onError(throwable);
    }

    @Override
    public void onSubscribe(Disposable disposable) {

        DisposableCompletableObserver otherObserver = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // The other source completing ends the main subscription.
                otherDisposable.lazySet(AutoDisposableHelper.DISPOSED);
                // Nothing is sent downstream here, and later main signals are dropped because
                // isDisposed now reports true.
                AutoDisposableHelper.dispose(mainDisposable);
            }

            @Override
            public void onError(Throwable e) {
                otherDisposable.lazySet(AutoDisposableHelper.DISPOSED);
                MaybeDelayWithCompletableObserver.this.onError(e);
            }
        };

        // Setup continues only if the other slot was filled here. Downstream then gets this
        // wrapper, the other source is subscribed, and only after that is the upstream disposable
        // stored.
        if (SetOnceHelper.setOnce(otherDisposable, otherObserver, MaybeDelayWithCompletableObserver.class)) {
            downstream.onSubscribe(this);

            other.subscribe(otherObserver);

            SetOnceHelper.setOnce(mainDisposable, disposable, MaybeDelayWithCompletableObserver.class);
        }
    }

    @Override
    public void onSuccess(T s) {
        if (this.isDisposed()) {
            return;
        }
        mainDisposable.lazySet(AutoDisposableHelper.DISPOSED);
        AutoDisposableHelper.dispose(otherDisposable);
        downstream.onSuccess(s);
    }
}
