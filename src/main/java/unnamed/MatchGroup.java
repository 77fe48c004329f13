/*
 * Immutable pair of a matched string and its IndexRange, with Kotlin data-class style members. The
 * constructor and copy pass both arguments to iy5.e before use. equals compares both fields
 * through iy5.a, and hashCode and toString combine them the same way.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A matched value together with its range.
 */
public final class MatchGroup {
    @NotNull
    public final String value;

    @NotNull
    public final IndexRange range;

    /**
     * Create a MatchGroup instance
     *
     * @param value    a group value
     * @param range    the range of the value
     */
    public MatchGroup(@NotNull String value, @NotNull IndexRange range) {
        iy5.e(value, "value");
        iy5.e(range, "range");
        this.value = value;
        this.range = range;
    }

    /**
     * The range of the value
     */
    @NotNull
    public final IndexRange getRange() {
        return this.range;
    }

    /**
     * A group value
     */
    @NotNull
    public final String getValue() {
        return this.value;
    }

    /**
     * A set mask bit keeps the group's own value instead of the argument: bit 1 for value, bit 2
     * for range.
     */
    public static MatchGroup copy$default(MatchGroup group, String value, IndexRange range, int mask, Object marker) {
        if ((mask & 1) != 0) {
            value = group.value;
        }
        if ((mask & 2) != 0) {
            range = group.range;
        }
        return group.copy(value, range);
    }

    @NotNull
    public final MatchGroup copy(@NotNull String value, @NotNull IndexRange range) {
        iy5.e(value, "value");
        iy5.e(range, "range");
        return new MatchGroup(value, range);
    }

    @NotNull
    public final String component1() {
        return this.value;
    }

    @NotNull
    public final IndexRange component2() {
        return this.range;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Same reference is equal at once; otherwise the other object must be a MatchGroup with
        // matching value and range.
        if (this != other) {
            if (other instanceof MatchGroup) {
                MatchGroup group = (MatchGroup)other;
                if (iy5.a((Object) this.value, (Object) group.value) && iy5.a(this.range, group.range)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.value;
        // value hash times 31 plus the range hash, with a null part counting as 0.
        int result = (value != null ? value.hashCode() : 0) * 31;
        IndexRange range = this.range;
        return result + (range != null ? range.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
