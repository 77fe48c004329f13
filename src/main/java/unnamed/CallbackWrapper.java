package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Hands log lines on to a ResultCallback3; wrap never wraps a wrapper twice.
 */
public final class CallbackWrapper implements ResultCallback3 {

    private final ResultCallback3 target;

    private CallbackWrapper(ResultCallback3 target) {
        this.target = target;
    }

    public static ResultCallback3 wrap(ResultCallback3 callback) {
        return callback instanceof CallbackWrapper ? callback : new CallbackWrapper(callback);
    }

    @Override
    public void onResult(int level, @Nullable String tag, @NonNull String message) {
        target.onResult(level, tag, message);
    }
}
