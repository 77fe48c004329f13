/*
 * Mutable holder of one int count with value equality, a hash equal to the count and copy helpers.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountEvent {
    /**
     * Public and settable, so changing it also changes equals and hashCode; an event used as a
     * hash key must not be changed while stored.
     */
    public int count;

    public CountEvent(int count) {
        this.count = count;
    }

    /**
     * Bit 1 of mask means the count was omitted, so the copy keeps this event's count.
     */
    public static CountEvent copy$default(CountEvent countEvent, int count, int mask, Object obj) {
        if ((mask & 1) != 0) {
            count = countEvent.count;
        }
        return countEvent.copy(count);
    }

    public final int component1() {
        return this.count;
    }

    @NotNull
    public final CountEvent copy(int count) {
        return new CountEvent(count);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Only the count is compared, so two distinct events with the same count are equal.
            return (obj instanceof CountEvent) && this.count == ((CountEvent) obj).count;
        }
        return true;
    }

    public final int getCount() {
        return this.count;
    }

    public int hashCode() {
        // The count itself is the hash, e.g. count 7 hashes to 7.
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public String toString() {
        return "MessageEvent(count=" + this.count + ')';
    }
}
