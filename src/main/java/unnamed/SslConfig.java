/*
 * Builds the socket factory and the X509TrustManager that an HTTP client needs, both taken from
 * the platform's default trust store. Any failure on the way comes back as an unchecked
 * IllegalStateException instead of a checked exception.
 */
package unnamed;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS setup of the app's HTTP client: the system's trusted certificates.
 */
public final class SslConfig {

    /**
     * Pairs the two objects an OkHttp sslSocketFactory call takes together.
     */
    public static final class SslParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : factory.getTrustManagers()) {
                // There is no break, so when several X509 trust managers are listed the last one
                // is kept.
                if (tm instanceof X509TrustManager) trustManager = (X509TrustManager) tm;
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            SslParams params = new SslParams();
            params.sSLSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            // The original exception is kept as the cause.
            throw new IllegalStateException(e);
        }
    }
}
