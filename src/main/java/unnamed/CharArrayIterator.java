/*
 * Iterates over a char array as Kotlin's CharIterator, with a public index that advances one slot
 * per nextChar call.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.CharIterator;
import org.jetbrains.annotations.NotNull;

public final class CharArrayIterator extends CharIterator {
    public int index;
    public final char[] chars;

    @Override
    public boolean hasNext() {
        // True while index is below the array length, so an empty array reports false at once.
        return index < chars.length;
    }

    @Override
    public char nextChar() {
        try {
            return chars[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // undo the increment so a failed call leaves the position unchanged
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public CharArrayIterator(@NotNull char[] chars) {
        super();
        this.chars = chars;
    }
}
