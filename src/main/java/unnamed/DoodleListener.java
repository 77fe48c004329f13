/*
 * Callback with three hooks: start, each non-null data change, and finish.
 */
package unnamed;

import com.dalrotia.picture.entity.DoodleData;

import org.jetbrains.annotations.NotNull;

public interface DoodleListener {

    void onStart();

    void onDataChanged(@NotNull DoodleData data);

    void onFinish();
}
