/*
 * Presenter base that holds the attached view between attachView and detachView and collects
 * request Disposables. Detaching both drops the view and cancels requests still in flight.
 */
package kotlin_base.base;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 持有页面（detachView 后为 null）与请求；detachView 时取消未完成的请求。
 */
public class BasePresenter<T extends IBaseView> implements IPresenter<T> {
    @Nullable
    private T mRootView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(@NotNull T rootView) {
        this.mRootView = rootView;
    }

    @Override
    public void detachView() {
        mRootView = null;
        // clear disposes every added Disposable but leaves the container usable, so the presenter
        // can be attached again and collect new requests.
        compositeDisposable.clear();
    }

    @Nullable
    public final T getMRootView() {
        // Null before attachView and after detachView, so callers must check it before updating
        // the page.
        return mRootView;
    }

    public final void addSubscription(@NotNull Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
