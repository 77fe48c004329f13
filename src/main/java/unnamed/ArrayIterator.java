/*
 * Walks an array from front to back with a single cursor, index, that hasNext and next share. next
 * reads the slot and advances in one step. A read past the end rolls the cursor back and becomes a
 * NoSuchElementException. Removal is always refused.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * Iterator for arrays.
 *
 */
public final class ArrayIterator<T> implements Iterator<T>, KotlinIteratorMarker {
    @NotNull
    public final T[] array;
    public int index;

    @NotNull
    public final T[] getArray() {
        return this.array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public T next() {
        try {
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the post-increment, so later calls past the end keep failing at the same
            // cursor instead of drifting further out.
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ArrayIterator(@NotNull T[] array) {
        this.array = array;
    }
}
