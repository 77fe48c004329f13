/*
 * X509TrustManager that delegates every check to the platform's default trust manager, looked up
 * from TrustManagerFactory on first use and then cached in a field. Certificate rejections pass
 * through unchanged, other lookup failures become IllegalStateException in the check methods, and
 * getAcceptedIssuers returns an empty array when the lookup fails.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager
{
    private X509TrustManager platformTrustManager;
    
    /**
     * Synchronized so concurrent first calls create and cache a single delegate; init with a null
     * KeyStore selects the system default trust store, and the first X509TrustManager in the
     * factory's list is kept.
     */
    private synchronized X509TrustManager platformTrustManager() throws GeneralSecurityException {
        if (this.platformTrustManager == null) {
            final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (final TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    this.platformTrustManager = (X509TrustManager) manager;
                    break;
                }
            }
            // Throws with the field still null, so a later call repeats the whole lookup.
            if (this.platformTrustManager == null) {
                throw new KeyStoreException("No X509TrustManager available");
            }
        }
        return this.platformTrustManager;
    }
    
    @Override
    public void checkClientTrusted(final X509Certificate[] array, final String s) throws CertificateException {
        try {
            // CertificateException is a GeneralSecurityException subclass, so its catch must come
            // first to let rejections through without wrapping.
            this.platformTrustManager().checkClientTrusted(array, s);
        } catch (CertificateException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
    
    @Override
    public void checkServerTrusted(final X509Certificate[] array, final String s) throws CertificateException {
        try {
            // A rejected chain leaves as the platform's CertificateException; only a failed lookup
            // becomes IllegalStateException.
            this.platformTrustManager().checkServerTrusted(array, s);
        } catch (CertificateException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
    
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            // A failed lookup yields an empty issuer array rather than an exception.
            return this.platformTrustManager().getAcceptedIssuers();
        } catch (GeneralSecurityException e) {
            return new X509Certificate[0];
        }
    }
}
