/*
 * Builds a DeflatingSink that writes through a ByteOptions using the given Deflater.
 */
package unnamed;

import java.util.zip.Deflater;

import org.jetbrains.annotations.NotNull;

public final class DeflaterKt {

    /**
     * If bit 0 of mask is set, the caller left out the deflater, so a new default Deflater is
     * created.
     */
    public static DeflatingSink deflate$default(ByteOptions $this$deflate, Deflater deflater, int mask, Object unused) {
        if ((mask & 1) != 0) {
            deflater = new Deflater();
        }
        return new DeflatingSink($this$deflate, deflater);
    }

    @NotNull
    public static final DeflatingSink deflate(@NotNull ByteOptions $this$deflate, @NotNull Deflater deflater) {
        return new DeflatingSink($this$deflate, deflater);
    }
}
