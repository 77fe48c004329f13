/*
 * Lazily builds a single Retrofit client on first use and caches one generated service per
 * interface class. The base URL is read only when that client is first built, so a later change to
 * it has no effect on this manager.
 */
package com.pelvavex.itc_wx.coreframework.integration;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.AppDomainConfig;
import unnamed.RequestSigner;

/**
 * Hands out the Retrofit services of the course SDK, one instance per interface. Every request is
 * signed with the session id (RequestSigner); the base is the app's server setting.
 */
public class RepositoryManager {

    /**
     * Maps each service interface to its generated instance; the map is guarded by
     * obtainRetrofitService's lock.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();

    private Retrofit retrofit;

    /**
     * Has no lock of its own and is reached only through the synchronized obtainRetrofitService.
     */
    private Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(RequestSigner.sign(chain.request())))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppDomainConfig.getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = services.get(service);
        if (s == null) {
            s = retrofit().create(service);
            services.put(service, s);
        }
        return (T) s;
    }

    public <T> T obtainService(Class<T> service) {
        return obtainRetrofitService(service);
    }
}
