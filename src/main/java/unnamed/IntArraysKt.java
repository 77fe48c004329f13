package unnamed;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class IntArraysKt {

    /**
     * Returns a new int array of the given size, where each element is produced by calling
     * [init] with its index, in order starting from the first one.
     */
    @InlineOnly
    @ExperimentalApi
    @SinceKotlin(version = "1.3")
    public static final int[] generateIntArray(int size,
                                               IntToByteFunction<? super Integer,
                                               GlInts> init) {
        // A negative size throws NegativeArraySizeException. init is called once per index, in
        // ascending order.
        int[] values = new int[size];
        for (int i = 0; i < size; ++i) {
            values[i] = init.invoke(i).getValue();
        }
        return UIntArrayBox.wrap(values);
    }

    /**
     * Returns the given elements as an array.
     */
    @InlineOnly
    @ExperimentalApi
    @SinceKotlin(version = "1.3")
    public static final int[] intArrayOf(int... type) {
        // Returns the varargs array itself. A caller passing an explicit array gets that same
        // array back.
        return type;
    }
}
