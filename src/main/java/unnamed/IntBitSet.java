package unnamed;

/**
 * An integer backed bit set that supports up to 32 bits.
 *
 */
public final class IntBitSet {

    public int bits;

    public IntBitSet() {
        this.bits = 0;
    }

    /**
     * Checks if this bit set is full up to {@code bitIndex}.
     *
     * @param bitIndex the index.
     * @return true if full up to the bit index.
     */
    public boolean isMaskUpTo(int bitIndex) {
        // True only when exactly bits 0 to bitIndex-1 are set: index 3 needs bits == 7, and index
        // 0 needs bits == 0.
        return bits + 1 == 1 << bitIndex;
    }

    /**
     * Gets whether this bit set contains the bit at a specified index.
     *
     * @param bitIndex the index.
     * @return if this bit set contains the bit at {@code bitIndex}.
     */
    public boolean contains(int bitIndex) {
        // Java uses only the low five bits of a shift count, so index 32 tests bit 0.
        return (1 << bitIndex & bits) != 0;
    }

    public boolean isEmpty(int bitIndex) {
        return bits == 0;
    }

    public IntBitSet set(int bitIndex) {
        bits |= 1 << bitIndex;
        return this;
    }

    public IntBitSet clear() {
        bits = 0;
        return this;
    }

    /**
     * Gets the number of leading zero bits of this set's value, {@code 32} if none are set.
     *
     * Implementation uses unrolled binary search over the 32 bit signed int
     */
    public int getHighestBitIndex() {
        // For example, 1 gives 31, 8 gives 28 and 0 gives 32. Arithmetic shifts keep a negative
        // value nonzero, so any value with bit 31 set gives 0.
        int hi = bits;
        int n = 32;
        int y;

        if ((y = hi >> 16) != 0) {
            n -= 16;
            hi = y;
        }
        if ((y = hi >> 8) != 0) {
            n -= 8;
            hi = y;
        }
        if ((y = hi >> 4) != 0) {
            n -= 4;
            hi = y;
        }
        if ((y = hi >> 2) != 0) {
            n -= 2;
            hi = y;
        }
        if ((hi >> 1) != 0) {
            return n - 2;
        }
        return n - hi;
    }

    public int getBits() {
        return bits;
    }
}
