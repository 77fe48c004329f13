/*
 * Exposes a null-checked static helper that returns, possibly null, whatever the given KClass
 * returns from i().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class TypeNamesKt {
    @Nullable
    public static final String qualifiedOrSimpleName(@NotNull KClass<?> $this$qualifiedOrSimpleName) {
        Intrinsics.checkNotNullParameter($this$qualifiedOrSimpleName, "$this$qualifiedOrSimpleName");
        return $this$qualifiedOrSimpleName.i();
    }
}
