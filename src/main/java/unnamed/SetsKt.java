/*
 * Set factory helpers: a single-element set, builder-based construction where a caller's action
 * fills a LinkedHashSetBuilder before its build method produces the result, and TreeSet creation
 * from varargs with natural or comparator ordering. createSetBuilder and build belong together,
 * because build accepts only a set that createSetBuilder produced.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import kotlin.collections.ArraysKt___ArraysKt;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function1;
import kotlin.BuilderInference;
import kotlin.PublishedApi;

public class SetsKt
{
    @NotNull
    public static final <T> Set<T> setOf(final T t) {
        // Collections.singleton gives an immutable one-element set, so the Intrinsics check that
        // follows cannot fail.
        final Set<T> singleton = Collections.singleton(t);
        Intrinsics.checkNotNullExpressionValue(singleton, "java.util.Collections.singleton(element)");
        return singleton;
    }
    
    @InlineOnly
    @PublishedApi
    @SinceKotlin(version = "1.3")
    @BuilderInference
    public static final <E> Set<E> buildSet(final Function1<? super Set<E>, Unit> builderAction) {
        final Set<E> createSetBuilder = createSetBuilder();
        // The action must finish filling the builder before build is called on it, since build
        // reads that same object.
        builderAction.invoke(createSetBuilder);
        return build(createSetBuilder);
    }
    
    @InlineOnly
    @PublishedApi
    @SinceKotlin(version = "1.3")
    @BuilderInference
    public static final <E> Set<E> buildSet(int size, final Function1<? super Set<E>, Unit> builderAction) {
        // The size is only passed through to the builder's constructor.
        final Set<E> createSetBuilder = createSetBuilder(size);
        builderAction.invoke(createSetBuilder);
        return build(createSetBuilder);
    }
    
    @SinceKotlin(version = "1.3")
    @BuilderInference
    @PublishedApi
    @NotNull
    public static final <E> Set<E> createSetBuilder() {
        return (Set<E>)new LinkedHashSetBuilder<E>();
    }
    
    @SinceKotlin(version = "1.3")
    @BuilderInference
    @PublishedApi
    @NotNull
    public static final <E> Set<E> createSetBuilder(final int n) {
        return (Set<E>)new LinkedHashSetBuilder<E>(n);
    }
    
    @PublishedApi
    @SinceKotlin(version = "1.3")
    @BuilderInference
    @NotNull
    public static final <E> Set<E> build(@NotNull final Set<E> set) {
        Intrinsics.checkNotNullParameter(set, "builder");
        // The cast makes any Set not created by createSetBuilder fail here with
        // ClassCastException.
        return ((LinkedHashSetBuilder<E>)set).build();
    }
    
    @NotNull
    public static final <T> TreeSet<T> sortedSetOf(@NotNull final T... array) {
        Intrinsics.checkNotNullParameter(array, "elements");
        // The TreeSet starts empty with natural ordering and is handed, with the elements, to a
        // helper whose result is returned.
        return ArraysKt___ArraysKt.e(array, new TreeSet<T>());
    }
    
    @NotNull
    public static final <T> TreeSet<T> sortedSetOf(@NotNull final Comparator<? super T> comparator, @NotNull final T... array) {
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        Intrinsics.checkNotNullParameter(array, "elements");
        // Same as the overload above, except the TreeSet orders by the given comparator.
        return ArraysKt___ArraysKt.e(array, new TreeSet<T>(comparator));
    }
}
