package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountEvent {
    /**
     * count is public and mutable, so changing it while the event is a hash key breaks lookup.
     */
    public int count;

    public CountEvent(int i) {
        this.count = i;
    }

    /**
     * Bit 1 of i2 means the count was omitted, so the copy keeps this event's count.
     */
    public static CountEvent copy$default(CountEvent countEvent, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = countEvent.count;
        }
        return countEvent.copy(i);
    }

    public final int component1() {
        return this.count;
    }

    @NotNull
    public final CountEvent copy(int i) {
        return new CountEvent(i);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof CountEvent) && this.count == ((CountEvent) obj).count;
        }
        return true;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * The count itself is the hash, matching equals, which compares only count.
     */
    public int hashCode() {
        return this.count;
    }

    public final void setCount(int i) {
        this.count = i;
    }

    public String toString() {
        return "MessageEvent(count=" + this.count + ')';
    }
}
