/*
 * Converts objects to and from streams; serialize returns its success as a boolean.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

public interface ObjectConverter {
    <T> T deserialize(InputStream in, Type toType);

    boolean serialize(OutputStream out, Object obj);
}
