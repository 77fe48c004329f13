/*
 * Settings read when building an OkHttp client: three timeouts in seconds, an HTTPS hook that
 * edits the builder, a logging switch, a handler, cookies and interceptors.
 */
package unnamed;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Settings NetClient builds its OkHttp client from.
 */
public interface NetProvider {

    long configConnectTimeoutSecs();

    long configReadTimeoutSecs();

    long configWriteTimeoutSecs();

    void configHttps(OkHttpClient.Builder builder);

    boolean configLogEnable();

    RequestHandler configHandler();

    CookieJar configCookie();

    Interceptor[] configInterceptors();
}
