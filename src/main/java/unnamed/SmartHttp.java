/*
 * Holds the online class's HTTP settings in one lazily created singleton and hands out request
 * builders through static factories. Settings are changed by chained setters; adding an
 * interceptor or switching the certificate mode clears the cached OkHttpClient, so the next
 * getOkHttpClient call builds a new one with 30-second timeouts and every interceptor added so
 * far. init must be called with a Context before anything reads the static context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import io.reactivex.disposables.Disposable;
import lib_smart_http.model.HttpParams;
import lib_smart_http.request.CustomRequest;
import lib_smart_http.request.DownloadRequest;
import lib_smart_http.request.GetRequest;
import lib_smart_http.request.PostRequest;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 在线课堂的网络请求入口（OkHttp）：全局的 baseUrl、公共参数、拦截器，以及 get/post/custom/downLoad 请求。
 */
public final class SmartHttp {
    /**
     * volatile so the double-checked creation in getInstance never hands out a half-built object
     * to another thread.
     */
    private static volatile SmartHttp instance;
    /**
     * Only the application context is kept, so an Activity passed to init is not held.
     */
    private static Context context;

    private String baseUrl;
    private String appKey;
    private String appSecret;
    /**
     * Starts empty, never null; setParams replaces the whole object rather than merging.
     */
    private HttpParams params = new HttpParams();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private boolean trustAllCertificates;
    /**
     * Cached client; null means it must be rebuilt on the next getOkHttpClient call.
     */
    private OkHttpClient okHttpClient;

    private SmartHttp() {
    }

    public static void init(Context app) {
        context = app.getApplicationContext();
    }


    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from each creating one.
     */
    public static SmartHttp getInstance() {
        if (instance == null) {
            synchronized (SmartHttp.class) {
                if (instance == null) {
                    instance = new SmartHttp();
                }
            }
        }
        return instance;
    }

    /**
     * The request factories are static and build a new request on each call; they read no field of
     * this class themselves.
     */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static CustomRequest custom() {
        return new CustomRequest();
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    /**
     * Accepts null and already-disposed handles, so callers can dispose unconditionally.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public SmartHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * replace 为 true 且 url 不为空时，用 url 替换 baseUrl。
     */
    public SmartHttp setUrl(String url, boolean replace) {
        // With replace false, or with a null or empty url, the base url stays as it was; for
        // example setUrl("", true) changes nothing.
        if (replace && !TextUtils.isEmpty(url)) {
            this.baseUrl = url;
        }
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public SmartHttp setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public SmartHttp setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public SmartHttp addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        // Dropping the cached client makes the next getOkHttpClient rebuild with this interceptor;
        // a client fetched earlier keeps the old chain.
        okHttpClient = null;
        return this;
    }

    /** 公共参数：加到每个请求的地址上 */
    public SmartHttp setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public HttpParams getParams() {
        return params;
    }

    /** 调试环境：信任所有证书 */
    public SmartHttp setCertificates() {
        trustAllCertificates = true;
        okHttpClient = null;
        return this;
    }

    /**
     * synchronized so two threads cannot both see null and build separate clients.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            // Interceptors run in the order they were added.
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            if (trustAllCertificates) {
                trustAll(builder);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    @SuppressLint("TrustAllX509TrustManager")
    private static void trustAll(OkHttpClient.Builder builder) {
        X509TrustManager trustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager).hostnameVerifier((hostname, session) -> true);
        } catch (Exception e) {
            SmartHttpLog.error(e.getMessage());
        }
    }
}
