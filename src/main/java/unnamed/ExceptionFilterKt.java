package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ExceptionFilterKt {

    public static final <T> boolean isThrowableConsumer(@NotNull qw5<? super Throwable, wo5> $this$isThrowableConsumer) {
        // marker for the reified type check on T
        iy5.a(3, "T");
        // This is true for any non-null argument.
        return $this$isThrowableConsumer instanceof Object;
    }
}
