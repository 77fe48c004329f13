/*
 * Helpers shaped like Kotlin's Result API for a result passed as a plain Object, which is either
 * the success value itself or a Result.Failure holding a throwable. createFailure builds the
 * failure form, and the other helpers test for it through Result.isSuccess_impl, isFailure_impl or
 * exceptionOrNull_impl before invoking the supplied function. map, recoverCatching, runCatching
 * and runCatchingOn turn an exception thrown by that function into a failure result, while
 * mapValue, recover, getOrElse and fold let it propagate.
 */
package unnamed;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

/* Static helpers that work on boxed kotlin.Result values. */
public final class ResultKt2 {
    @NotNull
    @sn5
    @vn5(
            version = "1.3"
    )
    public static final Object createFailure(@NotNull Throwable exception) {
        iy5.e(exception, "exception");
        // The failure form is the Result.Failure wrapper itself, so success values are stored
        // unwrapped.
        return new Result.Failure(exception);
    }

    @sn5
    @vn5(
            version = "1.3"
    )
    public static final void throwOnFailure(@NotNull Object result) {
        try {
            // Throws the stored exception; the catch passes it through rethrow so that even a
            // checked exception can leave this method, which declares none.
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <R, T> Object map(Object result, qw5<? super T, ? extends R> transform) {
        Object mapped;
        // A failure input is passed on as is; only a success is transformed, and a throw from
        // transform becomes a failure.
        if (Result.isSuccess_impl(result)) {
            try {
                Result.Companion companion = Result.Companion;
                mapped = Result.constructor_impl(transform.invoke((T) result));
            } catch (Throwable e) {
                Result.Companion companion = Result.Companion;
                mapped = Result.constructor_impl(createFailure(e));
            }
        } else {
            mapped = Result.constructor_impl(result);
        }

        return mapped;
    }


    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <T> Object onFailure(Object result, qw5<? super Throwable, wo5> action) {
        // Calls action only for a failure and returns the same result so that calls can be
        // chained.
        Throwable exception = Result.exceptionOrNull_impl(result);
        if (exception != null) {
            action.invoke(exception);
        }

        return result;
    }


    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <T> Object onSuccess(Object result, qw5<? super T, wo5> action) {
        // Calls action with the unwrapped value only on success, returning the input unchanged.
        if (Result.isSuccess_impl(result)) {
            action.invoke((T) result);
        }

        return result;
    }


    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <R, T extends R> Object recover(Object result, qw5<? super Throwable, ? extends R> transform) {
        Throwable exception = Result.exceptionOrNull_impl(result);
        if (exception != null) {
            Result.Companion companion = Result.Companion;
            // A throw from transform propagates from here; recoverCatching below wraps it instead.
            result = Result.constructor_impl(transform.invoke(exception));
        }

        return result;
    }

    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <R, T extends R> Object recoverCatching(Object result, qw5<? super Throwable, ? extends R> transform) {
        Throwable exception = Result.exceptionOrNull_impl(result);
        if (exception != null) {
            try {
                Result.Companion companion = Result.Companion;
                // If transform throws, the result becomes a failure holding that new throwable,
                // not the original one.
                result = Result.constructor_impl(transform.invoke(exception));
            } catch (Throwable e) {
                Result.Companion companion = Result.Companion;
                result = Result.constructor_impl(createFailure(e));
            }
        }

        return result;
    }


    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <T, R> Object runCatchingOn(T receiver, qw5<? super T, ? extends R> transform) {
        Object outcome;
        try {
            Result.Companion companion = Result.Companion;
            // Like runCatching, but the block receives receiver as its argument.
            outcome = Result.constructor_impl(transform.invoke(receiver));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            outcome = Result.constructor_impl(createFailure(e));
        }

        return outcome;
    }


    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <R> Object runCatching(fw5<? extends R> block) {
        Object outcome;
        try {
            Result.Companion companion = Result.Companion;
            outcome = Result.constructor_impl(block.invoke());
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            outcome = Result.constructor_impl(createFailure(e));
        }

        return outcome;
    }

    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <R, T> Object mapValue(Object result, qw5<? super T, ? extends R> transform) {
        Object mapped;
        if (Result.isSuccess_impl(result)) {
            Result.Companion companion = Result.Companion;
            // Unlike map, an exception from transform is not caught and leaves this method.
            mapped = Result.constructor_impl(transform.invoke((T) result));
        } else {
            mapped = Result.constructor_impl(result);
        }

        return mapped;
    }


    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <T> T getOrThrow(Object result) {
        // Throws for a failure, so the cast below only ever sees a success value.
        throwOnFailure(result);
        return (T) result;
    }


    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <R, T extends R> R getOrElse(Object result, qw5<? super Throwable, ? extends R> onFailure) {
        Throwable exception = Result.exceptionOrNull_impl(result);
        // onFailure runs only for a failure, and its result replaces the exception.
        return exception != null ? onFailure.invoke(exception) : (R) result;
    }

    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <R, T extends R> R getOrDefault(Object result, R defaultValue) {
        // A failure yields defaultValue even when defaultValue is null; a success yields its
        // value.
        if (Result.isFailure_impl(result)) {
            return defaultValue;
        }
        return (R) result;
    }

    @cu5
    @vn5(
            version = "1.3"
    )
    public static final <R, T> R fold(Object result, qw5<? super T, ? extends R> onSuccess, qw5<? super Throwable, ? extends R> onFailure) {
        Throwable exception = Result.exceptionOrNull_impl(result);
        // Exactly one of the two functions runs, chosen by whether an exception is stored.
        return exception == null ? onSuccess.invoke((T) result) : onFailure.invoke(exception);
    }

    // Throws any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the throwable is thrown unchanged. The
        // method never returns, and its RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
