/*
 * Stores a growable sequence of bits packed 32 per int, with bit i in word i/32 at position i &
 * 31, counting from the least significant bit. The size field counts bits in use, and words may
 * hold more capacity. The setters, range checks, next-bit scans, reversal, XOR and byte packing
 * all read or write the same words array. Appends grow that array through ensureCapacity and then
 * write at index size. The scans cap their results at size because a word can hold bits past it.
 */
package unnamed;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitVector implements Cloneable {

    /**
     * The array is used directly by the constructor, getWords and this public field, so writes
     * from outside change this vector. The no-arg constructor starts with one word for zero bits.
     */
    public int[] words;
    /**
     * Number of bits in use. get, set and flip check only the array bounds, not this value.
     */
    public int size;

    public BitVector() {
        this.size = 0;
        this.words = new int[1];
    }

    public BitVector(int size) {
        this.size = size;
        this.words = makeArray(size);
    }

    /**
     * Wraps the given array without copying it, so the caller and the vector share it.
     */
    public BitVector(int[] words, int size) {
        this.words = words;
        this.size = size;
    }

    public int[] getWords() {
        return words;
    }

    /**
     * Example: i = 37 reads word 1, bit 5 (37 & 0x1F).
     */
    public boolean get(int i) {
        return ((words[i / 32] & (1 << (i & 0x1F))) != 0);
    }

    /**
     * Sets indexed bit of the internal integer array.
     *
     * @param i int
     */
    public void set(int i) {
        words[i / 32] |= 1 << (i & 0x1F);
    }

    public void flip(int i) {
        words[i / 32] ^= 1 << (i & 0x1F);
    }

    /**
     * Checks whether the bits in [i, j) are all set (value true) or all clear (value false).
     */
    public boolean matchesRange(int i, int j, boolean value) {
        // Requires 0 <= i <= j <= size. An empty range matches for either value.
        if (j < i || i < 0 || j > size) {
            throw new IllegalArgumentException();
        }
        if (j == i) {
            return true;
        }
        // After this j is inclusive, so lastInt names the word that holds the final bit. For i = 3
        // and j = 40, bits 3..31 of word 0 and bits 0..7 of word 1 are checked.
        j--;

        int firstInt = i >>> 5;
        int lastInt = j >>> 5;
        for (int k = firstInt; k <= lastInt; k++) {
            int firstBit = k > firstInt ? 0 : i & 0x1F;
            int lastBit = k < lastInt ? 31 : j & 0x1F;

            int mask;

            if (firstBit == 0 && lastBit == 31) {
                mask = -1;
            } else {
                mask = 0;
                for (int bit = firstBit; bit <= lastBit; bit++) {
                    mask |= 1 << bit;
                }
            }
            // For true every masked bit must be 1; for false every masked bit must be 0.
            if ((words[k] & mask) != (value ? mask : 0)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets the bits in [i, j).
     */
    public void setRange(int i, int j) {
        // Uses the same range rules and inclusive end as matchesRange, but ORs each mask in, so it
        // never clears bits.
        if (j < i || i < 0 || j > size) {
            throw new IllegalArgumentException();
        }
        if (j == i) {
            return;
        }
        j--;
        int firstInt = i >>> 5;
        int lastInt = j >>> 5;
        for (int k = firstInt; k <= lastInt; k++) {
           int firstBit = k > firstInt ? 0 : i & 0x1F;
           int lastBit = k < lastInt ? 31 : j & 0x1F;
           int mask;
           if (firstBit == 0 && lastBit == 31) {
               mask = -1;
           } else {
               mask = 0;
               for (int l = firstBit; l <= lastBit; l++) {
                   mask |= 1 << l;
               }
           }
           words[k] |= mask;
        }
    }
    /**
     * Clears all bits (sets to false).
     */
    public void clearAll() {
        // Zeroes the whole array, including capacity past size; size is kept.
        int max =  words.length;
        for (int i = 0; i < max; i++) {
            words[i] = 0;
        }
    }

    public void setWord(int row, int value) {
        // row is a bit index, not a word index. Row 64 overwrites all 32 bits of word 2.
        words[row / 32] = value;
    }

    public int nextSetBit(int from) {
        if (from >= size) {
            return size;
        }
        int bitsOffset = from / 32;
        int currentWord = words[bitsOffset];
        // -(1 << b) keeps bits b..31. For from = 5 it gives 0xFFFFFFE0, which hides the bits below
        // the start.
        currentWord &= -(1 << (from & 0x1F));
        while (currentWord == 0) {
            if (++bitsOffset == words.length) {
                return size;
            }
            currentWord = words[bitsOffset];
        }
        // Capped at size because bits past size in the last word may be set. A result equal to
        // size means no bit was found.
        return Math.min((bitsOffset << 5) + Integer.numberOfTrailingZeros(currentWord), size);
    }

    public int nextClearBit(int from) {
        if (from >= size) {
            return size;
        }
        int bitsOffset = from / 32;
        // Inverting turns clear bits into set bits, so the same trailing-zero search applies.
        // Unused padding bits invert to ones, which is why the result is capped at size.
        int currentWord = ~words[bitsOffset];
        currentWord &= -(1 << (from & 0x1F));
        while (currentWord == 0) {
            if (++bitsOffset == words.length) {
                return size;
            }
            currentWord = ~words[bitsOffset];
        }
        return Math.min((bitsOffset << 5) + Integer.numberOfTrailingZeros(currentWord), size);
    }

    public int getSize() {
        return size;
    }

    public int getByteSize() {
        // Rounds up: 9 bits need 2 bytes.
        return (size + 7) / 8;
    }

    public void reverse() {
        int[] newBits = new int[words.length];
        // reverse all int's first
        int len = ((size - 1) / 32) + 1;
        // Each step swaps neighbouring groups of 1, 2, 4, 8 and then 16 bits, which mirrors the
        // word. The words are also stored in reverse order.
        for (int i = 0; i < len; i++) {
            long x = words[i];
            x = (((x & 0x55555555L) << 1) | ((x >> 1) & 0x55555555L));
            x = (((x & 0x33333333L) << 2) | ((x >> 2) & 0x33333333L));
            x = (((x & 0x0f0f0f0fL) << 4) | ((x >> 4) & 0x0f0f0f0fL));
            x = (((x & 0x00ff00ffL) << 8) | ((x >> 8) & 0x00ff00ffL));
            x = (((x & 0x0000ffffL) << 16) | ((x >> 16) & 0x0000ffffL));
            newBits[len - i - 1] = (int) x;
        }

        // now correct the int's if the bit size isn't a multiple of 32
        if (size != len * 32) {
            // The reversed bits sit at the top, and shifting down by the unused count makes them
            // start at bit 0. For size 40, len = 2 and each word shifts right by 24, taking the
            // low 24 bits of the next word into its top.
            int leftOffset = len * 32 - size;
            int currentInt = newBits[0] >>> leftOffset;
            for (int i = 1; i < len; i++) {
                int nextInt = newBits[i];
                currentInt |= nextInt << (32 - leftOffset);
                newBits[i - 1] = currentInt;
                currentInt = nextInt >>> leftOffset;
            }
            newBits[len - 1] = currentInt;
        }
        // The new array keeps the old length; only the first len words are filled.
        words = newBits;
    }

    public static int[] makeArray(int size) {
        // Words needed, rounded up: 33 bits take 2 ints.
        return new int[(size + 31) / 32];
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector) o;
        // Arrays.equals compares the whole arrays, so the same bits stored in arrays of different
        // lengths compare unequal.
        return size == other.size && Arrays.equals(words, other.words);
    }

    @Override
    public int hashCode() {
        return 31 * size + Arrays.hashCode(words);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(size + size / 8 + 1);
        for (int i = 0; i < size; i++) {
            // A space goes before every group of 8 bits, including the first.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(this.get(i) ? 'X' : '.');
        }
        return result.toString();
    }

    @Override
    public BitVector clone() {
        // The array is copied, so the clone can change independently.
        return new BitVector(words.clone(), this.size);
    }

    public void xor(BitVector other) {
        if (size != other.size) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        // Loops over this vector's words, so other's array must be at least as long.
        for (int i = 0; i < words.length; i++) {
            words[i] ^= other.words[i];
        }
    }

    public void appendBit(boolean bit) {
        // Makes room first, writes at index size, then advances size.
        ensureCapacity(size + 1);
        if (bit) {
            words[size / 32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        // Reserving all the bits at once means the appendBit calls below do not grow the array.
        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // Appends the most significant of the low numBits bits first: value 0b101 with numBits
            // 3 appends 1, 0, 1.
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    public void append(BitVector other) {
        // The length is read once, so appending a vector to itself copies only its original bits.
        int newSize = other.size;
        ensureCapacity(size + newSize);
        for (int i = 0; i < newSize; i++) {
            appendBit(other.get(i));
        }
    }

    private void ensureCapacity(int size) {
        // The parameter shadows the field and counts bits. The array grows to exactly
        // makeArray(size) words and keeps the old ones.
        if (size > words.length * 32) {
            int[] newArray = makeArray(size);
            System.arraycopy(words, 0, newArray, 0, words.length);
            words = newArray;
        }
    }

    public void toBytes(int bitOffset, byte[] array, int offset, int numBytes) {
        // Packs 8 bits per byte with the first bit in the most significant position, reading 8 *
        // numBytes bits from bitOffset.
        for (int i = 0; i < numBytes; i++) {
            int theByte = 0;
            for (int j = 0; j < 8; j++) {
                if (get(bitOffset)) {
                    theByte |= 1 << (7 - j);
                }
                bitOffset++;
            }
            array[offset + i] = (byte) theByte;
        }
    }
}
