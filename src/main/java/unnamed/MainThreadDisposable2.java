/*
 * Runs onDispose at most once, on the main thread. The first dispose call flips the atomic flag,
 * then runs onDispose directly when on the main thread or posts it there otherwise, so isDisposed
 * can be true before onDispose has run.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class MainThreadDisposable2 implements Disposable {

    public final AtomicBoolean disposed = new AtomicBoolean();

    public abstract void onDispose();

    @Override
    public final void dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (MainThreadUtils.isMainThread()) {
                onDispose();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(this::onDispose);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

}
