/*
 * Hostname verifier tied to a NetworkManager; it hands each check to the platform's default HTTPS
 * verifier, so a host passes only if that verifier accepts it.
 */
package unnamed;

import com.zentevio.apps.schedule.utils.NetworkManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier
  implements HostnameVerifier
{
  final NetworkManager manager;

  public TrustAllHostnameVerifier(NetworkManager manager)
  {
    this.manager = manager;
  }

  public boolean verify(String hostname, SSLSession session)
  {
    // The default is looked up on every call, so a later setDefaultHostnameVerifier change takes
    // effect here.
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
