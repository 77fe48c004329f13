/*
 * Iterates an int array forward from position 0. nextInt returns the element at position and
 * advances it, and hasNext reports whether position is still below the array length.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.IntIterator;

public final class ArrayIntIterator extends IntIterator {
    public final int[] array;
    public int position;

    @Override
    public int nextInt() {
        try {
            // position++ runs before the bounds check, so an out-of-range read has already moved
            // position past the end.
            return this.array[this.position++];
        } catch (ArrayIndexOutOfBoundsException exc) {
            // Rolls position back so it stays at the array length, and every later call fails the
            // same way.
            --this.position;
            throw new NoSuchElementException(exc.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        // position is public, so this compares whatever value it currently holds.
        return this.position < this.array.length;
    }

    public ArrayIntIterator(@NotNull int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }
}
