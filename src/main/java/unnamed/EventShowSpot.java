/*
 * Immutable pair of a position and a show count, shaped like a Kotlin data class, with component
 * accessors, copy, and value-based equals, hashCode and toString over both fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventShowSpot {
    public final int pos;
    public final int showCount;

    public final int getPos() {
        return this.pos;
    }

    public final int getShowCount() {
        return this.showCount;
    }

    public EventShowSpot(int pos, int showCount) {
        this.pos = pos;
        this.showCount = showCount;
    }

    // Bits in mask select the default for pos (2) and showCount (-1)
    public EventShowSpot(int pos, int showCount, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3, as passed by the no-arg constructor, gives pos 2 and showCount -1 and
        // ignores the zeros passed in; mask 0 behaves like the two-argument constructor.
        if ((mask & 1)!=0) {
            this.pos = 2;
        }else{
            this.pos = pos;
        }

        if ((mask & 2)!=0) {
            this.showCount = -1;
        }else{
            this.showCount = showCount;
        }

    }

    public EventShowSpot() {
        this(0, 0, 3, (DefaultConstructorMarker)null);
    }

    public final int component1() {
        return this.pos;
    }

    public final int component2() {
        return this.showCount;
    }

    @NotNull
    public final EventShowSpot copy(int pos, int showCount) {
        // Both values must be given; no defaults apply here.
        return new EventShowSpot(pos, showCount);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal at once; otherwise only another EventShowSpot with the same
        // pos and showCount is equal.
        if (this != other) {
            if (other instanceof EventShowSpot) {
                EventShowSpot spot = (EventShowSpot)other;
                if (this.pos == spot.pos) {
                    if (this.showCount == spot.showCount) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so this is 31 * pos + showCount; e.g. the
        // defaults (2, -1) give 61.
        return Integer.hashCode(this.pos) * 31 + Integer.hashCode(this.showCount);
    }

    @Override
    @NotNull
    public String toString() {
        return "EventShowSpot(pos=" + this.pos + ", showCount=" + this.showCount + ")";
    }
}
