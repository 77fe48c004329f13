/*
 * Two static helpers taking a Kotlin type reference: legacyNoOp accepts it and does nothing, while
 * intrinsicCheck has no body beyond throwing NotImplementedError.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.TypeReference;

public final class TypeUtilsKt {

    @IntrinsicApi
    @SinceKotlin(version = "1.2")
    public static void legacyNoOp(TypeReference kType) {
    }

    // replaced by the compiler; calling it directly always throws
    public static final boolean intrinsicCheck(@IntrinsicLiteral TypeReference<?> kType) {
        throw new NotImplementedError("Implementation is intrinsic");
    }
}
