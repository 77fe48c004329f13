/*
 * Declares an empty interface extending MarkerBase, carrying two marker annotations and marked as
 * available since Kotlin 1.3.
 */
package unnamed;

import kotlin.SinceKotlin;
@FeatureMarker
@TypeMarker
@SinceKotlin(version = "1.3")
public interface MarkerInterface extends MarkerBase {
}
