/*
 * Error callback that logs only the throwable's message at error level under a fixed tag; the
 * stack trace is not written.
 */
package unnamed;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer<T> implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer<>();

    @Override
    public final void accept(Throwable it) {
        // A null message is printed as the text null by string concatenation.
        Log.e("asd", "it===error=" + it.getMessage());
    }
}
