/*
 * Hooks that report an OkHttp request, its response, an error, and time to first byte, each keyed
 * by a URL tag string.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface NetworkListener {

    void reportRequest(String urlTag, Request request) throws IOException;
    void reportError(String urlTag, Exception exception);
    void reportResponse(String urlTag, Response response) throws IOException;
    void reportDuration(String urlTag, long timeToFirstByte);
}
