/*
 * Static int and long overloads of floorDiv and floorMod. Each passes both arguments unchanged to
 * the matching MathImpl method and returns its result.
 */
package unnamed;

public final class MathKt2 {

    @cu5
    @ap5(
            markerClass = {ExperimentalMathApi.class}
    )
    @vn5(
            version = "1.5"
    )
    public static final int floorDiv(int $this$floorDiv, int other) {
        return MathImpl.floorDiv($this$floorDiv, other);
    }

    @cu5
    @ap5(
            markerClass = {ExperimentalMathApi.class}
    )
    @vn5(
            version = "1.5"
    )
    public static final int floorMod(int $this$floorMod, int other) {
        return MathImpl.floorMod($this$floorMod, other);
    }

    /**
     * The long overloads keep both operands as long, so values outside int range reach MathImpl
     * intact.
     */
    @cu5
    @ap5(
            markerClass = {ExperimentalMathApi.class}
    )
    @vn5(
            version = "1.5"
    )
    public static final long floorDiv(long $this$floorDiv, long other) {
        return MathImpl.floorDiv($this$floorDiv, other);
    }

    @cu5
    @ap5(
            markerClass = {ExperimentalMathApi.class}
    )
    @vn5(
            version = "1.5"
    )
    public static final long floorMod(long $this$floorMod, long other) {
        return MathImpl.floorMod($this$floorMod, other);
    }
}
