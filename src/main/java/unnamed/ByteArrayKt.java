/*
 * Builds byte arrays. byteArrayOf returns its varargs array as is. createByteArray makes an array
 * of size bytes and fills each index i with the value of init.invoke(i).
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class ByteArrayKt {
    @InlineOnly
    @ExperimentalApi
    @SinceKotlin(
            version = "1.3"
    )
    public static final byte[] byteArrayOf(byte... elements) {
        return elements;
    }

    @ExperimentalApi
    @SinceKotlin(
            version = "1.3"
    )
    @InlineOnly
    public static final byte[] createByteArray(int size, Mapper<? super Integer, UnsignedByte> init) {
        byte[] bytes = new byte[size];

        for(int i = 0; i < size; ++i) {
            bytes[i] = init.invoke(i).value();
        }

        // The filled array goes through UnsignedByteArray.wrap, and that call's result is what the
        // caller receives.
        return UnsignedByteArray.wrap(bytes);
    }
}
