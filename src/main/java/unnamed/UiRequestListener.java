/*
 * Adapts request results to an IUiListener. On success the JSON is passed unchanged to onComplete,
 * and each error routed through handleError becomes a UiError with code 100 and the exception's
 * message. With a null listener, both do nothing.
 */
package unnamed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.LocationApi;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UiRequestListener extends RequestErrorListener
{
  final LocationApi api;
  private IUiListener listener;

  public UiRequestListener(LocationApi paramLocationApi, IUiListener paramIUiListener)
  {
    super(paramLocationApi);
    this.api = paramLocationApi;
    this.listener = paramIUiListener;
  }

  @Override
  protected void handleError(Exception paramException)
  {
    if (this.listener != null)
      this.listener.onError(new UiError(100, paramException.getMessage(), null));
  }

  public void onComplete(JSONObject paramJSONObject)
  {
    if (this.listener != null)
      this.listener.onComplete(paramJSONObject);
  }
}
