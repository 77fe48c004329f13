/*
 * Declares a result listener: shouldHandle says whether a given request type and optional URL type
 * concern it, and onResult receives the same pair plus a non-null result string.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback4 {
    void onResult(int requestType,@Nullable String urlType,@NonNull String resultStr);
    boolean shouldHandle(int requestType, @Nullable String urlType);
}
