/*
 * X509 trust manager that sends every certificate check to the platform's default
 * X509TrustManager. The delegate is found once, in the constructor. If none can be obtained, both
 * check methods throw CertificateException and no issuers are accepted.
 */
package unnamed;

import com.brilavia.base.CustomSSLSocketFactory;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager  implements X509TrustManager {

	final CustomSSLSocketFactory factory;

	// Platform trust manager that certificate checks are delegated to
	private final X509TrustManager systemTrustManager;


	public TrustAllManager(CustomSSLSocketFactory factory) {
	   super();
	   this.factory=factory;
	   // The lookup happens once; a null result stays for the object's lifetime.
	   this.systemTrustManager=findSystemTrustManager();
	}

	private static X509TrustManager findSystemTrustManager() {
		try {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust anchors.
			trustManagerFactory.init((KeyStore) null);
			// The first X509TrustManager returned is used, and any later ones are ignored.
			for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
				if (trustManager instanceof X509TrustManager) {
					return (X509TrustManager) trustManager;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached both on an exception and when no X509TrustManager is offered.
		return null;
	}
	
	@Override
	public X509Certificate[] getAcceptedIssuers() {
		if (systemTrustManager == null) {
			// An empty array means no issuers are accepted when there is no delegate.
			return new X509Certificate[0];
		}
		return systemTrustManager.getAcceptedIssuers();
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		if (systemTrustManager == null) {
			// Throwing here makes the handshake fail rather than accept an unchecked chain.
			throw new CertificateException("No system trust manager available");
		}
		systemTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		if (systemTrustManager == null) {
			throw new CertificateException("No system trust manager available");
		}
		systemTrustManager.checkClientTrusted(chain, authType);
	}

}
