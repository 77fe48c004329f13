/*
 * Marker interface with no members, annotated as available since Kotlin 1.3.
 */
package unnamed;

import kotlin.SinceKotlin;
@SinceKotlin(version = "1.3")
@TypeMarker
@MetaMarker
public interface UnsignedMarker {}
