/*
 * Wraps an ObservableSource so each subscriber is attached through an AutoDisposingObserverImpl
 * paired with the CompletableSource b. Nothing subscribes upstream until subscribeActual runs for
 * a new observer.
 */
package unnamed;

import com.uber.autodispose.AutoDisposingObserverImpl;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class r05<T> extends Observable<T> implements RxObservable<T> {
    public final CompletableSource b;
    public final ObservableSource<T> a;

    public r05(ObservableSource<T> observableSource, CompletableSource completableSource) {
        this.a = observableSource;
        this.b = completableSource;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.a.subscribe(new AutoDisposingObserverImpl<>(this.b, observer));
    }
}
