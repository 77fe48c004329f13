/*
 * Callback that receives a numeric type, an optional tid and a non-null result string.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback6 {
    void onResult(int type, @Nullable String tid, @NonNull String result);
}
