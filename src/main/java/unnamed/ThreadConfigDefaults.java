/*
 * Reads the background executor option from a CameraX ThreadConfig. One overload returns the given
 * fallback when the option is absent; the other has no fallback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

public final class ThreadConfigDefaults {
    @Nullable
    public static Executor getBackgroundExecutor(ThreadConfig threadConfig, Executor executor) {
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, executor);
    }

    @NonNull
    public static Executor getBackgroundExecutor(ThreadConfig threadConfig) {
        return threadConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }
}
