/*
 * Empty subclass exposing the inherited Kotlin standard string helpers.
 */
package unnamed;

import kotlin.text.StringsKt___StringsKt;

public final class StringExtensionsKt extends StringsKt___StringsKt {
}
