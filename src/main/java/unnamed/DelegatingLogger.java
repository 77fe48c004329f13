/*
 * Forwards every log call unchanged to a delegate callback, taken from the shared LogConfig
 * instance by default or built by CallbackWrapper from a given callback; shouldHandle accepts
 * every level and tag.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DelegatingLogger implements ResultCallback4 {
    @NonNull
    public final ResultCallback3 delegate;

    public DelegatingLogger() {
        this.delegate = LogConfig.getInstance().getCallback();
    }

    @Override
    public void onResult(int level, @Nullable String tag, @NonNull String message) {
        this.delegate.onResult(level, tag, message);
    }

    public DelegatingLogger(@NonNull ResultCallback3 callback) {
        this.delegate = CallbackWrapper.wrap(callback);
    }

    @Override
    public boolean shouldHandle(int i, @Nullable String str) {
        return true;
    }
}
