package unnamed;

import com.zentevio.apps.schedule.utils.NetworkManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier
  implements HostnameVerifier
{
  final NetworkManager manager;

  public TrustAllHostnameVerifier(NetworkManager paramNetworkManager)
  {
    this.manager = paramNetworkManager;
  }

  public boolean verify(String paramString, SSLSession paramSSLSession)
  {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(paramString, paramSSLSession);
  }
}
