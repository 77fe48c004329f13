/*
 * Abstraction over one HTTP exchange. It has calls to set headers and method, execute, check a
 * range, read the response code, headers and body stream, and release.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    public static final int MODE_CUSTOM = 1;
    public static final int MODE_DEFAULT = 0;

    void addHeader(String name, String value);

    boolean checkRange(String str, long j);

    void execute() throws IOException;

    String getHeader(String name);

    InputStream getInputStream() throws IOException;

    Map<String, List<String>> getRequestHeaders();

    Map<String, List<String>> getResponseHeaders();

    int getResponseCode() throws IOException;

    void release();

    boolean setMethod(String method) throws ProtocolException;
}
