/*
 * Holds one shared Result wrapping a ResultMarkers marker, read through getUNIT_RESULT, plus two
 * empty no-op methods.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public final class ResultKt {
    public static final Object UNIT_RESULT = Result.constructor_impl(ResultMarkers.marker());

    public static void noOpOnce() {
    }

    @Experimental
    public static void noOp() {
    }

    @Experimental
    @kotlin.SinceKotlin(
            version = "1.4"
    )
    public static final <T, R> R runSuspend(@NotNull RecursiveFunction<T, R> $this$invoke, T receiver) {
        // The function must be non-null. Its block and the receiver then build a RecursiveScope,
        // whose run result is returned.
        Intrinsics.checkNotNullParameter($this$invoke, "$this$invoke");
        return new RecursiveScope<>($this$invoke.getBlock(), receiver).run();
    }

    public static final Object getUNIT_RESULT() {
        return UNIT_RESULT;
    }
}
