/*
 * Declares offer, which returns a source of type T, where T is bounded by ProvidedSource.
 */
package unnamed;

public interface SourceProvider<T extends ProvidedSource> {

    T offer();
}
