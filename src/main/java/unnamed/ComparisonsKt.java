/*
 * Picks a minimum or maximum with a caller-supplied Comparator, for two values, three values, or
 * one value plus an array, null-checking the comparator and array through Kotlin's Intrinsics
 * first. The three-value forms reduce to the two-value ones by nesting, and ties resolve toward
 * the earlier argument.
 */
package unnamed;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.SinceKotlin;

public class ComparisonsKt extends ComparisonsBase
{
    @SinceKotlin(version = "1.1")
    public static final <T> T maxOf(final T t, final T t2, final T t3, @NotNull final Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // Example: values 4, 9, 9 with natural order; the inner call keeps t2 on the tie, then 4
        // against 9 returns that same 9.
        return maxOf(t, maxOf(t2, t3, comparator), comparator);
    }
    
    @SinceKotlin(version = "1.1")
    public static final <T> T minOf(final T t, final T t2, final T t3, @NotNull final Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        return minOf(t, minOf(t2, t3, comparator), comparator);
    }
    
    @SinceKotlin(version = "1.1")
    public static final <T> T maxOf(final T t, final T t2, @NotNull final Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // >= makes a tie return t, so of equal elements the first argument wins.
        if (comparator.compare(t, t2) >= 0) {
            return t;
        }
        return t2;
    }
    
    @SinceKotlin(version = "1.1")
    public static final <T> T minOf(final T t, final T t2, @NotNull final Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // <= likewise returns t on a tie.
        if (comparator.compare(t, t2) <= 0) {
            return t;
        }
        return t2;
    }
    
    @SinceKotlin(version = "1.4")
    public static final <T> T maxOf(T t, @NotNull final T[] array, @NotNull final Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(array, "other");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // An empty array returns t unchanged; t is replaced only on a strict comparison, so the
        // first of equal maxima stays. Example: t = 3, array {5, 5, 2} returns the first 5.
        for (int length = array.length, i = 0; i < length; ++i) {
            final T t2 = array[i];
            if (comparator.compare(t, t2) < 0) {
                t = t2;
            }
        }
        return t;
    }
    
    @SinceKotlin(version = "1.4")
    public static final <T> T minOf(T t, @NotNull final T[] array, @NotNull final Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(array, "other");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // Mirror of the max scan: t is replaced only when it compares strictly greater, so an
        // empty array returns t and the earliest minimum wins ties.
        for (int length = array.length, i = 0; i < length; ++i) {
            final T t2 = array[i];
            if (comparator.compare(t, t2) > 0) {
                t = t2;
            }
        }
        return t;
    }
}
