/*
 * Keeps one Retrofit per base url, each with its own OkHttpClient. init stores the NetProvider and
 * clears the cache, so only later getRetrofit calls use the new settings. A url requested before
 * init gets a client with no provider settings and keeps it until init runs. Every Retrofit uses
 * Gson conversion and RxJava2 call adapters.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the OkHttp client from the NetProvider given at start-up and one Retrofit per base url.
 */
public final class NetClient {

    public static final NetClient INSTANCE = new NetClient();

    private NetProvider provider;

    /**
     * Keyed by the exact base url string, so urls that differ only by a trailing slash get
     * separate clients.
     */
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    private NetClient() {
    }

    public void init(NetProvider provider) {
        this.provider = provider;
        retrofitMap.clear();
    }

    /**
     * The extra interceptors count only when the url is first built. A later call with other
     * interceptors gets the cached instance unchanged.
     */
    public synchronized Retrofit getRetrofit(String baseUrl, Interceptor... extra) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Extra interceptors are added first, so they run before the provider's handler and
            // interceptors; OkHttp calls application interceptors in the order they were added.
            for (Interceptor interceptor : extra) {
                builder.addInterceptor(interceptor);
            }
            if (provider != null) {
                final RequestHandler handler = provider.configHandler();
                builder.connectTimeout(provider.configConnectTimeoutSecs(), TimeUnit.SECONDS)
                        .readTimeout(provider.configReadTimeoutSecs(), TimeUnit.SECONDS)
                        .writeTimeout(provider.configWriteTimeoutSecs(), TimeUnit.SECONDS);
                if (provider.configCookie() != null) {
                    builder.cookieJar(provider.configCookie());
                }
                provider.configHttps(builder);
                if (handler != null) {
                    // Wraps the provider's handler, which can replace the request before it
                    // proceeds and the response after it returns.
                    builder.addInterceptor(chain -> {
                        Request request = handler.handleRequest(chain.request(), chain);
                        return handler.handleResponse(chain.proceed(request), chain);
                    });
                }
                Interceptor[] interceptors = provider.configInterceptors();
                if (interceptors != null) {
                    for (Interceptor interceptor : interceptors) {
                        builder.addInterceptor(interceptor);
                    }
                }
                // Added last, so BODY logging shows the request as every earlier interceptor
                // changed it.
                if (provider.configLogEnable()) {
                    builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
                }
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
