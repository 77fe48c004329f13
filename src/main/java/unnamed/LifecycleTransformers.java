package unnamed;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableTransformer;

/**
 * Binds a request to a screen: it runs off the main thread, answers on it, and is disposed when
 * the screen is destroyed.
 */
public class LifecycleTransformers {

    public static <T> ObservableTransformer<T, T> bind(LifecycleOwner owner) {
        return RxHelper.applyTransformer(owner);
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleOwner owner) {
        return RxHelper.applyTransformer(owner);
    }
}
