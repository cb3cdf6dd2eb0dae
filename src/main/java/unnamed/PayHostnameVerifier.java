/*
 * Hostname verifier for the payment network code. It defers every decision to HttpsURLConnection's
 * default verifier, so hostnames are judged exactly as that verifier would judge them.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.pay.zhifubao.NetworkManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class PayHostnameVerifier implements HostnameVerifier {
    final NetworkManager manager;

    public PayHostnameVerifier(NetworkManager networkManager) {
        this.manager = networkManager;
    }

    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
