package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * One object that both observes a Completable and can be disposed to cancel it.
 */
public interface CompletableDisposableObserver extends CompletableObserver, Disposable {
    CompletableObserver asCompletableObserver();
}
