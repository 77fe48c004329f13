/*
 * Closed float interval with inclusive bounds, where a start greater than the end means empty.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FloatRange implements ClosedFloatingPointRange {
    public final float endInclusive;
    public final float start;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean lessThanOrEquals(Comparable comparable, Comparable comparable2) {
        // Both arguments must be Number instances; anything else fails the cast with
        // ClassCastException.
        return lessThanOrEquals(((Number) comparable).floatValue(), ((Number) comparable2).floatValue());
    }

    @Override
    public boolean contains(Comparable value) {
        return contains(((Number) value).floatValue());
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof FloatRange) {
            // Every empty range equals every other, so FloatRange(2, 1) equals FloatRange(5, 0);
            // non-empty ranges must match on both bounds.
            return isEmpty() && ((FloatRange) obj).isEmpty() || (this.start == ((FloatRange) obj).start && this.endInclusive == ((FloatRange) obj).endInclusive);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // All empty ranges share -1, which keeps hashCode consistent with equals.
            return -1;
        }
        return (Float.valueOf(this.start).hashCode() * 31) + Float.valueOf(this.endInclusive).hashCode();
    }

    @Override
    public boolean isEmpty() {
        // Written as a negation so that a NaN bound, which fails every comparison, also makes the
        // range empty.
        return !(this.start <= this.endInclusive);
    }

    @Override
    @NotNull
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }

    @Override
    @NotNull
    public Float getStart() {
        return Float.valueOf(this.start);
    }

    public boolean lessThanOrEquals(float a, float b) {
        return a <= b;
    }

    @Override
    @NotNull
    public Float getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    public boolean contains(float value) {
        // Both ends are inclusive: for 1..3, both 1 and 3 are contained, and NaN never is.
        return value >= this.start && value <= this.endInclusive;
    }
}
