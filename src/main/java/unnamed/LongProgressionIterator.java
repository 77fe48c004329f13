/*
 * Walks an unsigned long progression from first to last inclusive, comparing values as unsigned.
 * The constructor decides once whether the range is empty. nextLongValue stops only on a value
 * equal to last, so last must be reachable from first in whole steps; for example, 1 to 5 by 2
 * yields 1, 3 and 5.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.UnsignedKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.NoSuchElementException;

@SinceKotlin(version = "1.3")
public final class LongProgressionIterator extends LongValueIterator {
    public final long last;
    public final long step;
    public boolean hasNextValue;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        this.last = last;
        // Unsigned compare: first 0 and last -1 (the largest unsigned value) count as ascending,
        // so step 1 yields elements.
        int compare = UnsignedKt.ulongCompare(first, last);
        boolean hasElements = false;
        if (step > 0L) {
            if (compare <= 0) {
                hasElements = true;
            }
        } else {
            if (compare >= 0) {
                hasElements = true;
            }
        }
        hasNextValue = hasElements;

        this.step = UnsignedLong.of(step);
        // For an empty range, next starts at last, so the first nextLongValue call takes the
        // last-value branch and throws.
        this.next = !hasNextValue ? this.last : first;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public long nextLongValue() {
        long value = this.next;

        if (value == this.last) {
            if (!hasNextValue) {
                throw new NoSuchElementException();
            }
            hasNextValue = false;
        } else {
            this.next = UnsignedLong.of(step + value);
        }

        return value;
    }

    public LongProgressionIterator(long first, long last, long step, DefaultConstructorMarker marker) {
        this(first, last, step);
    }
}
