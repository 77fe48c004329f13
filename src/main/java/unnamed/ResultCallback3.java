package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives one log line: level (android.util.Log's), tag, message.
 */
public interface ResultCallback3 {
    void onResult(int level, @Nullable String tag, @NonNull String message);
}
