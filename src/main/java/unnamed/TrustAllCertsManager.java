/*
 * Delegates server certificate checks to the platform's default X509 trust manager. That manager
 * is looked up again on every check from a TrustManagerFactory built with the default algorithm. A
 * chain the default manager rejects makes checkServerTrusted throw CertificateException, which
 * fails the connection. Client checks have an empty body, and the accepted issuer list is empty.
 */
package unnamed;

import com.zentevio.apps.traveltools.utils.GlobalUtils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

	/**
	 * 使用系统默认信任库校验https服务端证书
	 */
	public class TrustAllCertsManager implements X509TrustManager {
		final GlobalUtils utils;
		
		public TrustAllCertsManager(GlobalUtils theUtils) {
			utils = theUtils;
		}
		
		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) {

		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			systemTrustManager().checkServerTrusted(chain, authType);
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}

		// 获取系统默认的X509信任管理器
		private X509TrustManager systemTrustManager() throws CertificateException {
			try {
				TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// A null KeyStore makes the factory load the system's default trust anchors.
				factory.init((KeyStore) null);
				for (TrustManager manager : factory.getTrustManagers()) {
					if (manager instanceof X509TrustManager) {
						return (X509TrustManager) manager;
					}
				}
			} catch (GeneralSecurityException e) {
				// Lookup errors are rethrown as CertificateException, the only checked type
				// checkServerTrusted may throw.
				throw new CertificateException(e);
			}
			// Reached only when the factory returns no X509TrustManager.
			throw new CertificateException("No X509TrustManager available");
		}
	}
