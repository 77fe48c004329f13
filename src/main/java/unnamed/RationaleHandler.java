package unnamed;

import android.content.Context;

/**
 * Explains why permissions are needed before asking; executable.execute() asks, cancel() gives up.
 */
public interface RationaleHandler<T> {
    void showRationale(Context context, T data, Executable executable);
}
