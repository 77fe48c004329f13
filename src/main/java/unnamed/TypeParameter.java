/*
 * Describes a type parameter by its name, upper bounds, variance and whether it is reified, as a
 * versioned API from Kotlin 1.1.
 */
package unnamed;

import kotlin.SinceKotlin;
import java.util.List;

import kotlin.reflect.KVariance;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(
version = "1.1"
)
public interface TypeParameter extends VersionedApi {
   @NotNull
    String getName();

   @NotNull
    List<TypeInfo> getUpperBounds();

   @NotNull
    KVariance getVariance();

   boolean isReified();
}
