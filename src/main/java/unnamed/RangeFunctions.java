/*
 * Static helpers that build closed ranges from comparable, double or float endpoints, test
 * membership in a range, and check that a step is positive.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public class RangeFunctions {
    @InlineOnlyHint
    @SinceKotlin(version = "1.3")
    public static final <T, R extends Iterable<? extends T> & ComparableClosedRange<T>> boolean contains(R range, T value) {
        Intrinsics.checkNotNullParameter(range, "$this$contains");
        // A null value is never contained, so the range's contains is only called with a non-null
        // element.
        return value != null && ((ComparableClosedRange) range).contains((Comparable) value);
    }

    @NotNull
    public static final <T extends Comparable<? super T>> ComparableClosedRange<T> rangeTo(@NotNull T from, @NotNull T that) {
        Intrinsics.checkNotNullParameter(from, "$this$rangeTo");
        Intrinsics.checkNotNullParameter(that, "that");
        return new ComparableValueRange<>(from, that);
    }

    @NotNull
    @SinceKotlin(version = "1.1")
    public static final FloatingPointRange<Double> rangeTo(double start, double endInclusive) {
        // The double and float overloads return floating-point ranges, not the comparable range
        // built above.
        return new DoubleRange(start, endInclusive);
    }

    @NotNull
    @SinceKotlin(version = "1.1")
    public static final FloatingPointRange<Float> rangeTo(float start, float endInclusive) {
        return new FloatRange(start, endInclusive);
    }

    /**
     * The caller works out positivity itself; step is used only for the message, so step -2 gives
     * "Step must be positive, was: -2.".
     */
    public static final void checkStep(boolean isPositive, @NotNull Number step) {
        Intrinsics.checkNotNullParameter(step, "step");
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
        }
    }
}
