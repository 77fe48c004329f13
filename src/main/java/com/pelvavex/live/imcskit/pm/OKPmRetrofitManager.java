/*
 * Lazily builds one Retrofit instance and its OkHttp client and exposes the generated OKPmAPI.
 * getInstance publishes the Retrofit through double-checked locking and keeps the application
 * context for the header interceptor. Every request passes the header interceptor first, then a
 * logging interceptor that hides Authorization. TLS uses the platform's default trust manager.
 * reset clears only the Retrofit, so the next getInstance rebuilds the API with the current HOST
 * but keeps the existing client.
 */
package com.pelvavex.live.imcskit.pm;

import android.content.Context;

import com.pelvavex.live.imcs.util.OIMLogUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OKPmRetrofitManager {
    public static final String TAG = OKPmRetrofitManager.class.getSimpleName();
    /**
     * Volatile so the double-checked lock in getInstance sees a fully built instance.
     */
    public static volatile Retrofit retrofit;
    /**
     * Not cleared by reset, so a rebuilt Retrofit reuses the same client and interceptors.
     */
    public static OkHttpClient okHttpClient;
    public static OKPmAPI liveApi;
    /**
     * Set only when getInstance builds Retrofit with a non-null context; until then the header
     * interceptor gets null.
     */
    public static Context mContext;
    public static final long TIME_OUT = 30000;

    /**
     * 重置
     */
    public static void reset() {
        retrofit = null;
    }

    /**
     * get api
     *
     * @return OKPmAPI
     */
    public static OKPmAPI getInstance(Context context) {

        // The first check skips the lock on the common path; the second stops two threads both
        // building.
        if (retrofit == null) {
            synchronized (OKPmRetrofitManager.class) {
                if (retrofit == null) {
                    Retrofit newRetrofit = new Retrofit.Builder()
                            .baseUrl(OKPmAPIConstants.HOST)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                            .client(OKPmRetrofitManager.getClient())
                            .build();
                    // liveApi and mContext are assigned before the volatile write to retrofit, so
                    // a thread that sees a non-null retrofit also sees them.
                    liveApi = newRetrofit.create(OKPmAPI.class);
                    if (context != null) {
                        mContext = context.getApplicationContext();
                    }
                    retrofit = newRetrofit;
                }
            }
        }
        return liveApi;
    }

    public static OkHttpClient getClient() {
        // Not locked itself; it is guarded only when reached from inside getInstance's
        // synchronized block.
        if (okHttpClient == null) {
            // Interceptors run in the order added, so the logger sees the headers the first
            // interceptor set.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .proxy(Proxy.NO_PROXY)

                    .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(getCommonHeaderInterceptor())
                    .addInterceptor(getLogInterceptor());
            // Any failure here, including a null trustManager, is only printed and leaves OkHttp's
            // default socket factory in place.
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * Set once when the class loads, before getClient can run.
     */
    public static final X509TrustManager trustManager = systemTrustManager();

    /**
     * 系统默认的证书校验
     */
    private static X509TrustManager systemTrustManager() {
        try {
            // Initializing with a null KeyStore loads the system's default trusted certificates.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Returns the first X509 manager found; null if there is none or lookup fails.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Interceptor getCommonHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Headers are rebuilt on every request, so a token change applies to the next
                // call.
                Request.Builder builder = chain.request().newBuilder();
                HashMap<String, String> map = OKPmCommonHeaders.getCommonHeaders(mContext);
                Headers headers = Headers.of(map);
                // headers() replaces all of the request's headers, so any header set elsewhere on
                // the request is dropped.
                builder.headers(headers);
                return chain.proceed(builder.build());
            }
        };
    }

    public static HttpLoggingInterceptor getLogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                OIMLogUtils.e(TAG, "retrofit = " + message);
            }
        });
        // BODY logs full request and response headers and bodies, at error level through
        // OIMLogUtils.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 不在日志中输出令牌
        interceptor.redactHeader("Authorization");
        return interceptor;
    }
}
