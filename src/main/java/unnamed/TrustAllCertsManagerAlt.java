/*
 * Checks server certificate chains against the platform's default X509 trust manager, which is
 * fetched again from a default-algorithm TrustManagerFactory on every call. Rejection surfaces as
 * CertificateException from checkServerTrusted. Client checks have an empty body, and no issuers
 * are listed.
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

public class TrustAllCertsManagerAlt implements X509TrustManager {
	final GlobalUtils utils;
	
	public TrustAllCertsManagerAlt(GlobalUtils theUtils) {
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
			// Passing a null KeyStore selects the system's default trust anchors.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Wrapping keeps the method within CertificateException, the exception
			// checkServerTrusted declares.
			throw new CertificateException(e);
		}
		// Only reached if none of the returned managers is an X509TrustManager.
		throw new CertificateException("No X509TrustManager available");
	}
}
