package unnamed;

import androidx.annotation.IntRange;

/**
 * Iterator to step backward through integers.
 */
public class DescendingIntIterator extends LayoutState {

    /**
     * Constructs the iterator with start position
     *
     * @param start the start position
     */
    public DescendingIntIterator(@IntRange(from = 0) int start) {
        super(start);
    }

    /**
     * Tells if there are more items
     *
     * @return true if there are more items otherwise false
     */
    @Override
    public boolean hasNext() {
        return position >= 0;
    }

    /**
     * Returns the next item
     *
     * @return an integer representing the position of next item
     * @throws IllegalStateException if {@link #hasNext()} returns false
     */
    @Override
    public Integer next() {
        if (hasNext()) {
            return position--;
        } else {
            throw new IllegalStateException("position out of bounds reached");
        }
    }
}
