/*
 * Builds a TLS SSLSocketFactory from an optional X.509 server certificate to trust and an optional
 * BKS client key store to present. getSslSocketFactory asks the two private helpers for trust and
 * key managers and passes both arrays to SSLContext.init; a null array from either side makes init
 * use the platform default for that side. Both helpers close the stream they are given, so callers
 * hand over the stream and must not reuse it. Any security or IO failure comes out unchecked as
 * IllegalStateException.
 */
package com.dalvitra.iyiqi.http;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Https证书配置
 */
public class HttpsHelper {

    /**
     * @param certificate 服务器证书，为null时使用系统默认的信任证书
     * @param bksFile     客户端证书库(BKS)，为null时不做客户端认证
     * @param password    客户端证书库密码
     */
    public static SSLSocketFactory getSslSocketFactory(InputStream certificate, InputStream bksFile, String password) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The null third argument lets SSLContext pick its default source of randomness.
            sslContext.init(prepareKeyManagers(bksFile, password), prepareTrustManagers(certificate), null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException | IOException e) {
            // Callers get no checked exception; the cause still carries the original failure.
            throw new IllegalStateException(e);
        }
    }

    private static TrustManager[] prepareTrustManagers(InputStream certificate)
            throws GeneralSecurityException, IOException {
        if (certificate == null) {
            return null;
        }
        try {
            Certificate ca = CertificateFactory.getInstance("X.509").generateCertificate(certificate);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, so the given certificate becomes the
            // only trusted entry.
            keyStore.load(null);
            keyStore.setCertificateEntry("ca", ca);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } finally {
            certificate.close();
        }
    }

    private static KeyManager[] prepareKeyManagers(InputStream bksFile, String password)
            throws GeneralSecurityException, IOException {
        // Both are needed; if either is missing, no client certificate is sent.
        if (bksFile == null || password == null) {
            return null;
        }
        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory
                    .getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } finally {
            bksFile.close();
        }
    }
}
