/*
 * Empty interface that extends ExperimentalMarker and carries the ExperimentalApi and ApiMarker
 * annotations.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
@ExperimentalApi
@ApiMarker
public interface ExperimentalMarker2 extends ExperimentalMarker {
}
