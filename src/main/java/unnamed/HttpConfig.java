/*
 * A settings source for building an OkHttp client. It supplies a debug flag, a logger, three
 * timeouts, optional interceptors and an optional cookie jar, plus a configure hook that receives
 * the builder directly.
 */
package unnamed;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * http请求设置
 */
public interface HttpConfig {
    boolean isDebug();

    @NotNull
    HttpLogging getLogger();

    /**
     * 为OkHttpClient设置各种拦截器
     */
    @Nullable
    Interceptor[] getInterceptors();

    long getConnectTimeout();

    long getReadTimeout();

    long getWriteTimeout();

    /**
     * 配置 OkHttp
     */
    void configure(@NotNull OkHttpClient.Builder client);

    @Nullable
    CookieJar getCookieJar();
}
