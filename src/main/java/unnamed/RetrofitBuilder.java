/*
 * Builds Retrofit service proxies for one base URL. The constructor passes that URL and a static
 * OkHttp client to a RetrofitServiceCreator, and createService delegates to it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One Retrofit (plain String answers) for one base url, over a shared OkHttp client.
 */
public class RetrofitBuilder implements ApiServiceCreator {
    /**
     * One client serves every instance: 15 s to connect, 20 s to read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * Each builder owns its creator, so two instances keep their base URLs apart.
     */
    private final RetrofitServiceCreator creator = new RetrofitServiceCreator();

    public RetrofitBuilder(String baseUrl) {
        initBaseUrl(baseUrl, CLIENT);
    }

    @Override
    public <T> T createService(Class<T> serviceClass) {
        return creator.createService(serviceClass);
    }

    @Override
    public void initBaseUrl(String baseUrl, OkHttpClient okHttpClient) {
        creator.initBaseUrl(baseUrl, okHttpClient);
    }
}
