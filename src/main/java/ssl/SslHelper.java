/*
 * Builds TLS settings for HTTPS clients. createConfig loads an optional client key store and
 * optional extra certificates, takes an X509 trust manager from them or falls back to the platform
 * default, and returns a TLS context's socket factory together with that trust manager. Both
 * loaders return null on missing input or on any failure, which sends createConfig to its
 * defaults. The shared hostname verifier defers to HttpsURLConnection's default.
 */
package ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {

    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Loaded once at class initialization; null if the platform factory fails or offers no X509
     * trust manager.
     */
    public static X509TrustManager defaultTrustManager = loadDefaultTrustManager();

    public static HostnameVerifier defaultHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    // 系统默认的证书校验
    private static X509TrustManager loadDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SslConfig createConfig() {
        // Both inputs are empty here, so both loaders return null and the default trust manager is
        // used.
        InputStream[] certificates = new InputStream[] { };
        InputStream bksFile = null;
        String password = null;

        SslConfig config = new SslConfig();
        try {
            KeyManager[] keyManagers = loadKeyManagers(bksFile, password);
            TrustManager[] trustManagers = loadTrustManagers(certificates);

            X509TrustManager trustManager = null;
            // When custom certificates loaded, the first X509 manager among them is used;
            // otherwise the default one from class initialization.
            if(trustManagers != null){
                for(TrustManager tm : trustManagers){
                    if(tm instanceof X509TrustManager){
                        trustManager = (X509TrustManager) tm ;
                        break;
                    }
                }
            }else {
                trustManager = defaultTrustManager;
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The context trusts only the chosen manager; the null third argument makes it use the
            // default SecureRandom.
            sslContext.init(keyManagers, new TrustManager[] { trustManager }, null);

            config.socketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }

        return config;
    }

    private static KeyManager[] loadKeyManagers(InputStream inputStream, String password) {
        // A BKS key store is read only when both stream and password are given; the same password
        // opens the store and its keys.
        if(inputStream != null && password != null){
            try {
                KeyStore keyStore = KeyStore.getInstance("BKS");
                keyStore.load(inputStream, password.toCharArray());

                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(keyStore, password.toCharArray());
                return keyManagerFactory.getKeyManagers();
            } catch (Exception e) {
                // Any failure is printed and null is returned.
                e.printStackTrace();
            }
        }
        return null;
    }

    private static TrustManager[] loadTrustManagers(InputStream... certificates) {
        if(certificates != null && certificates.length > 0){
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                // Each certificate goes into a new, empty key store of the default type under the
                // aliases 0, 1, 2 and so on, and each stream is closed after it is read.
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);

                int index = 0;
                for (InputStream certificate : certificates) {
                    keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                    if (certificate != null) {
                        try {
                            certificate.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                // Any failure is printed and null is returned, so the default trust manager is
                // used.
                e.printStackTrace();
            }
        }
        return null;
    }
}
