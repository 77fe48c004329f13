/*
 * Builds an OkHttp client for one base URL and hands it to BaseRetrofitClient. The client adds
 * itself as the first interceptor and delegates to a shared NwnCommonInterceptor, so common
 * parameters, sign and Authorization are applied before the logging interceptor records the
 * request. It also offers a hostname verifier and an SSLSocketFactory whose trust manager defers
 * to the platform defaults. getOkhttpBuilder installs neither of these.
 */
package com.dalrotia.onlinesdk.learningpackage.net;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.BaseRetrofitClient;
import unnamed.HttpLogger;

public class NwnRetrofitClient extends BaseRetrofitClient implements Interceptor {
    /**
     * 只需要添加一个TokenizedInterceptor实例进行token处理
     */
    public static final Interceptor tokenizedInterceptor = new NwnCommonInterceptor();

    public NwnRetrofitClient(String baseUrl) {
        // Each client gets its own freshly built OkHttpClient. No connection pool or dispatcher is
        // shared between instances.
        super.initBaseUrl(baseUrl, getOkhttpBuilder().build());
    }

    /**
     * 组装网络请求所需要的OkhttpBuilder
     * 组装OkHttpBuilder的顺序需要注意哦
     */
    private OkHttpClient.Builder getOkhttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Interceptors run in the order they are added. Adding this first means the logger below
        // sees the rewritten URL, body and headers.
        builder.addInterceptor(this);

//        添加日志拦截器
//        Level.HEADERS 打印 请求/响应行 + 头
//        Level.BASIC 打印 请求/响应行
//        Level.BODY 最完整的日志打印 请求/响应行 + 头 + 体
        builder.addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY));

//        超时配置
        builder.writeTimeout(30_000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30_000, TimeUnit.MILLISECONDS);
        builder.readTimeout(30_000, TimeUnit.MILLISECONDS);
//        协议锁定
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // Together with the single HTTP/1.1 protocol, this lets OkHttp silently retry a request
        // after certain connection failures.
        builder.retryOnConnectionFailure(true);

        return builder;
    }

    /**
     * Whatever the name says, it returns the platform default verifier's answer for each host.
     */
    public static HostnameVerifier unSafeHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Every check is forwarded to the platform's default X509 trust manager, despite the class
     * name.
     */
    public static class TrustAllManager implements X509TrustManager {
        private final X509TrustManager delegate;

        private TrustAllManager() {
            delegate = defaultTrustManager();
        }

        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                // These IllegalStateExceptions are swallowed by createSSLSocketFactory's catch.
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }

    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            TrustManager[] trustAllCerts = new TrustManager[]{new TrustAllManager()};

            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }

        // Returns null if building the TLS context or trust manager fails, so callers must check
        // before use.
        return ssfFactory;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Lets the client itself act as the interceptor while the shared instance holds the logic.
        return tokenizedInterceptor.intercept(chain);
    }

}
