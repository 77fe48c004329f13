/*
 * Appends single bytes into a buffer whose size is fixed at construction, then copies them out
 * through the inherited spread-builder totals.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.SpreadBuilder;

public final class GrowableByteArray extends SpreadBuilder<byte[]> {
    public final byte[] data;

    @Override
    public int getSize(@NotNull byte[] $this$getSize) {
        return $this$getSize.length;
    }

    @NotNull
    public final byte[] toByteArray() {
        byte[] values = this.data;
        // The result length comes from the base class's total size, and toArray fills the result
        // from data.
        byte[] result = new byte[this.getTotalSize()];
        byte[] array = this.toArray(values, result);
        return array;
    }

    public final void append(byte value) {
        byte[] values = this.data;
        // Writes at the current position, then advances it. data never grows, so with initialSize
        // 4 the fifth append indexes 4 and throws.
        int index = this.getPosition();
        this.setPosition(index + 1);
        values[index] = value;
    }

    public GrowableByteArray(int initialSize) {
        super(initialSize);
        this.data = new byte[initialSize];
    }
}
