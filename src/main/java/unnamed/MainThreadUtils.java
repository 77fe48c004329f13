/*
 * Tells whether the calling thread is the Android main thread by comparing its Looper with the
 * main Looper, passing that check through RxPlugins.checkOrDefault.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import io.reactivex.functions.BooleanSupplier;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThreadUtils {
    public static final BooleanSupplier IS_MAIN_THREAD = () -> Looper.myLooper() == Looper.getMainLooper();

    public static boolean isMainThread() {
        return RxPlugins.checkOrDefault(IS_MAIN_THREAD);
    }
}
