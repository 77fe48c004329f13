/*
 * Declares the subscription surface of an observable source of T, mirroring RxJava's Observable
 * entry points. Callers can subscribe with an Observer, with up to four lambda callbacks that
 * return a Disposable for cancelling, or through test observers; the annotated methods flag
 * results that should not be ignored.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.TestObserver;

public interface RxObservable<T> {

    void subscribe(Observer<? super T> observer);

    Disposable subscribe();

    @CheckReturnValue
    <E extends Observer<? super T>> E subscribeWith(E observer);

    Disposable subscribe(Consumer<? super T> onNext);

    Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError);

    Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete);

    Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Disposable> onSubscribe);

    @CheckReturnValue
    TestObserver<T> test();

    @CheckReturnValue
    TestObserver<T> test(boolean dispose);
}
