package unnamed;

import androidx.annotation.NonNull;

/**
 * Single-method interface, so it can be implemented with a lambda. The item passed in is never
 * null.
 */
public interface ResultCallback {

    /**
     * Delivers the init result item.
     */
    void onResult(@NonNull InitItem item);

}
