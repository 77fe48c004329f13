/*
 * Generic callback delivering a list of T together with an int and a boolean in one call.
 */
package unnamed;

import java.util.List;

public interface DataLoadCallback<T> {
    void onDataLoaded(List<T> list, int i, boolean z);
}
