/*
 * The dispose hook is installed in doOnSubscribe, so each subscription binds on its own.
 * applyTransformer combines the io-to-main scheduling with that binding for Observables, while
 * Singles use applySchedulers and bindLifecycle separately.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs requests off the main thread with results on it, and ties a subscription to a screen's
 * lifecycle: it is disposed when the screen is destroyed, so no result reaches a dead screen.
 */
public class RxHelper {

    /**
     * subscribeOn runs the upstream work on the io pool; observeOn then delivers success and error
     * on the main thread.
     */
    public static <T> Single<T> applySchedulers(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single<T> bindLifecycle(Single<T> single, LifecycleOwner owner) {
        // Every subscribe registers its own lifecycle observer, so subscribing twice adds two.
        return single.doOnSubscribe(d -> disposeOnDestroy(d, owner));
    }

    public static <T> Observable<T> bindLifecycle(Observable<T> observable, LifecycleOwner owner) {
        return observable.doOnSubscribe(d -> disposeOnDestroy(d, owner));
    }

    public static <T> ObservableTransformer<T, T> applyTransformer(LifecycleOwner owner) {
        // doOnSubscribe sits downstream of subscribeOn, so the hook runs on the thread that calls
        // subscribe, not on the io pool.
        return upstream -> bindLifecycle(upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), owner);
    }

    private static void disposeOnDestroy(Disposable disposable, LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        // A screen already destroyed will never send ON_DESTROY to a new observer, so the
        // subscription is disposed at once.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            disposable.dispose();
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself before disposing. If the stream ends earlier, it
                    // stays until ON_DESTROY, where disposing the finished subscription does
                    // nothing.
                    source.getLifecycle().removeObserver(this);
                    disposable.dispose();
                }
            }
        });
    }
}
