/*
 * Orders Comparable values descending by calling b.compareTo(a), through one shared instance.
 * reversed() hands back the NaturalOrderComparator instance rather than building a new wrapper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class ReverseOrderComparator implements Comparator {
  @NotNull
  public static final ReverseOrderComparator REVERSE_ORDER = new ReverseOrderComparator();

  public int compare(@NotNull Comparable<Object> a, @NotNull Comparable<Object> b) {
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    return b.compareTo(a);
  }

  @Override
  public int compare(Object first, Object second) {
    // Raw Object arguments are cast to Comparable, so a non-comparable element throws
    // ClassCastException.
    return compare((Comparable) first, (Comparable) second);
  }

  @Override
  @NotNull
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator<Comparable<Object>>) (Comparator) NaturalOrderComparator.INSTANCE;
  }
}
