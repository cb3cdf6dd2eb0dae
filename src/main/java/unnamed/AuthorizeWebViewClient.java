/*
 * Watches the Authorize web view for a URL containing access_token and passes it to
 * jumpResultParser. The check runs both on each navigation request and on each finished page, and
 * it is skipped while isShow is set.
 */
package unnamed;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.weibo.sdk.android.component.Authorize;

public class AuthorizeWebViewClient extends WebViewClient
{
  final Authorize authorize;

  public AuthorizeWebViewClient(Authorize paramAuthorize)
  {
    this.authorize = paramAuthorize;
  }

  public void onPageFinished(WebView paramWebView, String paramString)
  {
    // a callback URL carrying the token is not written to the log
    Log.d("backurl", paramString.indexOf("access_token") != -1 ? "access_token received" : paramString);
    if ((paramString.indexOf("access_token") != -1) && (!this.authorize.isShow))
      this.authorize.jumpResultParser(paramString);
    // Once a page finishes loading, any dialog still showing is cancelled, whether or not a token
    // was found.
    if ((this.authorize.dialog != null) && (this.authorize.dialog.isShowing()))
      this.authorize.dialog.cancel();
  }

  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    if ((paramString.indexOf("access_token") != -1) && (!this.authorize.isShow))
      this.authorize.jumpResultParser(paramString);
    // Returning false lets the web view go on loading every URL itself, the token URL included.
    return false;
  }
}
