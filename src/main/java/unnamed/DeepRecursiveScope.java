/*
 * Declares the scope in which a deep recursive function body runs. Both callRecursive overloads
 * take a continuation that receives the result, recursing either into the current function or into
 * another DeepRecursiveFunction. invoke carries an error-level deprecation and throws at runtime,
 * which steers recursion toward callRecursive.
 */
package unnamed;

import kotlin.DeprecationLevel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.SinceKotlin;
import kotlin.ReplaceWith;

@ApiMarker2
@ExperimentalStdlib
@SinceKotlin(
        version = "1.4"
)
public abstract class DeepRecursiveScope<T, R> {
    @Nullable
    public abstract Object callRecursive(T value, @NotNull Continuation<? super R> continuation);

    @Nullable
    public abstract <U, S> Object callRecursive(@NotNull DeepRecursiveFunction<U, S> function, U value, @NotNull Continuation<? super S> continuation);

    @Deprecated(
            message = "'invoke' should not be called from DeepRecursiveScope. Use 'callRecursive' to do recursion in the heap instead of the call stack.",
            replaceWith = @ReplaceWith(
                    expression = "this.callRecursive(value)",
                    imports = {}
            ),
            level = DeprecationLevel.ERROR
    )
    @NotNull
    public final Void invoke(@NotNull DeepRecursiveFunction<?, ?> $this$invoke, @Nullable Object value) {
        // A null receiver fails on the parameter check before the unsupported-operation exception
        // is reached.
        Intrinsics.checkNotNullParameter($this$invoke, "$this$invoke");
        throw new UnsupportedOperationException("Should not be called from DeepRecursiveScope");
    }
}
