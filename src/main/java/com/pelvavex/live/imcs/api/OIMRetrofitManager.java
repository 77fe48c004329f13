/*
 * Lazily builds and caches the single OIMApi used for IM requests. getInstance creates the
 * Retrofit once under double-checked locking and attaches the shared OkHttpClient from getClient.
 * That client's interceptors replace request headers with freshly signed common headers, then log
 * the exchange. The header interceptor reads mContext, which is set only when getInstance builds
 * with a non-null context, so the first call should pass one.
 */
package com.pelvavex.live.imcs.api;

import android.content.Context;

import com.pelvavex.live.imcs.util.OIMLogUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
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

public class OIMRetrofitManager {

    public static final String TAG = OIMRetrofitManager.class.getSimpleName();

    public static final long TIME_OUT = 30000L;

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built instance. It is
     * assigned last, so a thread that sees it non-null also sees liveApi and mContext.
     */
    public static volatile Retrofit retrofit;
    public static Context mContext;

    public static OkHttpClient okHttpClient;
    public static OIMApi liveApi;

    /**
     * use TLS with the platform's default trust store
     */
    public static final X509TrustManager trustManager = getSystemTrustManager();

    /**
     * Initialising the factory with a null KeyStore selects the platform's default certificate
     * store, and the first X509 manager is returned. Null (no such manager, or a security error)
     * makes getClient keep OkHttp's default TLS setup.
     */
    private static X509TrustManager getSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static OkHttpClient getClient() {
        // Built once and reused; reset does not clear it, so a rebuilt Retrofit shares this client
        // and its interceptors.
        if (okHttpClient == null) {
            // Application interceptors run in the order added, so the logger sees requests that
            // already carry the common headers.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)//允许重试
                    .proxy(Proxy.NO_PROXY)
                    .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(getCommonHeaderInterceptor())
                    .addInterceptor(getLogInterceptor());
            try {
                if (trustManager != null) {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    //使用信任管理器去初始化 TLS协议的上下文环境
                    sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
                    builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public static Interceptor getCommonHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder commonRequturilder = originalRequest.newBuilder();
                // headers() replaces the request's entire header set, so headers it already had
                // are dropped. The common ones are re-signed with a new nonce and time for each
                // call.
                commonRequturilder.headers(Headers.of(OIMCommonHeaders.getCommonHeaders(mContext)));
                Request request = commonRequturilder.build();
                return chain.proceed(request);
            }
        };
    }

    public static OIMApi getInstance(Context ctx) {
        if (retrofit == null) {
            synchronized (OIMRetrofitManager.class) {
                if (retrofit == null) {
                    // The RxJava2 adapter subscribes each returned Observable on the io scheduler,
                    // so callers need no subscribeOn for network work.
                    Retrofit newRetrofit = new Retrofit.Builder().baseUrl(OIMAPIConstants.HOST)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                            .client(getClient()).build();
                    liveApi = newRetrofit.create(OIMApi.class);
                    if (ctx != null) {
                        mContext = ctx.getApplicationContext();
                    }
                    retrofit = newRetrofit;
                }
            }
        }
        return liveApi;
    }

    public static HttpLoggingInterceptor getLogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                OIMLogUtils.e(TAG, "retrofit = " + message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    public static void reset() {
        // Only the Retrofit reference is cleared. The next getInstance builds against the current
        // HOST, replaces liveApi and reuses the cached client.
        retrofit = null;
    }
}
