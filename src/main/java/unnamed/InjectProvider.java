/*
 * A javax.inject Provider subtype that adds no members of its own.
 */
package unnamed;

import javax.inject.Provider;

public interface InjectProvider<T> extends Provider<T> {

}
