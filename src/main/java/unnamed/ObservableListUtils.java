/*
 * Removes a contiguous range from an ObservableArrayList.
 */
package unnamed;

import androidx.databinding.ObservableArrayList;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class ObservableListUtils {

  public static final void removeRange(@NotNull ObservableArrayList<?> receiver, int start, int count) {
    // Walks from the last index down to start so removals don't shift pending indices; start 2,
    // count 3 removes 4, 3, 2.
    Iterator iterator = kotlin.ranges.RangesKt.downTo(start + count - 1, start).iterator();

    while(iterator.hasNext()) {
      int it = ((kotlin.collections.IntIterator)iterator).nextInt();
      receiver.remove(it);
    }

  }
}
