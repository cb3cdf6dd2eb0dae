package unnamed;

import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.LocationApi;
import com.tencent.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

/**
 * Base request listener that sends every IRequestListener error callback into one abstract
 * handleError. The callbacks are connection or socket timeout, HTTP status, IO, JSON, malformed
 * URL, unavailable network and unknown errors. A subclass therefore writes its error handling once
 * and adds only the success callback.
 */
public abstract class RequestErrorListener
  implements IRequestListener
{
  final LocationApi locationApi;

  /**
   * Package-private, so any subclass has to live in this package.
   */
  RequestErrorListener(LocationApi paramLocationApi)
  {
    this.locationApi = paramLocationApi;
  }

  /**
   * Gets the exception unchanged, so a subclass can still tell the kinds apart with instanceof. It
   * runs on whichever thread called the error callback.
   */
  protected abstract void handleError(Exception paramException);

  public void onConnectTimeoutException(ConnectTimeoutException paramConnectTimeoutException)
  {
    handleError(paramConnectTimeoutException);
  }

  public void onHttpStatusException(HttpUtils.HttpStatusException paramHttpStatusException)
  {
    handleError(paramHttpStatusException);
  }

  public void onIOException(IOException paramIOException)
  {
    handleError(paramIOException);
  }

  public void onJSONException(JSONException paramJSONException)
  {
    handleError(paramJSONException);
  }

  public void onMalformedURLException(MalformedURLException paramMalformedURLException)
  {
    handleError(paramMalformedURLException);
  }

  public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException paramNetworkUnavailableException)
  {
    handleError(paramNetworkUnavailableException);
  }

  public void onSocketTimeoutException(SocketTimeoutException paramSocketTimeoutException)
  {
    handleError(paramSocketTimeoutException);
  }

  /**
   * Catch-all for errors outside the typed callbacks; it is routed the same way as the others.
   */
  public void onUnknowException(Exception paramException)
  {
    handleError(paramException);
  }
}
