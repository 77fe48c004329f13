package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Forwards every result to one delegate, and shouldHandle always accepts.
 */
public class DelegatingLogger implements ResultCallback4 {
    @NonNull
    public final ResultCallback3 delegate;

    public DelegatingLogger() {
        // Without an argument, the delegate comes from the LogConfig singleton.
        this.delegate = LogConfig.getInstance().getCallback();
    }

    @Override
    public void onResult(int i, @Nullable String str, @NonNull String str2) {
        this.delegate.onResult(i, str, str2);
    }

    public DelegatingLogger(@NonNull ResultCallback3 resultCallback3) {
        // A supplied callback is wrapped before use.
        this.delegate = CallbackWrapper.wrap(resultCallback3);
    }

    @Override
    public boolean shouldHandle(int i, @Nullable String str) {
        return true;
    }
}
