/*
 * Iterates longs from a start toward an inclusive end by a fixed step, ascending for a positive
 * step and descending otherwise.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends LongIteratorBase {
    public final long getStep() {
        return step;
    }

    public final long step;
    public final long end;
    public boolean hasMore;
    public long next;

    public LongRangeIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;
        this.hasMore = this.step > 0L ? start <= end : start >= end;
        this.next = !this.hasMore ? this.end : start;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public long nextLong() {
        long value = this.next;
        // Reaching end returns it once and clears hasMore. For start 1, end 3 and step 1 the
        // values are 1, 2 and 3, and a further call throws.
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }

            this.hasMore = false;
        } else {
            this.next += this.step;
        }

        return value;
    }
}
