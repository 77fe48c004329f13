package com.pelvavex.mini.model.remote;

import java.util.Arrays;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import retrofit2.Retrofit;
import unnamed.AppDomainConfig;
import unnamed.NetClient;

/**
 * Retrofit for the app's own api, built by NetClient.
 */
public final class RetrofitProvider {

    private RetrofitProvider() {
    }

    public static Retrofit get(String domain) {
        // Outside the known server modes the app talks to one local server only, so calls to fixed
        // hosts (the sso login) go to that server too.
        if (!Arrays.asList("Test", "Official", "PreOfficial").contains(AppDomainConfig.getServerMode())) {
            final HttpUrl local = HttpUrl.get(domain);
            Interceptor toLocal = chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build())
                    .build());
            return NetClient.INSTANCE.getRetrofit(domain, toLocal);
        }
        return NetClient.INSTANCE.getRetrofit(domain);
    }
}
