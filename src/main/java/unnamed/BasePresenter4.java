/*
 * Presenter that holds its view and collects its RxJava subscriptions. When the screen is
 * destroyed, onDestroy drops the view and disposes every subscription. addDisposable and
 * addSubscription are the same call.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter that holds its view until the screen is destroyed; the requests it adds are
 * cancelled then.
 */
public abstract class BasePresenter4<V> extends BasePresenter3 {

    public V view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter4(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public V getMRootView() {
        return view;
    }

    /**
     * The view is false here only after onDestroy, because onDestroy sets it to null.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    public boolean isAttached() {
        return view != null;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The view is dropped first, so any callback that still runs sees no view attached.
     */
    @Override
    public void onDestroy() {
        view = null;
        // clear disposes every subscription but leaves the container usable, so later adds still
        // work.
        disposables.clear();
    }
}
