/*
 * Marker interface that carries the Kotlin 1.3 and marker annotations and declares no members of
 * its own.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
@MarkerAnnotation
@ApiAnnotation
public interface StableMarker extends BaseMarker {
}
