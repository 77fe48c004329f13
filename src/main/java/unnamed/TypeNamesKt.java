package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeNamesKt {
    @Nullable
    public static final String qualifiedOrSimpleName(@NotNull KClass<?> $this$qualifiedOrSimpleName) {
        Intrinsics.e($this$qualifiedOrSimpleName, "$this$qualifiedOrSimpleName");
        return $this$qualifiedOrSimpleName.i();
    }
}
