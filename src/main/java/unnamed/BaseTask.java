/*
 * Abstract capture task that passes its result builder and optional listener straight to
 * CaptureTask, and gives every subclass one shared tag and logger.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseTask extends CaptureTask {
    public static final String TAG;
    public static final Logger2 logger;

    static {
        TAG = "px3";
        logger = Logger2.create(TAG);
    }

    public BaseTask(@NonNull PictureResult.Builder builder, @Nullable CaptureTask.ResultListener resultListener) {
        super(builder, resultListener);
    }
}
