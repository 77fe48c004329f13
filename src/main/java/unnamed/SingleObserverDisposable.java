/*
 * A SingleObserver that can also be disposed and exposes its downstream observer.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 同时可被取消的 SingleObserver，可获取其下游 SingleObserver
 */
public interface SingleObserverDisposable<T> extends SingleObserver<T>, Disposable {

    SingleObserver<? super T> getDownstreamObserver();
}
