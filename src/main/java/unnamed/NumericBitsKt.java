/*
 * Static helpers for double, float, int and long values. They cover finiteness and NaN tests,
 * conversion between floating values and their bit patterns, and bit queries such as set-bit
 * counts, leading and trailing zeros, the lowest and highest set bit, and rotations. Each method
 * forwards to the matching Double, Float, Integer or Long method. The companion parameters of
 * bitsToDouble and intBitsToFloat only act as receivers and are never read.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public class NumericBitsKt extends FloorDivModKt {

    @InlineOnly
    public static final boolean isFinite(double $this$isFinite) {
        // NaN is not infinite, so both checks are needed: 1.0 is finite, while NaN and infinity
        // are not.
        return !Double.isInfinite($this$isFinite) && !Double.isNaN($this$isFinite);
    }

    @InlineOnly
    public static final boolean isInfinite(double $this$isInfinite) {
        return Double.isInfinite($this$isInfinite);
    }

    @InlineOnly
    public static final boolean isNaN(double $this$isNaN) {
        return Double.isNaN($this$isNaN);
    }

    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final double bitsToDouble(DoubleCompanion $this$bitsToDouble, long bits) {
        // Only bits decides the result, so 0x3FF0000000000000L gives 1.0.
        return Double.longBitsToDouble(bits);
    }

    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final long doubleToBits(double $this$toBits) {
        // Every NaN maps to one canonical pattern, unlike doubleToRawBits, which keeps the NaN's
        // own bits.
        return Double.doubleToLongBits($this$toBits);
    }

    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final long doubleToRawBits(double $this$toRawBits) {
        return Double.doubleToRawLongBits($this$toRawBits);
    }


    @InlineOnly
    public static final boolean isFinite(float $this$isFinite) {
        // Same two-part test as the double version, so NaN and infinities return false.
        return !Float.isInfinite($this$isFinite) && !Float.isNaN($this$isFinite);
    }

    @InlineOnly
    public static final boolean isInfinite(float $this$isInfinite) {
        return Float.isInfinite($this$isInfinite);
    }

    @InlineOnly
    public static final boolean isNaN(float $this$isNaN) {
        return Float.isNaN($this$isNaN);
    }

    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final float intBitsToFloat(FloatCompanion $this$bitsToFloat, int bits) {
        // Only bits decides the result, so 0x3F800000 gives 1.0f.
        return Float.intBitsToFloat(bits);
    }

    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final int floatToBits(float $this$toBits) {
        // Every NaN maps to one canonical pattern, unlike floatToRawBits.
        return Float.floatToIntBits($this$toBits);
    }

    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final int floatToRawBits(float $this$toRawBits) {
        return Float.floatToRawIntBits($this$toRawBits);
    }

    @OptInMarker(markerClass = ExperimentalStdlib.class)
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int lowestOneBitInt(int $this$lowestOneBit) {
        // Keeps only the lowest set bit, so 12 (binary 1100) gives 4 and 0 gives 0.
        return Integer.lowestOneBit($this$lowestOneBit);
    }

    @InlineOnly
    @ExperimentalStdlib
    @SinceKotlin(
            version = "1.3"
    )
    public static final int rotateLeftInt(int $this$rotateLeft, int bitCount) {
        // Bits leaving the top come back in at the bottom, and a distance of 33 acts like 1.
        return Integer.rotateLeft($this$rotateLeft, bitCount);
    }

    @InlineOnly
    @ExperimentalStdlib
    @SinceKotlin(
            version = "1.3"
    )
    public static final int rotateRightInt(int $this$rotateRight, int bitCount) {
        // A negative bitCount rotates left instead, so rotating 1 right by 1 gives
        // Integer.MIN_VALUE.
        return Integer.rotateRight($this$rotateRight, bitCount);
    }

    @OptInMarker(markerClass = ExperimentalStdlib.class)
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int countTrailingZeroBitsInt(int $this$countTrailingZeroBits) {
        // 8 (binary 1000) gives 3, and 0 gives 32.
        return Integer.numberOfTrailingZeros($this$countTrailingZeroBits);
    }

    @OptInMarker(markerClass = ExperimentalStdlib.class)
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int highestOneBitInt(int $this$highestOneBit) {
        // 12 gives 8, 0 gives 0, and any negative value gives Integer.MIN_VALUE.
        return Integer.highestOneBit($this$highestOneBit);
    }

    @OptInMarker(markerClass = ExperimentalStdlib.class)
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final long lowestOneBitLong(long $this$lowestOneBit) {
        // 12L gives 4L, and 0L gives 0L.
        return Long.lowestOneBit($this$lowestOneBit);
    }

    @OptInMarker(markerClass = ExperimentalStdlib.class)
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int countOneBitsInt(int $this$countOneBits) {
        // 7 gives 3, and -1 gives 32.
        return Integer.bitCount($this$countOneBits);
    }

    @OptInMarker(markerClass = ExperimentalStdlib.class)
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int countLeadingZeroBitsLong(long $this$countLeadingZeroBits) {
        // 1L gives 63, and 0L gives 64.
        return Long.numberOfLeadingZeros($this$countLeadingZeroBits);
    }

    @OptInMarker(markerClass = ExperimentalStdlib.class)
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int countOneBitsLong(long $this$countOneBits) {
        // -1L gives 64.
        return Long.bitCount($this$countOneBits);
    }

    @OptInMarker(markerClass = ExperimentalStdlib.class)
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int countTrailingZeroBitsLong(long $this$countTrailingZeroBits) {
        // 0L gives 64, and 8L gives 3.
        return Long.numberOfTrailingZeros($this$countTrailingZeroBits);
    }

    @OptInMarker(markerClass = ExperimentalStdlib.class)
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final long highestOneBitLong(long $this$highestOneBit) {
        // 12L gives 8L, and any negative value gives Long.MIN_VALUE.
        return Long.highestOneBit($this$highestOneBit);
    }

    @OptInMarker(markerClass = ExperimentalStdlib.class)
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int countLeadingZeroBitsInt(int $this$countLeadingZeroBits) {
        // 1 gives 31, and 0 gives 32.
        return Integer.numberOfLeadingZeros($this$countLeadingZeroBits);
    }

    @InlineOnly
    @ExperimentalStdlib
    @SinceKotlin(version = "1.3")
    public static final long rotateLeftLong(long $this$rotateLeft, int bitCount) {
        // A distance of 65 acts like 1, because long rotations repeat every 64.
        return Long.rotateLeft($this$rotateLeft, bitCount);
    }

    @InlineOnly
    @ExperimentalStdlib
    @SinceKotlin(version = "1.3")
    public static final long rotateRightLong(long $this$rotateRight, int bitCount) {
        // A negative bitCount rotates left instead.
        return Long.rotateRight($this$rotateRight, bitCount);
    }
}
