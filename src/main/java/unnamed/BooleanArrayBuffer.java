/*
 * Boolean buffer that writes into an array sized once at construction and leaves size tracking and
 * the final copy to PrimitiveArrayBuilder.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class BooleanArrayBuffer extends PrimitiveArrayBuilder<boolean[]> {
    public final boolean[] values2;

    public BooleanArrayBuffer(int size) {
        super(size);
        this.values2 = new boolean[size];
    }

    @Override
    public int sizeOf(@NotNull boolean[] array) {
        return array.length;
    }

    @NotNull
    public final boolean[] toArray() {
        return toArray(values2, new boolean[getTotalSize()]);
    }

    /**
     * Stores at the current size and then counts it. Going past the constructor's size throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void add(boolean element) {
        boolean[] container = values2;
        int i = getSize();
        setSize(i + 1);
        container[i] = element;
    }
}
