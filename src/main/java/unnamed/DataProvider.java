/*
 * provide returns a DataSource2 of T; the interface has no other member.
 */
package unnamed;

@io.objectbox.annotation.apihint.Internal
public interface DataProvider<T> {
   DataSource2<T> provide();
}
